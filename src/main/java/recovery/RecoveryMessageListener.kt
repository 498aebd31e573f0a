package recovery

/**
 * Shows a message on the recovery screen; isError marks it as a failure.
 */
interface RecoveryMessageListener {

    fun showMessage(message: String, isError: Boolean)
}
