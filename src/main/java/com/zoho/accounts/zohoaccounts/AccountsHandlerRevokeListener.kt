/*
 * Wraps a logout listener so the user is removed from the AccountsHandler whether logout succeeds
 * or fails, and only then tells the wrapped listener, if there is one.
 */
package com.zoho.accounts.zohoaccounts

class AccountsHandlerRevokeListener(
    private val accountsHandler: AccountsHandler,
    private val userData: UserData,
    private val listener: IAMOAuth2SDK.OnLogoutListener?
) : IAMOAuth2SDK.OnLogoutListener {

    override fun onLogout() {
        accountsHandler.removeUser(userData)
        listener?.onLogout()
    }

    override fun onLogoutError() {
        accountsHandler.removeUser(userData)
        listener?.onLogoutError()
    }
}
