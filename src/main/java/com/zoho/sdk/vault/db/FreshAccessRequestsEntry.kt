/*
 * Wraps a single Long requestId, which defaults to -1 when omitted.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

@Keep
data class FreshAccessRequestsEntry(var requestId: Long = -1)
