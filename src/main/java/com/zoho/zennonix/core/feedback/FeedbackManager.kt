/*
 * Defines two ways to submit feedback text with optional user, guest, logs, diagnostics and
 * attachments: one returns nothing, the other suspends and returns a sync status.
 */
package com.zoho.zennonix.core.feedback

interface FeedbackManager {
    /**
     * Every parameter except feedInfo has a default, so a caller can pass only the text.
     */
    fun addFeedback(
        feedInfo: String,
        userId: String? = null,
        guestMam: String? = null,
        logs: StringBuilder? = null,
        diagnostics: StringBuilder? = null,
        attachments: ArrayList<String> = arrayListOf()
    )

    /**
     * Unlike addFeedback, no parameter has a default, so callers must pass every argument, using
     * null where one is absent.
     */
    suspend fun sendFeedbackInstantlyWithoutRetry(
        feedInfo: String,
        userId: String?,
        guestMam: String?,
        logs: StringBuilder?,
        diagnostics: StringBuilder?,
        attachments: ArrayList<String>
    ) : FeedbackSyncStatus
}
