/*
 * Holds the passphrase, private key and public key strings; PassphraseRequest nests it under
 * "passphrase".
 */
package com.zoho.accounts.lannovo.v2.model.request

data class Passphrase(val pass_phrase:String,val private_key:String,val public_key:String)
