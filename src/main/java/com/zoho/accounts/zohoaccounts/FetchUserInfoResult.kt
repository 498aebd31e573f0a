/*
 * Passes a user-info response straight to sdk.handleUserInfo; the login flow calls it on the main
 * dispatcher after a coroutine fetch.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse

internal fun fetchUserInfoResult(
    sdk: IAMOAuth2SDKImpl,
    resJSON: IAMNetworkResponse,
    scope: String,
    listener: UserData.UserFetchListener,
    location: String?,
    fromLogin: Boolean
) {
    sdk.handleUserInfo(resJSON, scope, listener, location, fromLogin)
}
