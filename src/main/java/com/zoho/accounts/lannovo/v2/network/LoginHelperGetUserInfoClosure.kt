/*
 * Handles the user-info reply during sign-in. On API success it copies the zuid and profile fields
 * onto helper.zohoUser, then looks the zuid up in the local database. A zuid that is not stored
 * yet continues to helper.deviceRegistration. A zuid already stored aborts the sign-in with an
 * already-added message. API errors and transport failures end with loginCallback.onFailure tagged
 * GET_USER_INFO.
 */
package com.zoho.accounts.lannovo.v2.network

import android.app.Activity
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.model.UserInfoResponse
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginHelperGetUserInfoClosure(private val activity: Activity, private val helper: LoginHelper, private val loginCallback: LoginListener) : Callback<UserInfoResponse?> {

    override fun onResponse(call: Call<UserInfoResponse?>, response: Response<UserInfoResponse?>) {
        val body: UserInfoResponse? = response.body()
        // The body, possibly null, is passed as a CommonResponse, and isApiSuccess alone decides
        // which branch runs.
        if (MyZohoUtil().isApiSuccess(activity, body as CommonResponse?)) {
            Log.writeZennonixVerboseLog("Sign-in -> UInfo -> Server up")
            Analytics.addJAnalyticsEvent(
                jActionDescription = "get user info",
                jServiceStatus = "API success",
                serviceType = "ACTION"
            )

            // A success response without zuid reports failure; missing profile fields are stored empty.
            val zuid = body?.getZuid()
            if (zuid == null) {
                loginCallback.onFailure(LoginStatus.GET_USER_INFO, MyZohoUtil().getErrorMessage(activity, body as CommonResponse?), null)
                return
            }
            helper.zohoUser.zuid = zuid
            helper.zohoUser.emailId = body?.getEmail() ?: ""
            helper.zohoUser.displayName = body?.getDisplayName() ?: ""
            helper.zohoUser.firstName = body?.getFirstName() ?: ""
            helper.zohoUser.lastName = body?.getLastName() ?: ""
            // Checking by zuid stops the same account from being added twice.
            val user = LannoVoDBHandler.getUser(helper.zohoUser.zuid)
            if (user == null) {
                helper.deviceRegistration(activity,loginCallback)
            } else {
                Log.writeZennonixVerboseLog("Sign-in -> UInfo -> User available")
                // The stored access token is blanked before the duplicate is reported.
                val customPreference = PreferenceHelper.customPrefs(activity)
                PreferenceHelper.set(customPreference,
                                     "access_token", "")
                // user_already_added is a format string, and its placeholder gets the email, which
                // may be empty if the reply had none.
                loginCallback.onFailure(LoginStatus.GET_USER_INFO, String.format(activity.getString(R.string.user_already_added), helper.zohoUser.emailId), null)
            }
        } else {
            Log.writeZennonixVerboseLog("Sign-in -> UInfo -> Server down " + MyZohoUtil().getErrorMessage(activity, body as CommonResponse?))
            // The failure is recorded as a non-fatal with the response body and also sent to the
            // listener.
            MyZohoUtil().addNonFatal("Login failed: Get user info failure", body as CommonResponse?, activity)
            loginCallback.onFailure(LoginStatus.GET_USER_INFO, MyZohoUtil().getErrorMessage(activity, body as CommonResponse?), null)
        }

    }

    override fun onFailure(call: Call<UserInfoResponse?>, t: Throwable) {
        Analytics.addJAnalyticsEvent(
            jActionDescription = "get user info",
            jServiceStatus = "API failure",
            serviceType = "ACTION"
        )
        Analytics.addNonFatalException(t)
        // The listener gets the app's generic server error message, and the throwable goes only to
        // analytics.
        loginCallback.onFailure(LoginStatus.GET_USER_INFO, MyZohoUtil().getServerErrorMessage(activity), null)
    }
}
