package com.zoho.zennonix.core.feedback

/**
 * The outcome of one instant feedback send (FeedbackManager.sendFeedbackInstantlyWithoutRetry):
 * a failure is returned, not retried.
 */
enum class FeedbackSyncStatus {
    SUCCESS,
    FAILURE
}
