/*
 * Runs when the user acts on the inactive-refresh-token prompt. It opens the OAuth SDK's
 * re-authentication page for incToken, with a callback that syncs through the helper afterwards.
 * If getInstance returns null, nothing happens.
 */
package com.zoho.accounts.lannovo.v2.network

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoOnClickListener
import com.zoho.accounts.lannovo.v2.utils.signin.IAMOAuthSDK

class LoginHelperHandleInactiveRefreshTokenClosure(
    val activity: Activity,
    val incToken:String,
    val helper: LoginHelper,
    val commonListener: CommonListener
)  : LannoVoOnClickListener {
    override fun onClicked() {
        val oAuthSDK = IAMOAuthSDK.getInstance()
        oAuthSDK?.presentInactiveRefreshTokenPage(activity, incToken,
            InactiveRefreshTokenLoginCallback(activity,helper,commonListener)
        )
    }
}
