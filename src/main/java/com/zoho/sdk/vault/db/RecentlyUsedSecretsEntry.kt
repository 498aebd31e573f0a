/*
 * Pairs a secret id with its last-used timestamp, both defaulting to -1.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

@Keep
data class RecentlyUsedSecretsEntry(
    var secretId: Long = -1,
    var lastUsedTimeStamp: Long = -1
)
