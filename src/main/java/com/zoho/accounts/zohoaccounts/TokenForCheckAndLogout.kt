/*
 * Returns the cached token regardless of its status, and fetches on the caller's dispatcher only
 * when none is cached.
 */
package com.zoho.accounts.zohoaccounts

internal suspend fun IAMOAuth2SDKImpl.tokenForCheckAndLogout(userData: UserData): IAMToken {
    val accountsHandler = AccountsHandler.getInstance(context)
    return AccountsHandler.getToken(userData) ?: accountsHandler.fetchToken(userData, true, false, false)
}
