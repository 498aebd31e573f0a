package com.zoho.accounts.lannovo.v2.network

import android.app.Activity

import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.model.DeviceRegistrationResponse
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback class for handling the response of the device registration process.
 *
 * This class implements the Retrofit Callback interface to handle
 * the response of the API call made for registering the device.
 *
 * @param activity The activity context.
 * @param helper The LoginHelper instance to help with login-related operations.
 * @param loginCallback The LoginListener instance to handle the success or failure of the login process.
 */
class LoginHelperDeviceRegistrationClosure internal constructor(
    private val activity: Activity,
    private val helper: LoginHelper,
    private val loginCallback: LoginListener
): Callback<DeviceRegistrationResponse> {

    /**
     * Called when a response is received from the API call.
     *
     * This method is invoked when the server responds. It checks if the API call
     * was successful or not and proceeds accordingly.
     *
     * If the response is successful, it launches the sync.
     * If there's an error, it logs the error and invokes the failure callback.
     *
     * @param call The Retrofit call object.
     * @param response The response from the server.
     */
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
            helper.launchSync(activity, false, loginCallback)
        } else {
            // Log the error message
            Log.writeZennonixVerboseLog("Sign-in -> DevReg -> Server down ${MyZohoUtil().getErrorMessage(activity, responseData)}")

            // Add a non-fatal exception with the error message
            MyZohoUtil().addNonFatal("Login failed: Register device failure", responseData, activity)

            // Invoke the failure callback with the error message
            loginCallback.onFailure(LoginStatus.REGISTER_DEVICE, MyZohoUtil().getErrorMessage(activity, responseData), null)
        }
    }

    /**
     * Called when the API call fails (e.g., due to network issues or other errors).
     *
     * This method is invoked when there's a failure in making the API call.
     * It logs the failure reason and calls the failure callback with a server error message.
     *
     * @param call The Retrofit call object.
     * @param t The throwable representing the failure that occurred.
     */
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

}
