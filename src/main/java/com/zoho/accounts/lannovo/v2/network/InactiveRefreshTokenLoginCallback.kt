/*
 * Receives the result of re-authenticating an inactive refresh token. On success it tells the user
 * and starts a sync through the helper with the same listener. On failure it reports a generic
 * server error.
 */
package com.zoho.accounts.lannovo.v2.network

import android.app.Activity
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LoginCallback
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

class InactiveRefreshTokenLoginCallback(
    val activity: Activity,
    val helper: LoginHelper,
    val commonListener: CommonListener
) : LoginCallback {
    override fun loginInit() {
    }

    override fun loginComplete() {
        MyZohoUtil().showUserMessage(activity,activity.getString(R.string.re_auth_success_msg))
        helper.v2sync(activity,commonListener)
    }

    /**
     * The message argument is ignored, so the listener always gets the localized server_error
     * string.
     */
    override fun loginFailed(message: String?) {
        commonListener.onFailure(activity.getString(R.string.server_error))
    }
}
