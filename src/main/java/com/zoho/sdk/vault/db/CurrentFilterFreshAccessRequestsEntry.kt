/*
 * Single-field record of an access request id, defaulting to -1.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

@Keep
data class CurrentFilterFreshAccessRequestsEntry(var requestId: Long = -1)
