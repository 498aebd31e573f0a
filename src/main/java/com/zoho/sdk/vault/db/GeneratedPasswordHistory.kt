/*
 * Pairs a Long timestamp with a DBSecure-wrapped string; both properties are read-only.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import com.zoho.sdk.vault.model.DBSecure

@Keep
data class GeneratedPasswordHistory(
    val timeStamp: Long,
    val generatedPassword: DBSecure<String>
)
