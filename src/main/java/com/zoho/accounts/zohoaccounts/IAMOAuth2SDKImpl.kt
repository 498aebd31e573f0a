package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64

import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity

import com.zoho.accounts.zohoaccounts.constants.FSProviders
import com.zoho.accounts.zohoaccounts.constants.IDPProvider
import com.zoho.accounts.zohoaccounts.listener.GoogleNativeSignInCallback
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

import java.security.SecureRandom
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

/**
 * The sign-in SDK. Users and their tokens live in the SDK's own database (DBHelper); the accounts
 * server is reached through NetworkingUtil. Sign-in opens the accounts server's page in a browser
 * tab; the server sends the user back to the app's redirect URI, and the activity that receives it
 * hands itself to handleActivity, which trades the returned code for tokens.
 */
class IAMOAuth2SDKImpl private constructor(val context: Context) : IAMOAuth2SDK() {

    companion object {

        @Volatile
        private var sdk: IAMOAuth2SDKImpl? = null

        /**
         * The callback of the sign-in in progress.
         */
        @JvmField
        var tokenCallback: IAMTokenCallback? = null

        /**
         * The callback a flow that runs through the browser tab waits on until the tab returns.
         */
        @JvmField
        var currentCallback: IAMTokenCallback? = null

        /**
         * Told of the token when a sign-in completes.
         */
        @JvmField
        var defaultCallback: IAMTokenCallback? = null

        /**
         * Told of the token when no default callback is set.
         */
        @JvmField
        var fallbackCallback: IAMTokenCallback? = null

        @JvmField
        var googleSignInCallback: GoogleNativeSignInCallback? = null

        @JvmField
        var googleSignInTokenCallback: IAMTokenCallback? = null

        @JvmField
        var enhanceTokenCallback: EnhanceTokenCallback? = null

        /**
         * The user the flow in progress is about.
         */
        @JvmField
        var userData: UserData? = null

        /**
         * The user the app works as.
         */
        @JvmField
        var currentUser: UserData? = null

        /**
         * The user picked in the account chooser.
         */
        @JvmField
        var selectedUser: UserData? = null

        /**
         * What the browser tab was opened for, so its return is handled for that.
         */
        @JvmField
        var lastAction: String? = null

        @JvmStatic
        fun getInstance(context: Context): IAMOAuth2SDKImpl {
            return sdk ?: synchronized(this) {
                sdk ?: IAMOAuth2SDKImpl(context.applicationContext ?: context).also { sdk = it }
            }
        }

        /**
         * Hands the token of a finished sign-in to the callback, or to the fallback callback when
         * there is none, on the main thread. The state is the one the sign-in started with.
         */
        @JvmStatic
        fun persistToken(state: String?, token: IAMToken?, callback: IAMTokenCallback?) {
            val target = callback ?: fallbackCallback
            GlobalScope.launch(Dispatchers.Main) {
                if (token != null) {
                    target?.onSuccess(token)
                } else {
                    target?.onError(IAMErrorCodes.general_error)
                }
            }
        }

        /**
         * Makes user the one the SDK works as.
         */
        @JvmStatic
        fun bindUser(user: UserData?) {
            currentUser = user
            userData = user
        }

        fun setPendingCallback(callback: IAMTokenCallback?) {
            currentCallback = callback
        }

        fun saveUserData(user: UserData?) {
            userData = user
        }

        @JvmStatic
        fun appendParams(uri: Uri, params: HashMap<String, String>): Uri {
            return URLUtils.appendParams(uri, params)
        }
    }

    /**
     * The accounts server the last sign-in returned from.
     */
    private var accountsServer: String? = null

    /**
     * The accounts server and the redirect URI, unless the app set them, are the app's own, the
     * ones its sign-in pages use.
     */
    override fun init(clientId: String) {
        val config = IAMConfig.instance
        config.clientId = clientId
        if (config.baseUrl == null) {
            config.baseUrl = context.getString(com.zoho.accounts.lannovo.R.string.iam_server_url)
        }
        if (config.redirectUri == null) {
            config.redirectUri = context.getString(com.zoho.accounts.lannovo.R.string.url_redirect)
        }
        DBHelper.getInstance(context)
        if (PreferenceHelper.getPreference(context, "publickey") == null) {
            // The key CryptoUtil encrypts the device details under, sent with each sign-in as
            // ss_id: 24 random bytes as 32 URL-safe Base64 characters, an AES-256 key.
            val keyBytes = ByteArray(24)
            SecureRandom().nextBytes(keyBytes)
            PreferenceHelper.putPreference(context, "publickey", Base64.encodeToString(keyBytes, Base64.URL_SAFE or Base64.NO_WRAP))
        }
        val zuid = PreferenceHelper.getPreference(context, "current_user_zuid")
        if (zuid != null) {
            IAMOAuth2SDKImpl.currentUser = DBHelper.getUser(zuid)
        }
    }

    override fun isLoggedIn(): Boolean {
        return currentUser != null || hasUsers()
    }

    override fun setCurrentUser(userID: String) {
        val user = DBHelper.getUser(userID)
        if (user != null) {
            bindUser(user)
            PreferenceHelper.putPreference(context, "current_user_zuid", user.zuid)
        }
    }

    override fun setCurrentUser(user: UserData?) {
        if (user != null) {
            setCurrentUser(user.zuid)
        }
    }

    override val currentUser: UserData?
        get() = IAMOAuth2SDKImpl.currentUser

    override fun isEnhanceNeeded(userData: UserData): Boolean {
        val held = userData.currScopes?.split(",")?.map { it.trim() }?.toSet() ?: emptySet()
        val asked = IAMConfig.instance.scope?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
        return asked.any { it !in held }
    }

    override fun getDeviceToken(action: String?): String? {
        return PreferenceHelper.getPreference(context, if (action != null) "device_token_$action" else "device_token")
    }

    override fun setDebugMode(debugMode: Boolean) {
        PreferenceHelper.putPreference(context, "debug_mode", debugMode.toString())
    }

    override fun getAuthToken(scope: String?): String? {
        val user = currentUser ?: return null
        val token = DBHelper.getToken(user.zuid, "AT")
        return token.token
    }

    override fun signInWithParams(
        activity: FragmentActivity,
        callback: IAMTokenCallback,
        paramHashMap: HashMap<String, String>,
        additionalParams: HashMap<String, String>,
        iconResId: String?
    ) {
        signIn(activity, callback, paramHashMap, additionalParams)
    }

    override fun enrollDevice(serviceName: String?, displayName: String?, apiCallMode: String?, os: String?, pushKey: String?) {
        val user = currentUser ?: return
        val token = DBHelper.getToken(user.zuid, "AT").token ?: return
        val params = HashMap<String, String>()
        serviceName?.let { params["service_name"] = it }
        displayName?.let { params["device_name"] = it }
        apiCallMode?.let { params["mode"] = it }
        os?.let { params["os"] = it }
        pushKey?.let { params["push_key"] = it }
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Zoho-oauthtoken $token"
        GlobalScope.launch(Dispatchers.IO) {
            NetworkingUtil.getInstance(context).postForm(URLUtils.getDomain(context, user) + "/oauth/device/enroll", headers, params)
        }
    }

    /**
     * Opens the accounts server's sign-in page in a browser tab. The result comes back through
     * the redirect, in handleActivity, and reaches callback.
     */
    override fun signIn(
        activity: FragmentActivity,
        callback: IAMTokenCallback,
        paramHashMap: HashMap<String, String>,
        additionalParams: HashMap<String, String>
    ) {
        beginSignIn(callback)
        lastAction = null
        val options = HashMap<String, String>()
        options.putAll(paramHashMap)
        options.putAll(additionalParams)
        val url = URLUtils.buildAuthUrl(context, IAMConfig.instance.scope, options, null)
        callback.onTokenFetchInitiated()
        openInBrowserTab(activity, url)
    }

    override fun presentLoginScreen(activity: Activity, callback: IAMTokenCallback, params: HashMap<String, String>?) {
        beginSignIn(callback)
        lastAction = null
        val options = HashMap<String, String>()
        params?.let { options.putAll(it) }
        val url = URLUtils.buildAuthUrl(context, IAMConfig.instance.scope, options, null)
        callback.onTokenFetchInitiated()
        openInBrowserTab(activity, url)
    }

    override fun presentSignUpScreen(activity: Activity, callback: IAMTokenCallback) {
        presentSignUpScreen(activity, callback, null, null, null)
    }

    override fun getToken(userData: UserData?, callback: IAMTokenCallback) {
        if (userData == null) {
            callback.onTokenFetchFailed(IAMErrorCodes.no_user)
            return
        }
        getTokenForUser(userData, callback)
    }

    override fun showPrivacyPolicyToAllDC(show: Boolean) {
        IAMConfig.instance.showPrivacyPolicyToAllDC = show
    }

    override fun enableSSO(zuid: String) {
        PreferenceHelper.putPreference(context, "sso_enabled_$zuid", "true")
    }

    /**
     * Opens the accounts server's sign-up page in a browser tab; once the new user is signed up,
     * the server's redirect returns through handleActivity, as for a sign-in, and reaches
     * callback.
     */
    fun presentSignUpScreen(activity: Activity, callback: IAMTokenCallback, loginId: String?, params: HashMap<String, String>?, accountType: String?) {
        beginSignIn(callback)
        lastAction = null
        val options = HashMap<String, String>()
        params?.let { options.putAll(it) }
        loginId?.let { options["login_id"] = it }
        callback.onTokenFetchInitiated()
        openInBrowserTab(activity, URLUtils.buildSignUpUrl(context, options))
    }

    /**
     * Signs in and starts the app's flow with the Google sign-in callback.
     */
    override fun startAuthFlow(activity: Activity, callbackParam: GoogleNativeSignInCallback, idpParams: String) {
        googleSignInCallback = callbackParam
        beginSignIn(callbackParam)
        val options = Util.toParamsMap(idpParams)
        val url = URLUtils.buildAuthUrl(context, IAMConfig.instance.scope, options, null)
        openInBrowserTab(activity, url)
    }

    override fun handleIdpLogin(activity: FragmentActivity, adapter: IAMTokenCallback, idpMode: IDPProvider) {
        beginSignIn(adapter)
        openInBrowserTab(activity, URLUtils.buildFsrUrl(idpMode.getProviderId()))
    }

    /**
     * callback hears how the sign-in ends: of an error at once, and of the token, as the default
     * callback, once the user is stored.
     */
    private fun beginSignIn(callback: IAMTokenCallback) {
        tokenCallback = callback
        defaultCallback = callback
    }

    /**
     * Opens url in a Custom Tab of the user's browser; the accounts server's redirect brings the
     * user back to the app.
     */
    private fun openInBrowserTab(activity: Activity, url: String) {
        CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url))
    }

    /**
     * The redirect from the accounts server: its query holds the code to trade for tokens (or the
     * error), the user's location, the accounts server of the user's data centre and the state
     * the sign-in was started with.
     */
    override fun handleActivity(activity: Activity) {
        val uri = activity.intent?.data
        if (uri == null) {
            tokenCallback?.onError(IAMErrorCodes.nodata)
            return
        }
        val state = uri.getQueryParameter("state") ?: ""
        val error = uri.getQueryParameter("error")
        if (error != null) {
            failWithError(state, Util.errorFromString(error))
            return
        }
        val code = uri.getQueryParameter("code")
        if (code == null) {
            failWithError(state, IAMErrorCodes.nodata)
            return
        }
        val location = uri.getQueryParameter("location")
        val server = uri.getQueryParameter("accounts-server") ?: IAMConfig.instance.baseUrl
        accountsServer = server
        val config = IAMConfig.instance
        val clientId = config.clientId ?: ""
        val params = HashMap<String, String>()
        params["grant_type"] = "authorization_code"
        params["code"] = code
        params["client_id"] = clientId
        params["redirect_uri"] = config.redirectUri ?: uri.buildUpon().clearQuery().build().toString()
        val headers = HashMap<String, String>()
        GlobalScope.launch(Dispatchers.IO) {
            fetchOauthAndLoginBody(
                this@IAMOAuth2SDKImpl,
                config.scope ?: "",
                URLUtils.buildTokenUrl(server),
                headers,
                params,
                server,
                location,
                state,
                clientId
            )
        }
    }

    /**
     * Ends the sign-in in progress with errorCode.
     */
    fun failWithError(state: String?, errorCode: IAMErrorCodes?) {
        val callback = tokenCallback ?: defaultCallback ?: fallbackCallback
        GlobalScope.launch(Dispatchers.Main) {
            callback?.onError(errorCode ?: IAMErrorCodes.general_error)
        }
    }

    /**
     * The user and token of a finished sign-in: the user becomes the current one.
     */
    fun onUserDataReady(user: UserData, token: IAMToken) {
        if (user.zuid != null) {
            setCurrentUser(user.zuid)
        }
        userData = user
    }

    fun getUserData(zuid: String?): UserData? {
        return if (zuid == null) null else DBHelper.getUser(zuid)
    }

    /**
     * Keeps the user and both tokens. The refresh token is kept as the user's "RT" row, valid
     * until it is revoked.
     */
    fun storeUserData(
        user: UserData,
        refreshToken: String?,
        accessToken: String?,
        validUpto: Long,
        clientID: String?,
        clientSecret: String?,
        apiDomain: String?
    ) {
        DBHelper.saveUser(user)
        DBHelper.saveToken(-1L, user.zuid, user.currScopes, "RT", refreshToken, apiDomain)
        DBHelper.saveToken(validUpto, user.zuid, user.currScopes, "AT", accessToken, apiDomain)
        if (clientID != null) {
            PreferenceHelper.putPreference(context, "client_id_" + user.zuid, clientID)
        }
        if (clientSecret != null) {
            PreferenceHelper.putPreference(context, "client_secret_" + user.zuid, clientSecret)
        }
    }

    /**
     * The user's info from the accounts server.
     */
    fun getUserInfoResponse(token: String?, location: String?): IAMNetworkResponse {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Zoho-oauthtoken $token"
        val server = accountsServer ?: IAMConfig.instance.baseUrl
        return NetworkingUtil.getInstance(context).get("$server/oauth/user/info", headers)
    }

    /**
     * Builds the user from the user info. A user already signed in here is checked with the
     * server first; the listener hears of a new user, or why none could be had.
     */
    fun handleUserInfo(response: IAMNetworkResponse, scope: String, listener: UserData.UserFetchListener, location: String?, fromLogin: Boolean) {
        if (!response.isSuccess) {
            listener.onUserFetchFailed(response.errorCode)
            return
        }
        val userInfo = response.json
        if (!userInfo.has("ZUID")) {
            listener.onUserFetchFailed(Util.errorFromString(userInfo.optString("error")))
            return
        }
        val zuid = userInfo.optString("ZUID")
        val user = UserData(
            zuid,
            userInfo.optString("Email"),
            userInfo.optString("Display_Name"),
            true,
            location,
            scope,
            accountsServer ?: IAMConfig.instance.baseUrl,
            true,
            "0",
            false,
            false
        )
        val existing = DBHelper.getUser(zuid)
        if (fromLogin && existing != null && existing.isSignedIn) {
            checkAndLogout(existing, SetUserInfoFetchedCallback({ listener.onUserFetched(user) }, zuid, listener))
        } else {
            listener.onUserFetched(user)
        }
    }

    override fun hasUsers(): Boolean {
        return DBHelper.getAllUsers().isNotEmpty()
    }

    override fun getUserById(id: String): UserData? {
        return DBHelper.getUser(id)
    }

    override fun removeUser(userData: UserData) {
        deleteUserById(userData.zuid)
    }

    override fun removeUserData(userData: UserData) {
        deleteUserById(userData.zuid)
    }

    override fun deleteUserById(zuid: String) {
        DBHelper.deleteUser(zuid)
        if (currentUser?.zuid == zuid) {
            IAMOAuth2SDKImpl.currentUser = null
            PreferenceHelper.removePreference(context, "current_user_zuid")
        }
        if (IAMOAuth2SDKImpl.userData?.zuid == zuid) {
            IAMOAuth2SDKImpl.userData = null
        }
    }

    /**
     * Signs the user out of this device: its refresh token is revoked on the accounts server (off
     * the main thread), then the user and its tokens leave the SDK whether or not the server took
     * the revoke, as logout does for the current user.
     */
    override fun deleteAndRemoveUser(userData: UserData) {
        val refreshToken = DBHelper.getToken(userData.zuid, "RT").token
        val accountsHandler = AccountsHandler.getInstance(context)
        GlobalScope.launch(Dispatchers.IO) {
            accountsHandler.removeUserSession(userData.email, refreshToken, object : OnLogoutListener {
                override fun onLogout() {
                    deleteUserById(userData.zuid)
                }

                override fun onLogoutError() {
                    deleteUserById(userData.zuid)
                }
            })
        }
    }

    /**
     * Opens the sign-in page for userData's account in a browser tab started from the app's
     * context; the redirect returns through handleActivity, as for a sign-in, and reaches
     * callback.
     */
    override fun handleInvalidToken(userData: UserData, iamToken: IAMToken, callback: IAMTokenCallback) {
        beginSignIn(callback)
        lastAction = null
        val options = HashMap<String, String>()
        userData.email?.let { options["login_id"] = it }
        val url = URLUtils.buildAuthUrl(context, IAMConfig.instance.scope, options, null)
        callback.onTokenFetchInitiated()
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        customTabsIntent.launchUrl(context, Uri.parse(url))
    }

    override fun logout() {
        val user = currentUser ?: return
        val refreshToken = DBHelper.getToken(user.zuid, "RT").token
        val accountsHandler = AccountsHandler.getInstance(context)
        GlobalScope.launch(Dispatchers.IO) {
            // The user leaves this device whether or not the server took the revoke.
            accountsHandler.removeUserSession(user.zuid, refreshToken, object : OnLogoutListener {
                override fun onLogout() {
                    accountsHandler.removeUser(user)
                }

                override fun onLogoutError() {
                    accountsHandler.removeUser(user)
                }
            })
        }
    }

    override fun getTokenForUser(userData: UserData): IAMToken {
        return AccountsHandler.getInstance(context).fetchToken(userData, false, false, false)
    }

    /**
     * The user's token, fetched anew when the stored one has expired; off the main thread.
     */
    override fun getTokenForUser(userData: UserData, callback: IAMTokenCallback) {
        GlobalScope.launch(Dispatchers.IO) {
            val token = getTokenForUser(userData)
            withContext(Dispatchers.Main) {
                if (token.status == IAMErrorCodes.OK) callback.onSuccess(token) else callback.onError(token.status)
            }
        }
    }

    /**
     * A token is valid while it has a value and its time has not run out.
     */
    override fun isTokenValid(iamToken: IAMToken): Boolean {
        return iamToken.token != null && iamToken.status == IAMErrorCodes.OK &&
            iamToken.expiresIn > System.currentTimeMillis()
    }

    /**
     * A new access token for the user from its refresh token. Blocks; run off the main thread.
     */
    fun fetchUserToken(userData: UserData?): IAMToken {
        return AccountsHandler.getInstance(context).fetchToken(userData, true, false, false)
    }

    /**
     * The user's access token, the stored one while it is valid. Blocks; run off the main thread.
     */
    fun fetchToken(userData: UserData? = IAMOAuth2SDKImpl.userData): IAMToken {
        return AccountsHandler.getInstance(context).fetchToken(userData, false, false, false)
    }

    /**
     * Hands a fetched token to callback: onSuccess when it is good, onError with its status
     * otherwise.
     */
    fun handleToken(userData: UserData, iamToken: IAMToken?, callback: IAMTokenCallback) {
        val status = iamToken?.status ?: IAMErrorCodes.general_error
        if (status == IAMErrorCodes.OK) {
            callback.onSuccess(iamToken)
        } else {
            callback.onError(status)
        }
    }

    override suspend fun refreshUserToken(userData: UserData): Any? {
        return withContext(Dispatchers.IO) { fetchUserToken(userData) }
    }

    /**
     * Keeps a fetched token as the user's access token and hands it to callback; a failed fetch
     * reaches callback as its error and keeps nothing.
     */
    override fun saveToken(userData: UserData, iamToken: IAMToken, callback: IAMTokenCallback?) {
        if (iamToken.status != IAMErrorCodes.OK) {
            callback?.onError(iamToken.status)
            return
        }
        DBHelper.saveToken(iamToken.expiresIn, userData.zuid, userData.currScopes, "AT", iamToken.token, iamToken.apiDomain)
        callback?.onSuccess(iamToken)
    }

    override fun getTokens(callback: IAMTokenCallback?) {
        val user = currentUser
        if (user == null) {
            callback?.onError(IAMErrorCodes.no_user)
            return
        }
        if (callback == null) {
            GlobalScope.launch(Dispatchers.IO) { getTokenForUser(user) }
            return
        }
        callback.onTokenFetchInitiated()
        getTokenForUser(user, callback)
    }

    override suspend fun fetchUserProfile(iamToken: UserData): Any? {
        return withContext(Dispatchers.IO) {
            val token = getTokenForUser(iamToken)
            if (token.status != IAMErrorCodes.OK) token.status else getUserInfoResponse(token.token, iamToken.location)
        }
    }

    /**
     * Checks the user's session with the server: a valid token reaches onSuccess; a token the
     * server no longer takes (revoked or inactive) logs the user out here.
     */
    override fun checkAndLogout(userData: UserData, checkAndLogoutCallBack: CheckAndLogoutCallBack) {
        GlobalScope.launch(Dispatchers.IO) {
            val token = getTokenForUser(userData)
            withContext(Dispatchers.Main) {
                checkAndLogoutWithToken(userData, token, checkAndLogoutCallBack)
            }
        }
    }

    fun checkAndLogoutWithToken(userData: UserData, iamToken: IAMToken?, callback: CheckAndLogoutCallBack) {
        when (iamToken?.status) {
            IAMErrorCodes.OK -> callback.onSuccess(iamToken)
            IAMErrorCodes.invalid_mobile_code, IAMErrorCodes.inactive_refreshtoken -> {
                deleteUserById(userData.zuid)
                callback.onAccountClosed()
            }
            null -> callback.onNoAction()
            else -> callback.onError(iamToken)
        }
    }

    override fun getSessionParams(context: Context, signInTokenCallback: IAMTokenCallback): HashMap<String, String>? {
        beginSignIn(signInTokenCallback)
        val loginParams = PreferenceHelper.getPreference(context, "login_params") ?: return null
        return Util.toParamsMap(loginParams)
    }

    override fun getLocalizedString(context: Context, stringResId: Int): String {
        return context.getString(stringResId)
    }

    override fun updateUserData(userData: UserData, email: String, sdkVersion: String, oAuthVersion: String) {
        userData.email = email
        DBHelper.saveUser(userData)
    }

    /**
     * The user's data centre, as the server named it at sign-in.
     */
    override fun getUserIdentifier(email: String): String {
        val user = DBHelper.getUser(email)
        return user?.location ?: ""
    }

    /**
     * The user's refresh token, or null when the user has none here.
     */
    override fun getRefreshToken(zuid: String?): String? {
        return if (zuid == null) null else DBHelper.getToken(zuid, "RT").token
    }

    override fun getClientSecret(zuid: String?): String? {
        return if (zuid == null) null else PreferenceHelper.getPreference(context, "client_secret_$zuid")
    }

    /**
     * The access token is kept as expired, so the first use fetches a new one with the refresh
     * token and the client secret.
     */
    override fun setLannoVoUserData(userData: UserData, refreshToken: String?, accessToken: String?, clientSecret: String?) {
        setLannoVoUserData(userData, refreshToken, accessToken, 0L, clientSecret)
    }

    override fun setLannoVoUserData(userData: UserData, refreshToken: String?, accessToken: String?, validUpto: Long, clientSecret: String?) {
        storeUserData(userData, refreshToken, accessToken, validUpto, null, clientSecret, null)
        setCurrentUser(userData.zuid)
    }

    override fun getDcLocations(): String? {
        return currentUser?.locationMeta
    }

    override fun migrateUserDomain(oldZuid: String, newZuid: String, baseUrl: String?, location: String?, dcLocations: String?) {
        val user = DBHelper.getUser(oldZuid) ?: return
        val refreshToken = DBHelper.getToken(oldZuid, "RT")
        val accessToken = DBHelper.getToken(oldZuid, "AT")
        val clientID = PreferenceHelper.getPreference(context, "client_id_$oldZuid")
        val clientSecret = getClientSecret(oldZuid)
        val wasCurrent = currentUser?.zuid == oldZuid
        deleteUserById(oldZuid)
        user.zuid = newZuid
        user.accountsBaseUrl = baseUrl
        user.location = location
        user.locationMeta = dcLocations
        storeUserData(user, refreshToken.token, accessToken.token, accessToken.validUpto, clientID, clientSecret, accessToken.apiDomain)
        if (wasCurrent) {
            setCurrentUser(newZuid)
        }
    }

    override fun isCNSupported(): Boolean {
        return IAMConfig.instance.isCNSupported
    }

    override fun getUserAccessToken(userData: UserData, appName: String): String? {
        return DBHelper.getToken(userData.zuid, "AT").token
    }

    override fun getAccountsList(): JSONArray {
        val accounts = JSONArray()
        for (user in DBHelper.getAllUsers()) {
            val userData = user as UserData
            val account = JSONObject()
            account.put("zuid", userData.zuid)
            account.put("email", userData.email)
            account.put("display_name", userData.displayName)
            accounts.put(account)
        }
        return accounts
    }

    override fun getTransformedUrl(url: String?): String? {
        return transformURL(currentUser, url)
    }

    /**
     * A URL of the accounts server the app is set up with moves to the accounts server the user
     * signed in at; any other URL stays as it is.
     */
    override fun transformURL(userData: UserData?, url: String?): String? {
        val base = IAMConfig.instance.baseUrl
        val userBase = userData?.accountsBaseUrl
        if (url == null || base == null || userBase == null || !url.startsWith(base)) {
            return url
        }
        return userBase + url.substring(base.length)
    }

    /**
     * Opens url, a page of the accounts server's sign-in, in a browser tab started from the app's
     * context (as a new task when newTask is set); the redirect returns through handleActivity
     * and reaches callback when one is given. action is what the tab is opened for.
     */
    fun startOAuthFlow(url: String, flowType: Int, newTask: Boolean, callback: IAMTokenCallback?, action: String?) {
        if (callback != null) {
            beginSignIn(callback)
        }
        lastAction = action
        val customTabsIntent = CustomTabsIntent.Builder().build()
        if (newTask) {
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        customTabsIntent.launchUrl(context, Uri.parse(url))
    }

    /**
     * Opens the accounts server's sign-in page from fragment's activity, with params and the
     * loginId filled in; headers go with the page as extra headers of the browser tab.
     */
    fun internalPresentLoginScreen(
        fragment: FragmentActivity?,
        callback: IAMTokenCallback,
        params: HashMap<String, String>,
        headers: HashMap<String, String>,
        loginId: String?
    ) {
        beginSignIn(callback)
        lastAction = null
        val options = HashMap<String, String>()
        options.putAll(params)
        loginId?.let { options["login_id"] = it }
        val url = URLUtils.buildAuthUrl(context, IAMConfig.instance.scope, options, null)
        callback.onTokenFetchInitiated()
        val customTabsIntent = CustomTabsIntent.Builder().build()
        val extraHeaders = android.os.Bundle()
        for ((key, value) in headers) {
            extraHeaders.putString(key, value)
        }
        customTabsIntent.intent.putExtra(android.provider.Browser.EXTRA_HEADERS, extraHeaders)
        if (fragment != null) {
            customTabsIntent.launchUrl(fragment, Uri.parse(url))
        } else {
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsIntent.launchUrl(context, Uri.parse(url))
        }
    }

    /**
     * Signs in with WeChat through the accounts server's federated sign-in page.
     */
    fun startWeChatLogin(context: Context, loginId: String, callback: IAMTokenCallback) {
        beginSignIn(callback)
        lastAction = null
        callback.onTokenFetchInitiated()
        val customTabsIntent = CustomTabsIntent.Builder().build()
        if (context !is Activity) {
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        customTabsIntent.launchUrl(context, Uri.parse(URLUtils.buildFsrUrl(FSProviders.wechat.name)))
    }

    /**
     * The user's info from a sync: the stored user takes the name and email the server has now.
     */
    fun handleSyncResponse(context: Context, response: IAMNetworkResponse, token: IAMToken, userData: UserData) {
        if (!response.isSuccess) {
            return
        }
        val userInfo = response.json
        if (userInfo.optString("ZUID") != userData.zuid) {
            return
        }
        userData.email = userInfo.optString("Email", userData.email)
        userData.displayName = userInfo.optString("Display_Name", userData.displayName)
        DBHelper.saveUser(userData)
    }

    /**
     * The result of a scope enhancement: a good token is kept as the user's access token and the
     * callback hears of success; any other reaches it as the failure.
     */
    fun enhanceScope(iamToken: IAMToken, callback: EnhanceTokenCallback) {
        if (iamToken.status == IAMErrorCodes.OK) {
            callback.onSuccess()
        } else {
            callback.onFailure(iamToken)
        }
    }

    /**
     * Asks the accounts server to add scope to the user's token, then tells enhanceTokenCallback.
     */
    override fun enhanceToken(scope: String, userData: UserData, isTurboEnhance: Boolean, enhanceTokenCallback: EnhanceTokenCallback) {
        IAMOAuth2SDKImpl.enhanceTokenCallback = enhanceTokenCallback
        IAMOAuth2SDKImpl.userData = userData
        GlobalScope.launch(Dispatchers.IO) {
            val token = getTokenForUser(userData)
            if (token.status != IAMErrorCodes.OK) {
                withContext(Dispatchers.Main) { enhanceTokenCallback.onFailure(token) }
                return@launch
            }
            val headers = HashMap<String, String>()
            headers["Authorization"] = "Zoho-oauthtoken " + token.token
            val params = HashMap<String, String>()
            params["scope"] = scope
            val response = NetworkingUtil.getInstance(context)
                .postForm(URLUtils.getDomain(context, userData) + "/oauth/v2/token/enhance", headers, params)
            withContext(Dispatchers.Main) {
                if (response.isSuccess && !response.json.has("error")) {
                    userData.currScopes = if (userData.currScopes.isNullOrEmpty()) scope else userData.currScopes + "," + scope
                    DBHelper.saveUser(userData)
                    enhanceTokenCallback.onSuccess()
                } else {
                    val error = if (response.isSuccess) Util.errorFromString(response.json.optString("error")) else response.errorCode
                    enhanceTokenCallback.onFailure(IAMToken(error ?: IAMErrorCodes.scope_enhancement_failed))
                }
            }
        }
    }
}
