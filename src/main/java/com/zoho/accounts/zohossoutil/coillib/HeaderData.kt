/*
 * Pairs one header key with its value, both non-null strings.
 */
package com.zoho.accounts.zohossoutil.coillib

data class HeaderData(
    val headerKey: String,
    val headerValue: String
)
