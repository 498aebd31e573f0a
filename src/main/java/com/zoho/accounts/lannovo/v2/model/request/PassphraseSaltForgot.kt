/*
 * Gson request body that sends cipher text, salts and the provider under snake_case keys, plus a
 * flag marking the passphrase as forgotten.
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

data class PassphraseSaltForgot(
    @SerializedName("cipher_text")
    val cipherText: String,
    @SerializedName("enc_salt")
    val encSalt: String,

    @SerializedName("rec_salt")
    val recSalt: String,
    @SerializedName("enc_provider")
    val encProvider: String,
    @SerializedName("forgot_passphrase")
    var forgotPassphrase: Boolean,
) {
    /**
     * Copies the four shared fields from a PassphraseSalt in order and always sets
     * forgotPassphrase to true, which stays mutable afterwards.
     */
    constructor(passphraseSalt: PassphraseSalt) : this(
        passphraseSalt.cipherText,
        passphraseSalt.encSalt,
        passphraseSalt.recSalt,
        passphraseSalt.encProvider,
        true
    )
}
