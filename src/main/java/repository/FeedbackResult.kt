package repository

/**
 * How one send of a stored feedback ended: sent, to be tried again later, or failed for good.
 */
enum class FeedbackResult {
    SUCCESS,
    RETRY,
    FAILURE
}
