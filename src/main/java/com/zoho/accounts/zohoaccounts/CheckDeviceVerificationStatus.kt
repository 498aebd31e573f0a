package com.zoho.accounts.zohoaccounts

import android.util.Base64
import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches a token and, if it is valid, passes it together with the Base64-encoded FCM token
 * to [AccountsHandler]; otherwise reports the token status to [callback].
 */
internal suspend fun checkDeviceVerificationStatus(
    sdk: IAMOAuth2SDKImpl,
    fcmToken: String?,
    callback: DeviceVerificationStatusCallback
) {
    // fetchToken runs on the IO dispatcher, so its work never blocks the calling coroutine's
    // thread.
    val token = withContext(Dispatchers.IO) {
        sdk.fetchToken()
    }
    if (Util.isTokenValid(token)) {
        if (fcmToken != null) {
            //fcm sync related
            val base64FcmToken =
                Base64.encodeToString(fcmToken.toByteArray(), Base64.DEFAULT)

            // Both branches send the same update. Only the FCM argument differs: Base64 text here,
            // an empty string when there is no FCM token.
            AccountsHandler.getInstance(sdk.context).updateUserToken(
                IAMOAuth2SDKImpl.currentUser!!,
                token.token,
                sdk.context!!,
                base64FcmToken,
                callback,
                false
            )
        } else {
            //nothing to sync
            AccountsHandler.getInstance(sdk.context).updateUserToken(
                IAMOAuth2SDKImpl.currentUser!!,
                token.token,
                sdk.context!!,
                "",
                callback,
                false
            )
        }
    } else {
        // When the token is invalid, only its status reaches the callback and no user update is
        // made.
        callback.onVerificationFailed(token.status)
    }
}
