/*
 * Lists the two RSA key sizes, 1024 and 4096 bits, as constants.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep

@Keep
enum class RsaKeyType{
    RSA_1024,
    RSA_4096
}
