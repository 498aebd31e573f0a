/*
 * Wraps a single secret id, defaulting to -1 when none is given.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

@Keep
data class ChamberFreshSecretsEntry(
    var secretId: Long = -1
)
