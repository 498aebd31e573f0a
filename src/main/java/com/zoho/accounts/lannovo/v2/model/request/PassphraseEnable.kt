/*
 * Wraps a PassphraseSalt in a single property named passphrase.
 */
package com.zoho.accounts.lannovo.v2.model.request

data class PassphraseEnable(
    val passphrase : PassphraseSalt
)
