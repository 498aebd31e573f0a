package com.zoho.accounts.zohoaccounts.utils

import com.zoho.accounts.zohoaccounts.IAMToken

/**
 * Told what checkAndLogout found for a user: a valid token, no action to take, an error, or that
 * the account has been closed. Each has an empty default, so a caller overrides the ones it needs.
 */
interface CheckAndLogoutCallBack {

    fun onSuccess(token: IAMToken?) {}

    fun onNoAction() {}

    fun onError(error: IAMToken) {}

    fun onAccountClosed() {}
}
