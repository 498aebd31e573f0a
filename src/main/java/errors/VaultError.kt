package errors

/**
 * The failure of a vault call: the message to show, the error that caused it when there was one,
 * and for a server reply its HTTP status, the server's error code, whether the server reported an
 * access error and whether that error was already handled.
 */
class VaultError @JvmOverloads constructor(
    message: String,
    val wrappedError: Throwable? = null,
    val statusCode: Int = -1,
    val errorCode: String = "",
    val hasAccessError: Boolean = false,
    val isHandled: Boolean = false
) : Exception(message, wrappedError)
