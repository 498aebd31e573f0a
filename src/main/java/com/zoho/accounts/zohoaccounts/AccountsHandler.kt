package com.zoho.accounts.zohoaccounts

import android.content.Context

import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil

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
     * Removes the user and its tokens from this device.
     */
    fun removeUser(userData: UserData) {
        IAMOAuth2SDKImpl.getInstance(context).deleteUserById(userData.zuid)
    }
}
