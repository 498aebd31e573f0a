package app.zennonix.network

/**
 * Outcome of a call to the analytics server, as UpdateResult carries it. The entries up to
 * INVALID_DATA are the ones a parsed reply can yield; NONE is the state before any outcome is set.
 */
enum class FailureReason {
    NONE,
    SUCCESS,
    UNKNOWN_HOST,
    UNKNOWN_FAILURE,
    URL_THROTTLING_ERROR,
    SESSION_TOKEN_EXPIRED,
    REFRESH_TOKEN_EXPIRED,
    INVALID_UUID,
    INVALID_DATA,
    INVALID_ATTEMPT
}
