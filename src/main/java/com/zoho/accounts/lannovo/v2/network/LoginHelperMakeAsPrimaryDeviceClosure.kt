/*
 * Sends the request that marks this device as primary once signed headers are available, then
 * hands the reply to MakePrimaryDeviceResponseCallback. headerSuccess signs the headers with a
 * fresh timestamp, builds an API client from them and enqueues makePrimary for the given device
 * token. headerFailure reports the generic server error message to the same listener.
 */
package com.zoho.accounts.lannovo.v2.network

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.MakeAsPrimaryDevice
import com.zoho.accounts.lannovo.v2.model.Primary
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import java.util.HashMap

class LoginHelperMakeAsPrimaryDeviceClosure(
    private val deviceToken: String,
    private val activity: Activity,
    private val loginHelper: LoginHelper,
    private val commonListener: CommonListener
) : LannoVoHeaderCallback {
    override fun headerSuccess(headers: HashMap<String, String>?) {
        val ts = System.currentTimeMillis().toString()
        // The same ts string feeds both the signature and the query map below, so both must come
        // from this one value.
        MyZohoUtil().signatureHeader(ts, headers!!)
        val api: ApiInterface = ApiClient.getClient(headers)
            .create(ApiInterface::class.java)
        val primary = MakeAsPrimaryDevice(Primary(true, 2))
        val call = api.makePrimary(
            "self",
            "self",
            deviceToken,
            primary,
            MyZohoUtil().getQueryMap(ts)
        )
        call.enqueue(
            MakePrimaryDeviceResponseCallback(
                activity,
                loginHelper,
                commonListener
            )
        )
    }

    override fun headerFailure(message: String?) {
        commonListener.onFailure(MyZohoUtil().getServerErrorMessage(activity))
    }
}
