/*
 * Response model pairing a passphrase time string with an href link.
 */
package com.zoho.accounts.lannovo.v2.model.response

data class Passphrase (
    val passphrase_time: String,
    val href: String
)
