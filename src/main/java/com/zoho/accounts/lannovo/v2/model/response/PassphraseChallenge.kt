/*
 * Gson-mapped challenge payload whose enc_provider value lands in aesConfiguration and may be null
 * when absent.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class PassphraseChallenge(
    @SerializedName("challenge")
    val challenge: String,
    @SerializedName("private_key")
    val privateKey: String,
    @SerializedName("enc_provider")
    val aesConfiguration: String?,
)
