package com.zoho.accounts.lannovo.v2.network

import android.app.Activity
import android.os.Build

import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.DeviceRegistration
import com.zoho.accounts.lannovo.v2.model.DeviceRegistrationInfo
import com.zoho.accounts.lannovo.v2.model.DeviceRegistrationResponse
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback class responsible for handling the device registration process once the header is successfully obtained.
 *
 * This class is used to make an API call to register the device with the server. It is invoked once the header is
 * successfully retrieved, and it uses the data (such as device metadata, model, etc.) to create the request
 * body for the device registration.
 *
 * @param activity The activity context.
 * @param helper The LoginHelper instance to help with login-related operations.
 * @param loginCallback The LoginListener instance to handle the success or failure of the login process.
 */
class LoginHelperDeviceRegisterClosure internal constructor(
    private val activity: Activity,
    private val helper: LoginHelper,
    private val loginCallback: LoginListener
): LannoVoHeaderCallback {

    /**
     * Called when the header is successfully retrieved.
     *
     * This method prepares the request body and makes an API call to register the device with the backend.
     * It gathers relevant device information like the FCM ID and device model, and sends them to the server.
     *
     * After making the API call, it sets up the response callback to handle the result of the registration.
     *
     * @param headers The headers to be sent along with the API request, containing authentication and other metadata.
     */
    override fun headerSuccess(headers: HashMap<String, String>?) {
        // Retrieve FCM ID from shared preferences
        val fcmId = PreferenceHelper.customPrefs(activity).getString("fcm_id", "")!!

        // Encode device model as a base32 string
        val fingerPrint = MyZohoUtil().getBase32EncodedString(Build.MODEL)

        // Record the time of the header retrieval
        val updatedTime = System.currentTimeMillis().toString()

        // Retrieve the stored key from shared preferences
        val pKey = PreferenceHelper.customPrefs(activity).getString("pkey", "")!!

        // Retrieve device information (package name, SDK version, etc.)
        val applicationId = activity.packageName
        // SDK_INT is sent as a decimal string, e.g. 34 becomes "34".
        val sdkVersion = Build.VERSION.SDK_INT.toString()
        // Named brand, but it holds Build.MODEL, the same value that is base32 encoded above as
        // the fingerprint.
        val brand = Build.MODEL

        //Get the version name from Zoho Util
        val versionName = MyZohoUtil().getVersionName()

        // Device metadata for registration
        val deviceType = 1
        // deviceType and appName are fixed here, so every registration made through this class
        // sends 1 and "Dev" whatever build is running.
        val appName = "Dev"

        // Create a DeviceRegistrationInfo object with the device details
        val deviceRegistrationInfo = DeviceRegistrationInfo(
            applicationId,
            pKey,
            fingerPrint,
            fcmId,
            sdkVersion,
            brand,
            deviceType,
            appName,
            versionName
        )

        // Create a DeviceRegistration object with the device registration info
        val deviceRegistration = DeviceRegistration(deviceRegistrationInfo)

        // Generate the signature header for the request
        val myZohoUtil = MyZohoUtil()
        // Must run before ApiClient.getClient(headers), because the client is built from this map;
        // headers!! throws if it is null, after preferences have already been read.
        myZohoUtil.signatureHeader(updatedTime, headers!!)

        // Make an API call to register the device
        val apiService = ApiClient.getClient(headers).create(ApiInterface::class.java)
            .deviceRegistration("self", "self", deviceRegistration)

        // Enqueue the API call and set up a callback to handle the response
        apiService.enqueue(object : Callback<DeviceRegistrationResponse> {

            // Success is decided by isApiSuccess on the body, not by the HTTP status, so a null
            // body goes to that check as well; on success the sync is started with true, unlike
            // LoginHelperDeviceRegistrationClosure, which passes false.
            override fun onResponse(
                call: Call<DeviceRegistrationResponse>,
                response: Response<DeviceRegistrationResponse>
            ) {
                // Get the body of the response
                val responseData = response.body()

                // Check if the API call was successful
                if (MyZohoUtil().isApiSuccess(activity, "POST", responseData)) {
                    // Log the success message
                    Log.writeZennonixVerboseLog("Sign-in -> DevReg -> Server up")

                    // Proceed to launch the sync
                    helper.launchSync(activity, true, loginCallback)
                } else {
                    // Log the error message
                    Log.writeZennonixVerboseLog("Sign-in -> DevReg -> Server down ${MyZohoUtil().getErrorMessage(activity, responseData)}")

                    // Add a non-fatal exception with the error message
                    MyZohoUtil().addNonFatal("Login failed: Register device failure", responseData, activity)

                    // Invoke the failure callback with the error message
                    loginCallback.onFailure(LoginStatus.REGISTER_DEVICE, MyZohoUtil().getErrorMessage(activity, responseData), null)
                }
            }

            // Called for transport-level failures only; the user sees the generic server error
            // text while the Throwable goes only to the log and analytics.
            override fun onFailure(
                call: Call<DeviceRegistrationResponse>,
                t: Throwable
            ) {
                // Log the failure message
                Log.writeZennonixVerboseLog("Sign-in -> DevReg -> Client down ${t.message}")

                // Add a non-fatal exception for the failure
                Analytics.addNonFatalException(t)

                // Invoke the failure callback with the server error message
                loginCallback.onFailure(LoginStatus.REGISTER_DEVICE, MyZohoUtil().getServerErrorMessage(activity), null)
            }
        })
    }

    /**
     * Called when the header retrieval fails.
     *
     * This method is triggered if the header could not be retrieved successfully.
     * It notifies the login listener about the failure.
     *
     * @param message The error message indicating why the failure occurred.
     */
    override fun headerFailure(message: String?) {
        // Notify the loginCallback about the failure
        loginCallback.onFailure(LoginStatus.REGISTER_DEVICE, message!!, null)
    }

}
