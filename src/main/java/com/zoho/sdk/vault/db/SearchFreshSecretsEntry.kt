/*
 * Wraps one secret id, default -1, with data-class value equality.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

@Keep
data class SearchFreshSecretsEntry(
    var secretId: Long = -1
)
