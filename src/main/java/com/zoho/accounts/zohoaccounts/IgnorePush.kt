/*
 * Gson payload of a session token, a push type and an id, each written under its snake_case
 * @SerializedName key.
 */
package com.zoho.accounts.zohoaccounts

import com.google.gson.annotations.SerializedName

data class IgnorePush(
    @SerializedName("session_token") private val SessionToken: String?,
    @SerializedName("push_type") private val pushType: String,
    @SerializedName("unique_id") private val uniqueId: Int
)
