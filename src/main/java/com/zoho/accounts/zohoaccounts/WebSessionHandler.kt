package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil

import org.json.JSONObject

import java.util.HashMap

/**
 * Web sessions of a signed-in user: a short-lived temp token from the accounts server lets a page
 * of the server open in the browser tab as that user (for example to re-authenticate him).
 */
class WebSessionHandler private constructor() {

    companion object {

        @Volatile
        private var instance: WebSessionHandler? = null

        @JvmStatic
        fun getInstance(): WebSessionHandler {
            return instance ?: synchronized(this) {
                instance ?: WebSessionHandler().also { instance = it }
            }
        }

        /**
         * The redirect URI the server's pages send the user back to: the app's own.
         */
        @JvmStatic
        fun getRedirectUri(context: Context): String {
            return IAMConfig.instance.redirectUri ?: context.getString(com.zoho.accounts.lannovo.R.string.url_redirect)
        }
    }

    /**
     * A temp token for userData's web session, traded for the user's access token. Blocks; run off
     * the main thread.
     */
    fun getTempToken(context: Context, userData: UserData): IAMNetworkResponse {
        val token = AccountsHandler.getInstance(context).fetchToken(userData, false, false, false)
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Zoho-oauthtoken " + token.token
        return NetworkingUtil.getInstance(context)
            .postForm(URLUtils.getDomain(context, userData) + "/oauth/v2/mobile/temptoken", headers, HashMap())
    }

    /**
     * Opens the server's authorized web session with tempToken and params in a browser tab;
     * callback hears of the token once the tab's redirect returns.
     */
    fun openAuthorizedSession(context: Context, userData: UserData, tempToken: String, params: JSONObject, callback: IAMTokenCallback) {
        IAMOAuth2SDKImpl.setPendingCallback(callback)
        IAMOAuth2SDKImpl.saveUserData(userData)
        val query = HashMap<String, String>()
        query["temp_token"] = tempToken
        for (key in params.keys()) {
            query[key] = params.optString(key)
        }
        val url = URLUtils.appendParams(Uri.parse(URLUtils.getDomain(context, userData) + "/oauth/v2/mobile/websession"), query)
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        customTabsIntent.launchUrl(context, url)
    }

    /**
     * Opens the server's close-account page as userData in a browser tab, the same way as the
     * re-auth session: a temp token is taken off the main thread first. The outcome reaches
     * callback once the tab's redirect returns (a closed account as a close_account token).
     */
    fun closeAccount(context: Context, userData: UserData, callback: IAMTokenCallback?) {
        val params = JSONObject()
        params.put("action", "close_account")
        params.put("redirect_uri", getRedirectUri(context))
        GlobalScope.launch(
            Dispatchers.IO,
            block = WebSessionHandlerGetTempTokenAndOpenReAuthAuthorizedSessionClosure(
                this, context, userData, params, callback ?: object : IAMTokenCallback() {}
            )
        )
    }
}
