/*
 * Handles the refresh-token reply in the migration chain. A usable reply stores the new access
 * token, then starts a signed launch-sync request that carries the saved push token and passes its
 * result to SyncResponseCallback. An unusable reply is sorted by its OAuth error.
 * invalid_mobile_code logs the user out, and inactive_refreshtoken with an incToken is handed to
 * the helper. Everything else ends in commonListener.onFailure plus an analytics event. A
 * transport failure reports a generic server error.
 */
package com.zoho.accounts.lannovo.v2.network

import android.app.Activity
import android.content.Context
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.LoginTokenResponse
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.Log.writeZennonixVerboseLog
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import org.apache.commons.codec.binary.Base32
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginTokenCallback(
    private var activity: Activity,
    var helper: LoginHelper,
    var commonListener: CommonListener
) : Callback<LoginTokenResponse> {

    override fun onResponse(
        call: Call<LoginTokenResponse>,
        response: Response<LoginTokenResponse>
    ) {

        writeZennonixVerboseLog("Mig:AT Thump")
        val loginTokenResponse = response.body()
        // A null body or a missing accessToken goes to the failure branch.
        if (loginTokenResponse != null && loginTokenResponse.error.isNullOrEmpty() && !loginTokenResponse.accessToken.isNullOrEmpty()) {
            writeZennonixVerboseLog("Mig:AT Thump: Server up")

            // The token is stored under access_token in the application-context preferences before
            // the sync request is built.
            val pref = PreferenceHelper.customPrefs(LannoVoApplication.context)
            PreferenceHelper.set(
                pref,
                "access_token",
                loginTokenResponse.accessToken
            )

            val resourceName = "self"
            val deviceId = "self"

            // One timestamp string feeds both the signature header and the Base32 query map, so
            // both are computed from the same value.
            val timestamp = System.currentTimeMillis().toString()
            // fcm_id is read from the activity's preferences, where LoginHelperV2syncClosure
            // stores it before sending the token request.
            val fcmId = PreferenceHelper.customPrefs(activity).getString(
                "fcm_id", ""
            )
            //  Retrofit call
            val apiClient = ApiClient.getClient(MyZohoUtil().signatureHeader(timestamp))
                .create(ApiInterface::class.java)
            val signatureQueryParam = MyZohoUtil().getBase32EncodedQueryMap(timestamp)
            // Both the resource and the device path values are the literal self, and the push
            // token is Base32-encoded before it is sent.
            val getOTPCall =
                apiClient.launchSync(
                    resourceName,
                    deviceId,
                    Base32().encodeAsString(fcmId?.toByteArray()),
                    signatureQueryParam
                )
            getOTPCall.enqueue(SyncResponseCallback(activity, commonListener, helper))
        } else {
            writeZennonixVerboseLog("Mig:AT Down: Server Down: " + loginTokenResponse?.error)
            // This branch clears local data and logs out without calling commonListener.
            if (loginTokenResponse?.error == IAMErrorCodes.invalid_mobile_code.toString()) {
                MyZohoUtil().removeAndClearDataAndLogoutUser(activity)
            } else {
                if (loginTokenResponse?.error == IAMErrorCodes.inactive_refreshtoken.toString()) {
                    val incToken = loginTokenResponse?.incToken

                    writeZennonixVerboseLog("Mig:AT Down: Server Down: Inc Token")
                    // Without an incToken, the inactive-refresh-token case falls back to the same
                    // error reporting as other OAuth errors.
                    if (incToken != null) {
                        writeZennonixVerboseLog("Mig:AT Down: Server Down: Inc Token Up")
                        helper.handleInactiveRefreshToken(activity, incToken, commonListener)
                    } else {
                        writeZennonixVerboseLog("Mig:AT Down: Server Down: Inc Token Down")
                        commonListener.onFailure(
                            MyZohoUtil().getOauthErrorMessage(activity as Context, loginTokenResponse?.error ?: ""))
                        Analytics.addJAnalyticsEvent("get token with refresh token", "API response null", "ACTION")
                    }
                } else {
                    writeZennonixVerboseLog("Mig:AT Down: Server Down: Else")

                    commonListener.onFailure(
                        MyZohoUtil().getOauthErrorMessage(activity as Context, loginTokenResponse?.error ?: ""))
                    Analytics.addJAnalyticsEvent("get token with refresh token", "API response null", "ACTION")
                }
            }
        }
    }

    override fun onFailure(call: Call<LoginTokenResponse>, t: Throwable) {

        writeZennonixVerboseLog("Mig:AT Down: Local Down: " + t.message)
        // The Throwable's message is only logged; the listener gets the generic server error text.
        commonListener.onFailure(MyZohoUtil().getServerErrorMessage(activity))
        Analytics.addJAnalyticsEvent("get token with refresh token", "API failure", "ACTION")
        Analytics.addNonFatalException(t)
    }
}
