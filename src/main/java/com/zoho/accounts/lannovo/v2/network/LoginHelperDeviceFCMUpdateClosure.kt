package com.zoho.accounts.lannovo.v2.network

import android.app.Activity
import android.os.Build

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.request.DeviceUpdate
import com.zoho.accounts.lannovo.v2.model.request.DeviceUpdateRequest
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

import java.util.HashMap

/**
 * A callback class responsible for updating the device's FCM (Firebase Cloud Messaging) token to the server.
 * This class is invoked to update the device's new FCM token after a successful header callback. It makes a network
 * request to the server with the device's updated FCM token and other relevant information, such as the SDK version
 * and device model.
 *
 * @param newFcmId The new FCM token to be updated on the server.
 * @param helper LoginHelper instance to help with login-related operations.
 * @param activity The activity context in which the login operation occurs.
 * @param commonListener A callback to report the success or failure of the update operation.
 */
class LoginHelperDeviceFCMUpdateClosure internal constructor(private val newFcmId: String,
                              private val helper: LoginHelper,
                              private val activity: Activity,
                              private val commonListener: CommonListener
): LannoVoHeaderCallback {

    /**
     * Called after a successful header callback. This method prepares the device data to be sent to the server,
     * including the device's new FCM token and relevant device details, and sends the data via the LoginHelper.
     *
     * @param headers A HashMap containing the headers to be included in the request.
     */
    override fun headerSuccess(headers: HashMap<String, String>?) {
        // The same timestamp string is used for the signature header and passed on to
        // deviceUpdate, so the signed time and the sent time always match; taking a second reading
        // later would give two different values.
        val updatedTime = System.currentTimeMillis().toString()

        // Add signature header to the request headers
        val myZohoUtil: MyZohoUtil = MyZohoUtil()
        // Throws NullPointerException if headers is null, before any device data is gathered or
        // any request is sent, so commonListener is never called in that case.
        myZohoUtil.signatureHeader(updatedTime,headers!!)

        // Retrieve the base32 encoded version of the device model
        val fingerPrint = MyZohoUtil().getBase32EncodedString(Build.MODEL)

        // Get the Android SDK version
        val androidVersion = Build.VERSION.SDK_INT.toString()

        // Get the device model
        val deviceModel = Build.MODEL

        // Get the new FCM token
        val fcmId = newFcmId

        //Get the version name from Zoho Util
        val versionName = MyZohoUtil().getVersionName()

        // Prepare the device update data object to be sent in the request
        val deviceUpdateData = DeviceUpdate(androidVersion, deviceModel, fcmId, fingerPrint, versionName )

        // Wrap the device update data in a request object
        val deviceUpdateRequest = DeviceUpdateRequest(deviceUpdateData)

        // Send the device update data to the server using LoginHelper
        helper.deviceUpdate(activity, deviceUpdateRequest, updatedTime, headers, commonListener)
    }

    /**
     * Called if there is a failure in header processing. This method handles the failure case by invoking
     * the onFailure method on the provided commonListener.
     *
     * @param message The failure message describing the reason for the failure.
     */
    override fun headerFailure(message: String?) {
        // Invoke the failure callback on the commonListener
        commonListener.onFailure(message!!)
    }
}
