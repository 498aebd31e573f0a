package app.auth.flow

import android.content.Context
import app.callbacks2.MapResultListener
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback

/**
 * Token answer for TpaManager.getHeaderParam, which has only a Context: the token's header map
 * goes to the callback; a failed fetch gives the callback the error's description.
 */
class ContextTokenCallback(
    val context: Context,
    val callback: MapResultListener,
    val zuid: String
) : IAMTokenCallback() {

    override fun onTokenFetchComplete(iamToken: IAMToken) {
        callback.onResultMap(iamToken.header)
    }

    override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
        AppShortcuts.log("NetworkUtil => getHeaderParam => token for $zuid failed")
        callback.onError(iamErrorCodes.description)
    }
}
