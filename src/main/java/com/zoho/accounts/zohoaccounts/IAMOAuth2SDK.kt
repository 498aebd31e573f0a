package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.zoho.accounts.zohoaccounts.constants.IDPProvider
import com.zoho.accounts.zohoaccounts.listener.GoogleNativeSignInCallback
import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

import java.util.HashMap

import org.json.JSONArray

abstract class IAMOAuth2SDK {

    companion object {
        /**
         * Public and mutable, so code outside the companion can replace or clear it without taking
         * the lock used below.
         */
        var instance: IAMOAuth2SDKImpl? = null

        /**
         * Both accessors lock on the companion object. The nested call re-enters the same monitor,
         * so it cannot deadlock.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?): IAMOAuth2SDK {
            return getOrCreateInstance(context)
        }

        /**
         * The companion itself, for callers that reach the SDK as IAMOAuth2SDK.a.a(context).
         */
        @JvmField
        val a: Companion = this

        /**
         * The same as getInstance.
         */
        fun a(context: Context?): IAMOAuth2SDK {
            return getInstance(context)
        }

        @Synchronized
        fun getOrCreateInstance(context: Context?): IAMOAuth2SDK {
            if (instance == null) {
                // The context is only dereferenced on first creation. A null context throws then,
                // but once an instance exists any later context, null included, is ignored and the
                // first one stays bound.
                instance = IAMOAuth2SDKImpl.getInstance(context!!)
            }
            return instance!!
        }
    }

    /**
     * Sets the SDK up for the app's OAuth client; the app calls it once at start.
     */
    abstract fun init(clientId: String)

    /**
     * The same as init.
     */
    fun q(clientId: String) {
        init(clientId)
    }

    /**
     * The same as getTokens: the current user's token handed to the callback (SecretIconWebsiteCheck).
     */
    fun m(callback: IAMTokenCallback?) {
        getTokens(callback)
    }

    abstract fun isLoggedIn(): Boolean

    /**
     * The user the app works as, or null while nobody is signed in.
     */
    abstract val currentUser: UserData?

    /**
     * Whether userData's tokens lack a scope the app signs in with, so its token must be enhanced
     * before the app's calls are made for it.
     */
    abstract fun isEnhanceNeeded(userData: UserData): Boolean
    abstract fun setCurrentUser(userID: String)

    /**
     * The same as setCurrentUser(userID) for user's zuid; a null user changes nothing.
     */
    abstract fun setCurrentUser(user: UserData?)

    abstract fun getDeviceToken(action: String?): String?
    abstract fun setDebugMode(debugMode: Boolean)
    abstract fun getAuthToken(scope : String?) : String?
    abstract fun signInWithParams(activity: FragmentActivity, callback:IAMTokenCallback, paramHashMap: HashMap<String,String>, additionalParams: HashMap<String,String>, iconResId:String?)
    abstract fun enrollDevice(serviceName:String?, displayName:String?, apiCallMode:String?, os:String?, pushKey:String?)
    abstract fun signIn(activity: FragmentActivity, callback:IAMTokenCallback, paramHashMap: HashMap<String,String>, additionalParams: HashMap<String, String>)

    /**
     * Opens the sign-in page, with params added to its request; callback hears the token or the
     * error, as for signIn.
     */
    abstract fun presentLoginScreen(activity: Activity, callback: IAMTokenCallback, params: HashMap<String, String>?)

    /**
     * Opens the sign-up page; callback hears the new user's token or the error.
     */
    abstract fun presentSignUpScreen(activity: Activity, callback: IAMTokenCallback)

    /**
     * The token of userData to callback, fetched anew when the stored one has expired; no_user
     * when userData is null.
     */
    abstract fun getToken(userData: UserData?, callback: IAMTokenCallback)

    /**
     * Whether the sign-in page shows the privacy policy whatever the user's data centre.
     */
    abstract fun showPrivacyPolicyToAllDC(show: Boolean)

    /**
     * Marks the user's account, once it and its tokens are in Android's AccountManager, as one
     * other apps may sign in with (single sign-on).
     */
    abstract fun enableSSO(zuid: String)

    /** enableSSO, under the shrunk build's name that the SSO callbacks (app.login.SsoCheckCallback, SsoPushResponseCallback) call. */
    fun d(zuid: String) = enableSSO(zuid)

    /**
     * The current user's token to callback; with no callback the token is only fetched and kept.
     */
    abstract fun getTokens(callback:IAMTokenCallback?)
    abstract fun logout()
    abstract fun handleActivity(activity: Activity)

    abstract fun hasUsers(): Boolean
    abstract fun removeUser(userData: UserData)
    abstract fun getTokenForUser(userData: UserData): IAMToken

    /**
     * The current user's token, read synchronously (the search SDK's auth adapter asks for it);
     * with no user signed in, a token whose status is no_user.
     */
    fun getToken(): IAMToken {
        val user = currentUser ?: return IAMToken(IAMErrorCodes.no_user)
        return getTokenForUser(user)
    }

    /**
     * The user's token to callback, fetched anew when the stored one has expired.
     */
    abstract fun getTokenForUser(userData: UserData, callback: IAMTokenCallback)
    abstract fun isTokenValid(iamToken: IAMToken): Boolean
    /**
     * Returns Any?, so callers must check the runtime type of the result.
     */
    abstract suspend fun refreshUserToken(userData: UserData) : Any?
    abstract fun saveToken(userData: UserData, iamToken: IAMToken, callback: IAMTokenCallback?)
    abstract fun getUserById(id: String): UserData?
    abstract suspend fun fetchUserProfile(iamToken: UserData): Any?
    abstract fun checkAndLogout(userData: UserData, checkAndLogoutCallBack: CheckAndLogoutCallBack)
    /**
     * Nullable return, so callers must handle the case where no session parameters are produced.
     */
    abstract fun getSessionParams(context: Context, signInTokenCallback: IAMTokenCallback): HashMap<String, String>?
    abstract fun getLocalizedString(context: Context, stringResId: Int): String
    abstract fun deleteUserById(zuid: String)

    /**
     * Removes the user, with its tokens, from the SDK; it is no longer current.
     */
    abstract fun deleteAndRemoveUser(userData: UserData)

    /**
     * The user's token was refused (inactive or revoked): the user signs in again on the sign-in
     * page, with the account's email filled in, and callback hears the new token or the error.
     */
    abstract fun handleInvalidToken(userData: UserData, iamToken: IAMToken, callback: IAMTokenCallback)

    abstract fun handleIdpLogin(activity : FragmentActivity, adapter: IAMTokenCallback, idpMode: IDPProvider)
    abstract fun updateUserData(userData: UserData , email: String , sdkVersion: String , oAuthVersion: String)
    abstract fun removeUserData(userData: UserData)
    abstract fun getUserIdentifier(email : String) : String
    abstract fun getUserAccessToken(userData: UserData, appName : String) : String?
    abstract fun startAuthFlow(activity : Activity, callbackParam: GoogleNativeSignInCallback, idpParams: String)
    abstract fun getAccountsList(): JSONArray
    /**
     * The user's refresh token, or null when the user has none here.
     */
    abstract fun getRefreshToken(zuid: String?): String?

    /**
     * The client secret the accounts server gave with the user's tokens, or null when it gave
     * none.
     */
    abstract fun getClientSecret(zuid: String?): String?

    /**
     * Keeps a user the app signed in by its own means, with its tokens, as the SDK's current
     * user.
     */
    abstract fun setLannoVoUserData(userData: UserData, refreshToken: String?, accessToken: String?, clientSecret: String?)

    /**
     * The same, with the time the access token is valid up to.
     */
    abstract fun setLannoVoUserData(userData: UserData, refreshToken: String?, accessToken: String?, validUpto: Long, clientSecret: String?)

    /**
     * The data centres of the current user: the location meta stored for the user.
     */
    abstract fun getDcLocations(): String?

    /**
     * Moves the user, with its tokens, from oldZuid to newZuid on the accounts server and data
     * centre it moved to.
     */
    abstract fun migrateUserDomain(oldZuid: String, newZuid: String, baseUrl: String?, location: String?, dcLocations: String?)

    /**
     * Whether the app signs users of the China data centre in.
     */
    abstract fun isCNSupported(): Boolean

    /**
     * url on the accounts server of the current user's data centre.
     */
    abstract fun getTransformedUrl(url: String?): String?

    /**
     * url on the accounts server of userData's data centre.
     */
    abstract fun transformURL(userData: UserData?, url: String?): String?
    abstract fun enhanceToken(scope:String, userData: UserData, isTurboEnhance:Boolean, enhanceTokenCallback: EnhanceTokenCallback)
    /**
     * Interface used to notify whether the user has been logged out
     */
    interface OnLogoutListener {

        /**
         * Method called when the user has been logged out successfully
         */
        fun onLogout()

        /**
         * Method called when there was a problem logging out the user
         */
        fun onLogoutError()
    }
}
