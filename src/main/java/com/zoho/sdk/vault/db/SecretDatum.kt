/*
 * Links a secret's named field to nullable secure data and a modification time.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import com.zoho.sdk.vault.model.SecureData

@Keep
data class SecretDatum(
    var secretId: Long,
    var fieldName: String,
    var secureData: SecureData?,
    var lastModifiedTime: Long
)
