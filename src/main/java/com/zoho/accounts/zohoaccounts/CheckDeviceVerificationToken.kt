/*
 * Suspends while fetching a user token for the SDK's current static user data.
 */
package com.zoho.accounts.zohoaccounts

internal suspend fun IAMOAuth2SDKImpl.checkDeviceVerificationToken() =
    fetchUserToken(IAMOAuth2SDKImpl.userData)
