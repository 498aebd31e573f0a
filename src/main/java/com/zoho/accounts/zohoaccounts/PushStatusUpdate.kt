package com.zoho.accounts.zohoaccounts

import serialization.SerializedName

/**
 * Push status body; fields serialize under the names "status" and "type".
 */
data class PushStatusUpdate (@SerializedName("status")private var status: Int,
                             @SerializedName("type") private var type: String)
