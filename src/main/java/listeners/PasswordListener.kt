package listeners

/**
 * Takes the password typed into the controller's re-authentication dialog.
 */
interface PasswordListener {
    fun onPasswordEntered(password: String)

    // The dialog was closed with no password.
    fun onEmpty() {}
}
