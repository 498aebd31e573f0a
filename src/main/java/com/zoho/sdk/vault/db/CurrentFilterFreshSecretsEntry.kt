/*
 * Single-field record of a secret id, defaulting to -1.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

@Keep
data class CurrentFilterFreshSecretsEntry(var secretId: Long = -1)
