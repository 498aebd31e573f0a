/*
 * Pairs an encoded string with an optional value of type T, which defaults to null.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep

@Keep
data class Base64Encoded<T>(
    var encodedValue: String,
    var value: T? = null
)
