/*
 * Pairs a secret id with a usage rank; both default to -1 when omitted.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

@Keep
data class MostUsedSecretsEntry(
    var secretId: Long = -1,
    var usageRank: Long = -1)
