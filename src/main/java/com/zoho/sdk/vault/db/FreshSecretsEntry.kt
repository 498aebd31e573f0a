/*
 * Wraps a single Long secretId, which defaults to -1 when omitted.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

@Keep
data class FreshSecretsEntry(var secretId: Long = -1)
