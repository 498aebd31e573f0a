/*
 * Interprets the PUT sign-in verification reply and reduces it to a single commonListener call. A
 * successful response with code D101 yields onSuccess. Every other outcome reports a non-fatal
 * with the ZUID appended, then hands the listener either an error message or, for two codes, the
 * raw code itself.
 */
package com.zoho.accounts.lannovo.v2.network

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.response.PushVerifyResponse
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginHelperVerifySignInHeaderSuccessClosure1x1 (private val activity: Activity, private val commonListener: CommonListener, private val zuid: String): Callback<PushVerifyResponse> {
    override fun onResponse(call: Call<PushVerifyResponse>, response: Response<PushVerifyResponse>) {
        val verifySignInResponse = response.body()

        if (MyZohoUtil().isApiSuccess(activity, "PUT", verifySignInResponse)) {
            // A success response whose code is not D101 still counts as a failure.
            if (verifySignInResponse?.code!! == "D101") {
                commonListener.onSuccess()
            } else {
                Analytics.addNonFatalException(Throwable(MyZohoUtil().getErrorMessage(activity, verifySignInResponse)+ " " +zuid))
               commonListener.onFailure(MyZohoUtil().getErrorMessage(activity, verifySignInResponse))
            }
        } else {
            Analytics.addNonFatalException(Throwable(MyZohoUtil().getErrorMessage(activity, verifySignInResponse)+ " " +zuid))
            // Only the first error entry is checked. For R303 or SI508 the listener receives the
            // code string instead of a message, so callers can branch on it.
            if (verifySignInResponse?.error?.getOrNull(0)?.code == "R303" || verifySignInResponse?.error?.getOrNull(0)?.code == "SI508") {
                commonListener.onFailure(verifySignInResponse?.error?.getOrNull(0)?.code!!)
            } else {
                commonListener.onFailure(MyZohoUtil().getErrorMessage(activity, verifySignInResponse))
            }
        }
    }

    override fun onFailure(call: Call<PushVerifyResponse>, t: Throwable) {
        Analytics.addNonFatalException(t)
        // Falls back to the Throwable's description when it has no message, so commonListener is
        // always called.
        commonListener.onFailure(t.message ?: t.toString())

    }
}
