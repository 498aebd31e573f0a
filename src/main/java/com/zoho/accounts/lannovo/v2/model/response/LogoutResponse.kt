/*
 * Gson reads the JSON key "status" into an integer status value.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class LogoutResponse(@SerializedName("status") val status: Int): CommonResponse()
