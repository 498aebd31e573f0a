package core

/**
 * Where the feedback send service's one attempt stands: not yet run, sent, to be retried (the
 * uploader asked for another try) or failed.
 */
enum class FeedbackSendState {
    INTITAL,
    SUCCESS,
    RETRY,
    FAILURE
}
