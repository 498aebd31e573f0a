package com.zoho.accounts.lannovo.v2.network

import android.app.Activity
import android.os.Build

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.request.DeviceUpdate
import com.zoho.accounts.lannovo.v2.model.request.DeviceUpdateRequest
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper

import java.util.HashMap

/**
 * A callback class responsible for sending the device details (device model, SDK version, stored FCM token
 * and app version) to the server after a successful header callback.
 *
 * @param activity The activity context in which the login operation occurs.
 * @param helper LoginHelper instance to help with login-related operations.
 * @param commonListener A callback to report the success or failure of the update operation.
 */
class LoginHelperDeviceNameUpdateClosure internal constructor(private val activity: Activity,
                               private val helper: LoginHelper,
                               private val commonListener:CommonListener
): LannoVoHeaderCallback {

    /**
     * Called after a successful header callback. This method is responsible for preparing the device data
     * that will be sent to the server, including the device model, FCM token, and other device details.
     *
     * @param headers A HashMap containing the headers to be included in the request.
     */
    override fun headerSuccess(headers: HashMap<String, String>?) {

        // Get the current timestamp
        val updatedTime = System.currentTimeMillis().toString()

        // Add signature header to the request headers
        val myZohoUtil: MyZohoUtil = MyZohoUtil()
        // The signature is added to headers in place before they are handed to deviceUpdate, so
        // this call must stay ahead of the request; headers!! throws if the header callback
        // delivered null.
        myZohoUtil.signatureHeader(updatedTime,headers!!)

        // Retrieve the base32 encoded version of the device model
        val fingerPrint = MyZohoUtil().getBase32EncodedString(Build.MODEL)

        // Get the FCM token from shared preferences, with a default empty string value if not found
        val fcmId = PreferenceHelper.customPrefs(activity)
            .getString("fcm_id", "")!!

        // Get the Android SDK version
        val androidVersion = Build.VERSION.SDK_INT.toString()

        // Get the device model
        val deviceModel = Build.MODEL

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
