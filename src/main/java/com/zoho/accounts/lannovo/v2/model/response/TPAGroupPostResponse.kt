/*
 * Adds the server's has_more paging flag to CommonResponse fields.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class TPAGroupPostResponse(@SerializedName("has_more") val hasMore: Boolean) : CommonResponse()
