package vault.access

/**
 * Why a vault session was logged out.
 */
enum class LogoutReason {
    DEFAULT,
    SESSION_EXPIRED,
    LOCAL_SESSION_TIMEOUT
}
