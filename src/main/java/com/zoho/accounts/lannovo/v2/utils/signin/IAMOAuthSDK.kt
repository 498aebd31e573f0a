/*
 * Wraps the IAMOAuth2SDK sign-in, sign-up and stored-account token flows and reports each outcome
 * to a LoginCallback. Each flow first checks the network and reports NO_INTERNET through
 * loginFailed when offline. A successful token from any flow goes to deviceRegisterAndSync. That
 * method refuses a user already stored locally and otherwise registers the device through
 * LoginHelper. A separate path opens ChromeTabActivity to re-authenticate, passing the callback
 * through LannoVoApplication instead of calling it directly.
 */
package com.zoho.accounts.lannovo.v2.utils.signin

import android.app.Activity
import android.content.Intent

import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.config.ChromeTabActivity
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.LoginCallback
import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.network.LoginHelper
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback

class IAMOAuthSDK {

    fun presentLogin(activity: Activity?, tokenCallback: LoginCallback?, isAddAccount: Boolean?) {
        IAMOAuth2SDK.getInstance(activity).showPrivacyPolicyToAllDC(true)
        Log.setZennonixOn(true)
        Log.writeZennonixVerboseLog("Sign-in")
        // Only presentLogin sends extra parameters: is_new_app set to "true".
        val loginParams = HashMap<String, String>()
        loginParams["is_new_app"] = true.toString()
        val networkUtil = NetworkUtil()
        if (networkUtil.isNetworkConnected(activity!!)) {
            IAMOAuth2SDK.getInstance(activity).presentLoginScreen(activity, object : IAMTokenCallback() {
                override fun onTokenFetchInitiated() {
                    tokenCallback?.loginInit()
                }

                // The returned token is not read here. deviceRegisterAndSync takes the signed-in
                // user from IAMOAuth2SDK.currentUser instead.
                override fun onTokenFetchComplete(iamToken: IAMToken) {
                    deviceRegisterAndSync(activity, tokenCallback)
                }

                override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
                    Log.writeZennonixVerboseLog("Sign-in -> Token -> Failure")
                    tokenCallback?.loginFailed(iamErrorCodes.description)
                }

                }, loginParams)
        } else {
            tokenCallback?.loginFailed(activity.getString(R.string.NO_INTERNET))
        }
    }


    /**
     * Follows the same flow as presentLogin but opens the sign-up screen, sends no extra
     * parameters and writes no failure log.
     */
    fun presentSignUp(activity: Activity, tokenCallback: LoginCallback?) {
        IAMOAuth2SDK.getInstance(activity).showPrivacyPolicyToAllDC(true)
        Log.setZennonixOn(true)
        Log.writeZennonixVerboseLog("Sign-up")
        if (NetworkUtil().isNetworkConnected(activity)) {
            IAMOAuth2SDK.getInstance(activity).presentSignUpScreen(activity, object : IAMTokenCallback() {
                override fun onTokenFetchInitiated() {
                    tokenCallback?.loginInit()
                }

                override fun onTokenFetchComplete(iamToken: IAMToken) {
                    deviceRegisterAndSync(activity, tokenCallback)
                }

                override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
                    tokenCallback?.loginFailed(iamErrorCodes.description)
                }
            })
        } else {
            tokenCallback?.loginFailed(activity.getString(R.string.NO_INTERNET))
        }
    }

    /**
     * Shows no login screen. It requests a token for the account IAMOAuth2SDK already holds under
     * this zuid, and success goes through the same deviceRegisterAndSync path.
     */
    fun getTokenFromSSO(activity: Activity, zuid: String, tokenCallback: LoginCallback?) {
        Log.setZennonixOn(true)
        Log.writeZennonixVerboseLog("Sign-in --> Cleared accounts")
        if (NetworkUtil().isNetworkConnected(activity)) {
            IAMOAuth2SDK.getInstance(activity).getToken(IAMOAuth2SDK.getInstance(activity).getUserById(zuid), object : IAMTokenCallback() {
                override fun onTokenFetchInitiated() {
                    tokenCallback?.loginInit()
                }

                override fun onTokenFetchComplete(iamToken: IAMToken) {
                    deviceRegisterAndSync(activity, tokenCallback)
                }

                override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
                    tokenCallback?.loginFailed(iamErrorCodes.description)
                }
            })
        } else {
            tokenCallback?.loginFailed(activity.getString(R.string.NO_INTERNET))
        }
    }

    /**
     * The shared success path for all three token flows. IAMOAuth2SDK must have a current user by
     * now, otherwise the !! throws.
     */
    internal fun deviceRegisterAndSync(activity: Activity, tokenCallback: LoginCallback?) {
        Log.writeZennonixVerboseLog("Sign-in -> Token -> Success")
        val user = IAMOAuth2SDK.getInstance(activity).currentUser!!
        val userObj = LannoVoDBHandler.getUser(user.getZuid())
        // A zuid already stored in LannoVoDBHandler counts as a duplicate unless it is an
        // account-manager user. In that case access_token is cleared and loginFailed receives
        // user_already_added filled with the email. A missing user or an account-manager user goes
        // on to device registration.
        if (userObj != null && !userObj.isAccountManagerUser) {
            Log.writeZennonixVerboseLog("Sign-in -> UInfo -> User available")
            PreferenceHelper.set(PreferenceHelper.customPrefs(activity), "access_token", "")
            tokenCallback?.loginFailed(String.format(activity.getString(R.string.user_already_added), user.getEmail()))
        } else {
            LoginHelper().deviceRegister(activity, object : LoginListener {
                // Only loginComplete or loginFailed is reported. The LoginStatus and
                // launchSyncIntent from LoginHelper are not passed on.
                override fun onSuccess(type: LoginStatus, launchSyncIntent: Intent?) {
                    Log.writeZennonixVerboseLog("Sign-in -> Register -> Success")
                    tokenCallback?.loginComplete()
                }

                override fun onFailure(type: LoginStatus, message: String, launchSyncIntent: Intent?) {
                    Log.writeZennonixVerboseLog("Sign-in -> Register -> Failure")
                    tokenCallback?.loginFailed(message)
                }
            })
        }
    }

    /**
     * The callback is stored in LannoVoApplication, not in the intent, so ChromeTabActivity can
     * reach it. reauth=true and inc_token go as extras, and startActivityForResult uses request
     * code 1.
     */
    fun presentInactiveRefreshTokenPage(activity: Activity, incToken: String?,callback: LoginCallback?) {
        LannoVoApplication.setCallback(callback)

        val intent = Intent(activity, ChromeTabActivity::class.java)
        intent.putExtra("reauth", true)
        intent.putExtra("inc_token", incToken)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivityForResult(intent, 1)
    }

    companion object {
        private var mInstance: IAMOAuthSDK? = null

        /**
         * Creates one shared instance on the first call, and every later call returns that same
         * object.
         */
        fun getInstance(): IAMOAuthSDK? {
            if (mInstance == null) {
                mInstance = IAMOAuthSDK()
            }

            return mInstance
        }
    }

}
