/*
 * Receives the result of building request headers for a sync. On success it passes timstamp and
 * the headers to signatureHeader, then starts helper.loginSync with the same timestamp and map. On
 * failure it reports LAUNCH_SYNC with an empty message.
 */
package com.zoho.accounts.lannovo.v2.network

import android.content.Context
import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

class LoginHelperLaunchSyncClosure(
    val loginCallback: LoginListener?,
    val timstamp: String,
    val helper: LoginHelper,
    val applicationContext: Context,
    val isLogin: Boolean
) : LannoVoHeaderCallback {
    override fun headerSuccess(headers: HashMap<String, String>?) {
        Log.writeZennonixVerboseLog("LoginHelper => launchSync => headerSuccess=")
        // headers must not be null on success, because a null map throws here.
        MyZohoUtil().signatureHeader(timstamp,headers!!)
        helper.loginSync(applicationContext, loginCallback, isLogin, timstamp, headers)
    }

    override fun headerFailure(message: String?) {
        Log.writeZennonixVerboseLog("LoginHelper => launchSync => headerFailure => $message")
        loginCallback?.onFailure(LoginStatus.LAUNCH_SYNC,"",null)
    }
}
