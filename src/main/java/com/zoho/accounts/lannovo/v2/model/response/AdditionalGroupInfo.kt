/*
 * Expanded state of a group, stamped with the current user's zuid, read when each instance is
 * built.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

data class AdditionalGroupInfo(
    val groupId: String = "",
    var isExpanded: Boolean = true,
    val zuid: String = MyZohoUtil().getCurrentUserZuid()
)
