package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Context

import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.HashMap

/**
 * The SDK's token calls to the accounts server: refreshing a user's access token from its refresh
 * token and revoking a session. The calls block; callers run them off the main thread.
 */
class AccountsHandler private constructor(private val context: Context) {

    companion object {

        /**
         * A token for WMS is taken as expired this long before it really expires.
         */
        private const val OFFSET_FOR_WMS = 7 * 60 * 1000L

        @Volatile
        private var instance: AccountsHandler? = null

        @JvmStatic
        fun getInstance(context: Context): AccountsHandler {
            return instance ?: synchronized(this) {
                instance ?: AccountsHandler(context.applicationContext ?: context).also { instance = it }
            }
        }

        /**
         * The user's stored access token, whether or not it is still valid.
         */
        @JvmStatic
        fun getToken(userData: UserData): IAMToken {
            return IAMToken(DBHelper.getToken(userData.zuid, "AT"))
        }
    }

    /**
     * The user's access token: the stored one while it is valid, otherwise (or with forceRefresh)
     * a new one from the refresh token. The new token is stored.
     */
    fun fetchToken(userData: UserData?, forceRefresh: Boolean, forWMS: Boolean, forEnhance: Boolean): IAMToken {
        if (userData == null) {
            return IAMToken(IAMErrorCodes.no_user)
        }
        val stored = getToken(userData)
        val offset = if (forWMS) OFFSET_FOR_WMS else 0L
        if (!forceRefresh && stored.token != null && stored.expiresIn - offset > System.currentTimeMillis()) {
            return stored
        }
        val refreshToken = DBHelper.getToken(userData.zuid, "RT").token
            ?: return IAMToken(IAMErrorCodes.user_not_signed_in)
        val params = HashMap<String, String>()
        params["grant_type"] = "refresh_token"
        params["refresh_token"] = refreshToken
        params["client_id"] = PreferenceHelper.getPreference(context, "client_id_" + userData.zuid)
            ?: IAMConfig.instance.clientId ?: ""
        val response = NetworkingUtil.getInstance(context)
            .postForm(URLUtils.buildTokenUrl(URLUtils.getDomain(context, userData)), HashMap(), params)
        if (!response.isSuccess) {
            return IAMToken(response.errorCode)
        }
        val json = response.json
        if (!json.has("access_token")) {
            return IAMToken(Util.errorFromString(json.optString("error")))
        }
        val validUpto = System.currentTimeMillis() + json.optLong("expires_in")
        val accessToken = json.optString("access_token")
        DBHelper.saveToken(validUpto, userData.zuid, userData.currScopes, "AT", accessToken, json.optString("api_domain"))
        return IAMToken(accessToken, validUpto)
    }

    /**
     * Revokes refreshToken on the accounts server of the user with this email (or ZUID), then
     * tells listener how it went.
     */
    fun removeUserSession(email: String?, refreshToken: String?, listener: IAMOAuth2SDK.OnLogoutListener?) {
        val user = if (email != null) DBHelper.getUser(email) else null
        val params = HashMap<String, String>()
        if (refreshToken != null) {
            params["token"] = refreshToken
        }
        val response = NetworkingUtil.getInstance(context)
            .postForm(URLUtils.getDomain(context, user) + "/oauth/v2/token/revoke", HashMap(), params)
        if (response.isSuccess && !response.json.has("error")) {
            listener?.onLogout()
        } else {
            listener?.onLogoutError()
        }
    }

    /**
     * Asks the accounts server whether this device is verified for the user, with the password
     * token the verification was started with. The callback hears of it on the main thread; a
     * failed check goes through AccountsHandlerCheckDeviceVerificationStatusClosure2, which may
     * re-authenticate the user and check again (isTokenAlreadyRefreshed stops a second round).
     */
    suspend fun checkDeviceVerificationStatus(
        userData: UserData,
        passwordToken: String,
        context: Context,
        redirectUri: String,
        callback: DeviceVerificationStatusCallback,
        isTokenAlreadyRefreshed: Boolean
    ) {
        val params = HashMap<String, String>()
        params["password_token"] = passwordToken
        params["redirect_uri"] = redirectUri
        postDeviceVerificationStatus(userData, context, params, callback, isTokenAlreadyRefreshed, passwordToken, redirectUri)
    }

    /**
     * Sends the user's access token, with the device's push token (Base64, or empty when there is
     * none), to the device verification check; the callback hears of it as for
     * checkDeviceVerificationStatus.
     */
    suspend fun updateUserToken(
        userData: UserData,
        token: String?,
        context: Context,
        fcmToken: String,
        callback: DeviceVerificationStatusCallback,
        isTokenAlreadyRefreshed: Boolean
    ) {
        val params = HashMap<String, String>()
        params["fcm_token"] = fcmToken
        val redirectUri = IAMConfig.instance.redirectUri ?: ""
        params["redirect_uri"] = redirectUri
        postDeviceVerificationStatus(userData, context, params, callback, isTokenAlreadyRefreshed, token ?: "", redirectUri, token)
    }

    private suspend fun postDeviceVerificationStatus(
        userData: UserData,
        context: Context,
        params: HashMap<String, String>,
        callback: DeviceVerificationStatusCallback,
        isTokenAlreadyRefreshed: Boolean,
        passwordToken: String,
        redirectUri: String,
        accessToken: String? = null
    ) {
        val response = withContext(Dispatchers.IO) {
            val token = accessToken ?: fetchToken(userData, false, false, false).token
            val headers = HashMap<String, String>()
            headers["Authorization"] = "Zoho-oauthtoken $token"
            NetworkingUtil.getInstance(context)
                .postForm(URLUtils.getDomain(context, userData) + "/oauth/v2/mobile/device/verify/status", headers, params)
        }
        if (!response.isSuccess) {
            withContext(Dispatchers.Main, AccountsHandlerCheckDeviceVerificationStatusClosure3(callback, response))
            return
        }
        val json = response.json
        if (json.optString("status") == "success") {
            withContext(Dispatchers.Main) { callback.onDeviceVerified() }
        } else {
            withContext(
                Dispatchers.Main,
                AccountsHandlerCheckDeviceVerificationStatusClosure2(
                    json, callback, isTokenAlreadyRefreshed, context, userData, this, passwordToken, redirectUri
                )
            )
        }
    }

    /**
     * The user's access token with scope added: the accounts server enhances token and returns
     * the new access token, which is kept with the user's scopes. Blocks; run off the main thread.
     */
    fun getEnhancedToken(context: Context, userData: UserData, token: String?, scope: String): IAMToken {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Zoho-oauthtoken $token"
        val params = HashMap<String, String>()
        params["scope"] = scope
        val response = NetworkingUtil.getInstance(context)
            .postForm(URLUtils.getDomain(context, userData) + "/oauth/v2/token/enhance", headers, params)
        if (!response.isSuccess) {
            return IAMToken(response.errorCode)
        }
        val json = response.json
        if (!json.has("access_token")) {
            return IAMToken(Util.errorFromString(json.optString("error")))
        }
        userData.currScopes = if (userData.currScopes.isNullOrEmpty()) scope else userData.currScopes + "," + scope
        DBHelper.saveUser(userData)
        val validUpto = System.currentTimeMillis() + json.optLong("expires_in")
        val accessToken = json.optString("access_token")
        DBHelper.saveToken(validUpto, userData.zuid, userData.currScopes, "AT", accessToken, json.optString("api_domain"))
        return IAMToken(accessToken, validUpto)
    }

    /**
     * Sends the new profile picture of userData to the accounts server. Blocks; run off the main
     * thread.
     */
    fun uploadProfilePic(context: Context, userData: UserData?, token: String, image: ByteArray): IAMNetworkResponse {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Zoho-oauthtoken $token"
        val params = HashMap<String, String>()
        // image is already the picture's Base64 text (ProfilePicCallback encodes the JPEG).
        params["photo"] = String(image, Charsets.US_ASCII)
        return NetworkingUtil.getInstance(context)
            .postForm(URLUtils.getDomain(context, userData) + "/oauth/user/photo", headers, params)
    }

    /**
     * The user's info from the accounts server, with token, for a sync of the stored user. Blocks;
     * run off the main thread.
     */
    fun fetchResponse(context: Context, token: String?, userData: UserData): IAMNetworkResponse {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Zoho-oauthtoken $token"
        return NetworkingUtil.getInstance(context).get(URLUtils.getDomain(context, userData) + "/oauth/user/info", headers)
    }

    /**
     * Trades the server auth code of a Google sign-in on the device for the user's tokens; the
     * callback hears of the result on the main thread.
     */
    fun getAuthTokenForGoogleNative(idToken: String, activity: Activity, callback: IAMTokenCallback?) {
        GlobalScope.launch(block = AccountsHandlerGetAuthTokenForGoogleNativeClosure(this, idToken, activity, callback))
    }

    /**
     * The accounts server's answer to the Google token. Blocks; run off the main thread.
     */
    fun googleNativeNetworkResponse(idToken: String): IAMNetworkResponse {
        val params = HashMap<String, String>()
        params["grant_type"] = "google_native"
        params["id_token"] = idToken
        params["client_id"] = IAMConfig.instance.clientId ?: ""
        params["redirect_uri"] = IAMConfig.instance.redirectUri ?: ""
        return NetworkingUtil.getInstance(context)
            .postForm(URLUtils.buildTokenUrl(IAMConfig.instance.baseUrl), HashMap(), params)
    }

    /**
     * Tells callback how the Google token was taken: the access token on success, the server's
     * or the network's error otherwise.
     */
    fun handleGoogleNativeCallBack(activity: Activity, callback: IAMTokenCallback?, response: IAMNetworkResponse) {
        if (!response.isSuccess) {
            callback?.onTokenFetchFailed(response.errorCode)
            return
        }
        val json = response.json
        if (!json.has("access_token")) {
            callback?.onTokenFetchFailed(Util.errorFromString(json.optString("error")))
            return
        }
        callback?.onTokenFetchComplete(
            IAMToken(json.optString("access_token"), System.currentTimeMillis() + json.optLong("expires_in"))
        )
    }

    /**
     * The accounts server's sign-in page for the Google token, opened in the browser tab.
     */
    fun getGoogleNativeUrl(activity: Activity, idToken: String): String {
        val options = HashMap<String, String>()
        options["id_token"] = idToken
        return URLUtils.buildAuthUrl(activity, IAMConfig.instance.scope, options, null)
    }

    /**
     * Removes the user and its tokens from this device.
     */
    fun removeUser(userData: UserData) {
        IAMOAuth2SDKImpl.getInstance(context).deleteUserById(userData.zuid)
    }
}
