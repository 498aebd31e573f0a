/*
 * Wraps a value of any type with a mutable isShared flag, false by default.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep

@Keep
data class Encrypted<T>(
    var value: T
) {
    var isShared = false
}
