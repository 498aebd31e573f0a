/*
 * Holds one Long chamberId for search, with -1 as its default.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

@Keep
data class FreshChambersEntryForSearch(var chamberId: Long = -1)
