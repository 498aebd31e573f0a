/*
 * Single-field record of a chamber id, defaulting to -1.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

@Keep
data class CurrentFilterFreshChambersEntry(var chamberId: Long = -1)
