/*
 * Handles the make-primary reply. When isApiSuccess accepts the body as a PUT result, it launches
 * a sync and lets LoginHelperMakeAsPrimaryDeviceHeaderSuccessOnResponseClosure1x1x1 report to the
 * listener. Otherwise it passes the server's error message to onFailure. Transport failures
 * produce the generic server error message.
 */
package com.zoho.accounts.lannovo.v2.network

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.MakeAsPrimaryDeviceResponse
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MakePrimaryDeviceResponseCallback(
    private val activity: Activity,
    private val loginHelper: LoginHelper,
    private val commonListener: CommonListener
) : Callback<MakeAsPrimaryDeviceResponse> {
    override fun onResponse(
        call: Call<MakeAsPrimaryDeviceResponse>,
        response: Response<MakeAsPrimaryDeviceResponse>
    ) {
        // The body may be null on an error status; that null is passed to both isApiSuccess and
        // getErrorMessage.
        val commonResponse: CommonResponse? = response.body()
        if (MyZohoUtil().isApiSuccess(activity, "PUT", commonResponse)) {
            loginHelper.launchSync(
                activity,
                false,
                LoginHelperMakeAsPrimaryDeviceHeaderSuccessOnResponseClosure1x1x1(commonListener)
            )
        } else {
            commonListener.onFailure(
                MyZohoUtil().getErrorMessage(activity, commonResponse)
            )
        }
    }

    override fun onFailure(call: Call<MakeAsPrimaryDeviceResponse>, t: Throwable) {
        commonListener.onFailure(MyZohoUtil().getServerErrorMessage(activity))
    }
}
