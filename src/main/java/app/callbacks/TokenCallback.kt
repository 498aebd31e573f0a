package app.callbacks

/**
 * The outcome of LoginHelper.fetchUserData: the account's data was fetched again (the refreshed
 * data itself is announced by the "launch_sync" broadcast), or the fetch failed with a message.
 */
interface TokenCallback {
    fun onSuccess()

    fun onFailure(message: String)
}
