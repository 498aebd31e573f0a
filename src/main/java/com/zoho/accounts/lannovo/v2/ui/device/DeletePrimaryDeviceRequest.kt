package com.zoho.accounts.lannovo.v2.ui.device

import app.account.CallbackHandler
import app.auth.flow.AccountSessionHelper
import app.callbacks2.MapResultListener
import app.dispatch5.MultiHandler
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import com.zoho.accounts.lannovo.v2.model.DeleteDeviceResponse
import com.zoho.accounts.lannovo.R
import retrofit2.Callback

/**
 * Deletes the primary device and has the server make the chosen secondary device primary in the
 * same call ("make_primary"); the answer goes to MultiHandler kind 13, which reloads the list on
 * 204 and reports errors through the CallbackHandler.
 */
class DeletePrimaryDeviceRequest(
    val secondaryDeviceToken: String,
    val primaryDeviceToken: String,
    val activity: DeviceListActivity,
    val callbackHandler: CallbackHandler
) : MapResultListener {

    override fun onResultMap(resultMap: HashMap<*, *>) {
        @Suppress("UNCHECKED_CAST")
        val headers = resultMap as HashMap<String, String>
        val nonce = System.currentTimeMillis().toString()
        val service = ApiClient.getClient(headers).create(ApiInterface::class.java)
        val deviceToken = AccountSessionHelper.getCurrentUser()?.deviceToken
        // With no current user nothing is sent and the failure is reported to the callback.
        if (deviceToken == null) {
            onError(activity.getString(R.string.something_went_wrong))
            return
        }
        val params = hashMapOf("device_token" to deviceToken, "nonce" to nonce, "make_primary" to secondaryDeviceToken)
        // MultiHandler is a raw retrofit Callback; kind 13 reads the DeleteDeviceResponse.
        @Suppress("UNCHECKED_CAST")
        val callback = MultiHandler(13, activity, callbackHandler) as Callback<DeleteDeviceResponse>
        service.deleteDevice("self", "self", primaryDeviceToken, params).enqueue(callback)
    }

    override fun onError(message: String?) {
        callbackHandler.showDeviceDeleteError(message)
    }
}
