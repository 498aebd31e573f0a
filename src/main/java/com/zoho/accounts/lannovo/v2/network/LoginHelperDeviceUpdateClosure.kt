package com.zoho.accounts.lannovo.v2.network

import android.app.Activity

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.response.DeviceUpdateResponse
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback class to handle the response from the device update API call.
 *
 * @param activity The activity context in which the update operation occurs.
 * @param commonListener A listener to report the success or failure of the update operation.
 */
class LoginHelperDeviceUpdateClosure internal constructor(
    private val activity: Activity,
    private val commonListener: CommonListener
): Callback<DeviceUpdateResponse> {

    /**
     * Callback method for handling a response from the API.
     *
     * @param call The Retrofit call object.
     * @param response The Retrofit response object containing the server's response data.
     */
    override fun onResponse(
        call: Call<DeviceUpdateResponse>,
        response: Response<DeviceUpdateResponse>
    ) {
        // Extract the body of the response
        val responseData = response.body()

        // Verify if the response is a successful API call
        if (MyZohoUtil().isApiSuccess(activity, "PUT", responseData)) {
            // Log success and notify the listener
            Log.writeZennonixVerboseLog("Mig:Dev update => deviceUpdate => Success")
            // Success is judged from the parsed body through isApiSuccess with "PUT", not from the
            // HTTP status alone.
            commonListener.onSuccess()
        } else {
            // Log the failure and notify the listener with an error message
            Log.writeZennonixVerboseLog("Mig:Dev update => deviceUpdate => API Failure => $responseData")
            // A null body, such as an HTTP error response, falls into this branch and
            // getErrorMessage receives null.
            commonListener.onFailure(MyZohoUtil().getErrorMessage(activity, responseData))
        }
    }

    /**
     * Callback method for handling failures during API call.
     *
     * @param call The Retrofit call object.
     * @param t The error thrown during the API call.
     */
    override fun onFailure(
        call: Call<DeviceUpdateResponse>,
        t: Throwable
    ) {
        // Log the failure and notify the listener with a server error message
        Log.writeZennonixVerboseLog("Mig:Dev update => deviceUpdate => onFailure => ${t.message}")
        // Network or conversion failures report a generic server message, and the throwable text
        // appears only in the log.
        commonListener.onFailure(MyZohoUtil().getServerErrorMessage(activity))
    }

}
