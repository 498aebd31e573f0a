/*
 * A Gson-mapped payload carries a numeric status and a type string under the keys status and type.
 */
package com.zoho.accounts.zohoaccounts

import com.google.gson.annotations.SerializedName

data class PushStatusUpdate (@SerializedName("status")private var status: Int,
                             @SerializedName("type") private var type: String)
