package com.zoho.sdk.vault.db

import androidx.annotation.Keep

/**
 * Holds the mapping between chamber and secret.
 */
@Keep
data class ChamberSecretMapping(var chamberId: Long = -1, var secretId: Long = -1)
