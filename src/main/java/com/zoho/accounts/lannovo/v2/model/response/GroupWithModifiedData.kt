/*
 * Pairs a TPAGroup with a GroupModified record, which may be null.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.zoho.accounts.lannovo.v2.model.db.GroupModified

data class GroupWithModifiedData(val group: TPAGroup ,val modifiedTime: GroupModified?)
