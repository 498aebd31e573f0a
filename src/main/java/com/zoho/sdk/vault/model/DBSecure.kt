package com.zoho.sdk.vault.model

import androidx.annotation.Keep

/**
 * Marks a value that the vault keeps only in encrypted form in its database; the database's Gson
 * adapters encrypt it on the way in and decrypt it on the way out.
 */
@Keep
data class DBSecure<T>(val value: T)
