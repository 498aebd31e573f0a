/*
 * Drives two steps of token activation through shared static SDK state. First, activateToken
 * records the redirection action and requests tokens, passing the result through a header callback
 * wrapped around an activation callback. Later, onTokenVerified opens the accounts verification
 * prompt for the current user in a custom tab.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Intent
import android.net.Uri
import org.json.JSONObject

class ActivatedTokenVerifyCallback(private val sdk: IAMOAuth2SDKImpl,private val verifyData: JSONObject) :
    DeviceVerifyCallback {
    override fun onTokenVerified(incToken:String) {
        val callback = IAMOAuth2SDKImpl.currentCallback
        IAMOAuth2SDKImpl.currentCallback = callback
        val user = IAMOAuth2SDKImpl.currentUser
        // currentUser is copied into selectedUser, and the next line throws if it is null.
        IAMOAuth2SDKImpl.selectedUser = user
        val baseUrl = user!!.accountsBaseURL
        val params = HashMap<String, String>()
        params["inc_token"] = incToken
        // For base URL B this gives B/oauth/mobile/verify/prompt with inc_token added as a query
        // parameter.
        val verifyUrl = URLUtils.appendParams(Uri.parse("$baseUrl/oauth/mobile/verify/prompt"), params).toString()
        val context = sdk.context
        val intent = Intent(context, ChromeTabActivity::class.java)
        IAMOAuth2SDK.getInstance(context).setTheme(context!!, -1)
        intent.putExtra("com.zoho.accounts.url.state.parameter", false)
        intent.putExtra("com.zoho.accounts.url", verifyUrl)
        intent.putExtra("com.zoho.accounts.color", -2)
        // NEW_TASK is needed because the start uses sdk.context, which need not be an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        ChromeTabUtil().openChromeTab(context, intent)
    }

    fun activateToken() {
        // The !! makes this throw when no callback is registered.
        val callback = IAMOAuth2SDKImpl.currentCallback!!
        IAMOAuth2SDKImpl.currentCallback = callback
        IAMOAuth2SDKImpl.lastAction = "redirection_activate_token"
        val activateCallback = ActivateTokenForHandshakeIdCallback(sdk)
        sdk.getTokens(GetHeaderCallback(sdk,activateCallback))

    }

}
