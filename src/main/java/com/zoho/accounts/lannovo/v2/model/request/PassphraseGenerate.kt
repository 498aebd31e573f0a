/*
 * Carries the passphrase, private key, encrypted private key and public key as strings.
 */
package com.zoho.accounts.lannovo.v2.model.request

data class PassphraseGenerate(
    val pass_phrase : String,
    val private_key : String,
    val enc_private_key : String,
    val public_key : String
)
