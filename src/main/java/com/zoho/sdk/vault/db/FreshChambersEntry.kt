/*
 * Wraps a single Long chamberId, which defaults to -1 when omitted.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

@Keep
data class FreshChambersEntry(var chamberId: Long = -1)
