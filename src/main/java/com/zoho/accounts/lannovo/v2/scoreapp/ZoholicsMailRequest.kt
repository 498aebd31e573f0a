/*
 * Pairs an email address with JSON text, under Gson keys email_id and resp_json.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

import com.google.gson.annotations.SerializedName

data class ZoholicsMailRequest(
    @SerializedName("email_id")
    val emailId: String,
    @SerializedName("resp_json")
    val respJson: String
)
