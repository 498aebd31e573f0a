package com.zoho.accounts.lannovo.v2.network

import android.app.Activity
import android.content.Intent

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.listener.VerifyMfaListener
import com.zoho.accounts.lannovo.v2.model.DisableMfaRequest
import com.zoho.accounts.lannovo.v2.model.DisableModeUpdate
import com.zoho.accounts.lannovo.v2.model.SetupMfaResponse
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback to handle the request header preparation and API call for disabling MFA (Multi-Factor Authentication).
 * This class is used to handle the process of sending a request to disable MFA.
 *
 * @param activity The activity context that triggered the MFA disable action.
 * @param zohoUser The user whose MFA is being disabled.
 * @param helper LoginHelper instance to help with login-related operations.
 * @param verifyMfaListener Listener to notify about the success or failure of the MFA disable operation.
 */
class LoginHelperDisableMfaClosure internal constructor(private val activity: Activity,
                               private val zohoUser: ZohoUser,
                               private val helper: LoginHelper,
                               private val verifyMfaListener: VerifyMfaListener
): LannoVoHeaderCallback {

    /**
     * Called when the request headers are successfully retrieved.
     * It prepares the necessary data and headers for making the disable MFA API call.
     *
     * @param headers The headers to send along with the API request.
     */
    override fun headerSuccess(headers: HashMap<String, String>?) {
        // Retrieve the FCM (Firebase Cloud Messaging) ID from preferences.
        val fcmId = PreferenceHelper.customPrefs(activity).getString("fcm_id", "")

        // Get the current timestamp for signature generation.
        val updatedTime = System.currentTimeMillis().toString()

        // Generate the signature header for the request.
        val myZohoUtils = MyZohoUtil()
        // Signs headers in place; they must be signed before ApiClient.getClient is built from
        // them, and the same updatedTime also goes into the query map below.
        myZohoUtils.signatureHeader(updatedTime, headers!!)

        // Prepare the disable MFA request with updated data.
        val disableMfaRequest = DisableMfaRequest(DisableModeUpdate(0))

        // Make the API call to disable MFA.
        val api = ApiClient.getClient(zohoUser.zuid, headers).create(ApiInterface::class.java)
        // fcmId!! cannot throw for a missing key because the default is "", so an unset token is
        // sent as an empty string.
        val call = api.disableMFA("self", "self", fcmId!!, MyZohoUtil().getQueryMap(updatedTime, zohoUser.encryptedDeviceToken), disableMfaRequest)
        // Both outcomes of this call end in exactly one mfaSuccess or mfaFailure on
        // verifyMfaListener.
        call.enqueue(object : Callback<SetupMfaResponse> {

            // The analytics event is logged for every response, including ones that isApiSuccess
            // later rejects.
            override fun onResponse(call: Call<SetupMfaResponse>, response: Response<SetupMfaResponse>) {
                // Log analytics event indicating the success of the API call.
                Analytics.addJAnalyticsEvent(
                    "get token without refresh token",
                    "API success",
                    "ACTION"
                )

                // Get the response body.
                val responseData: SetupMfaResponse? = response.body()

                // Check if the response is successful using MyZohoUtil.
                val isApiSuccess = MyZohoUtil().isApiSuccess(
                    activity,
                    "PUT",
                    responseData
                )

                // The local user is changed only after the server confirms, so a rejected request
                // leaves the stored user unchanged.
                if (isApiSuccess) {
                    // Update the local user object.
                    zohoUser.isMfaDisabled = false
                    // Both flags are cleared and the whole user row is replaced before the sync
                    // starts, so the sync sees the updated state.
                    zohoUser.setupCompleted = false
                    // Persist updated user data to the database.
                    LannoVoDBHandler.insertOrReplaceUser(zohoUser)
                    // Launch the sync process using LoginHelper; the sync result always reports MFA success.
                    helper.launchSync(activity, false, object : LoginListener {

                        // The sync result type and intent are ignored; the caller only learns that
                        // MFA was disabled.
                        override fun onSuccess(type: LoginStatus, launchSyncIntent: Intent?) {
                            // Notify the caller that MFA has been successfully disabled.
                            verifyMfaListener.mfaSuccess()
                        }

                        // The server has already applied the change, so a failed sync does not
                        // undo it and is not reported as an error.
                        override fun onFailure(type: LoginStatus, message: String, launchSyncIntent: Intent?) {
                            // A failed sync is still reported as a successful MFA disablement.
                            verifyMfaListener.mfaSuccess()
                        }
                    })
                } else {
                    // API failure case, notify the listener with an error message.
                    val errorMessage = MyZohoUtil().getErrorMessage(activity, responseData)
                    // Nothing in the local user was changed on this path.
                    verifyMfaListener.mfaFailure(errorMessage)
                }
            }

            // A transport failure leaves zohoUser and the database unchanged.
            override fun onFailure(call: Call<SetupMfaResponse>, t: Throwable) {
                // Notify the listener about the failure with a general error message.
                val errorMessage = MyZohoUtil().getServerErrorMessage(activity)
                // The throwable is dropped here; it is neither logged nor sent to analytics,
                // unlike in the registration callbacks.
                verifyMfaListener.mfaFailure(errorMessage)
            }
        })
    }

    /**
     * Called when there is a failure in retrieving the request headers.
     * It notifies the listener with a failure message.
     *
     * @param message The error message to notify the listener about the failure.
     */
    override fun headerFailure(message: String?) {
        // Notify the listener about the failure.
        verifyMfaListener.mfaFailure(message!!)
    }

}
