/*
 * Maps each hash algorithm constant to its standard Java HMAC algorithm name, for example SHA256
 * to HmacSHA256.
 */
package com.zoho.sdk.vault.util

import androidx.annotation.Keep

@Keep
class TotpUtil {
    @Keep
    enum class Algorithm {
        SHA1,
        SHA256,
        SHA512;

        companion object

        val crypto: String
            get() =
                when (this) {
                    SHA1 -> "HmacSHA1"
                    SHA256 -> "HmacSHA256"
                    SHA512 -> "HmacSHA512"
                }
    }
}
