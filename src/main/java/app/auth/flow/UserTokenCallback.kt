package app.auth.flow

import android.app.Activity
import app.callbacks2.MapResultListener
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback

/**
 * Token answer for TpaManager.fetchUserData: the token's header map goes to the callback, as
 * SaveTokenMapCoroutine hands it on; a failed fetch gives the callback the error's description.
 */
class UserTokenCallback(
    val callback: MapResultListener,
    val activity: Activity,
    val zuid: String
) : IAMTokenCallback() {

    override fun onTokenFetchComplete(iamToken: IAMToken) {
        callback.onResultMap(iamToken.header)
    }

    override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
        AppShortcuts.log("TPA => token for $zuid failed")
        callback.onError(iamErrorCodes.description)
    }
}
