/*
 * Wraps a PassphraseSaltForgot in a single property named passphrase.
 */
package com.zoho.accounts.lannovo.v2.model.request

data class PassphraseEnableForgot(
    val passphrase : PassphraseSaltForgot
)
