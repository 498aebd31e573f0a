/*
 * Ties a SecureData value to a field name, secret id and timestamp; lastModifiedTime defaults to
 * -1.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import com.zoho.sdk.vault.model.SecureData

@Keep
data class HistoricSecretDatum(
    var fieldHistoryId: Long,
    var fieldName: String,
    var secretId: Long,
    val timeStamp: Long,
    var secureData: SecureData,
    var lastModifiedTime: Long = -1,
)
