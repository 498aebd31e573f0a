/*
 * Holds four strings that Gson serializes under snake_case keys; PassphraseEnable wraps it.
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null String with no default value.
 */
data class PassphraseSalt(
    @SerializedName("cipher_text")
    val cipherText : String,
    @SerializedName("enc_salt")
    val encSalt : String,
    @SerializedName("rec_salt")
    val recSalt : String,
    @SerializedName("enc_provider")
    val encProvider : String
)
