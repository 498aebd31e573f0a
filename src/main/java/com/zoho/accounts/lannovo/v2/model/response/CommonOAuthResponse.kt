/*
 * Keeps an OAuth reply's "status" and "response" strings outside CommonResponse, and absent keys
 * leave both empty.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

class CommonOAuthResponse (@SerializedName("status") val status:String = "",
                           @SerializedName("response")val response:String = "")
