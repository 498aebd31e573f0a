/*
 * Gson model for one passphrase salt entry: enc_provider plus the rec_salt and enc_salt strings,
 * extending CommonResponse.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class PassphraseSalt(
        @SerializedName("enc_provider")
        val encProvider: String,
        @SerializedName("rec_salt")
        val recSalt: String,
        @SerializedName("enc_salt")
        val encSalt: String,
) : CommonResponse()
