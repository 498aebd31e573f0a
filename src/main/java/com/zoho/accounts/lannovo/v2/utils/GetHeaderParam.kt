package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the user's token from the SDK. Then, on the main dispatcher, it passes a token the SDK
 * deems valid to tokenHeaderSuccess, or any other token to tokenHeaderFailure along with the
 * activity and zuid. The fetch itself runs on the caller's context.
 */
internal suspend fun getHeaderParam(sdk: IAMOAuth2SDK, userData: UserData, callback: LannoVoHeaderCallback, activity: Activity, zuid: String) {
    val token: IAMToken = sdk.getTokenForUser(userData)
    if (sdk.isTokenValid(token)) {
        withContext(Dispatchers.Main) {
            tokenHeaderSuccess(callback, token)
        }
    } else {
        withContext(Dispatchers.Main) {
            tokenHeaderFailure(token, activity, zuid, callback)
        }
    }
}
