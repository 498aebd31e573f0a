/*
 * Turns the restrict sign-in setting on or off for the current user. Once headers arrive,
 * headerSuccess signs them and sends the requested flag with the stored fcm_id. On an accepted
 * reply it saves the flag into the local user record before telling the listener. Rejected
 * replies, transport failures and header failures all end in commonListener.onFailure with a
 * message. Transport failures are also sent to Analytics as an event and a non-fatal exception.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.request.RestrictLogout
import com.zoho.accounts.lannovo.v2.model.request.RestrictSigninRequest
import com.zoho.accounts.lannovo.v2.model.response.RestrictSigninResponse
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkUtilRestrictSignInClosure(
    private val context: Activity,
    private val isRestrictSignIn: Boolean,
    private val commonListener: CommonListener
) : LannoVoHeaderCallback {
    override fun headerSuccess(headers: HashMap<String, String>?) {
        // One timestamp is shared by the signature header and the query map, so both carry the
        // same value.
        val epochNowSeconds: String = System.currentTimeMillis().toString()
        MyZohoUtil().signatureHeader(epochNowSeconds, headers!!)

        val apiInterface: ApiInterface =
            ApiClient.getClient(headers).create(ApiInterface::class.java)
        // A missing fcm_id preference reads as the empty-string default.
        val fcmId = PreferenceHelper.customPrefs(context).getString("fcm_id","")!!

        apiInterface.restrictSignIn(
            "self",
            "self",
            fcmId,
            RestrictSigninRequest(
                RestrictLogout(
                    isRestrictSignIn
                )
            ),
            MyZohoUtil().getQueryMap(epochNowSeconds)
        ).enqueue(object : Callback<RestrictSigninResponse?> {
            override fun onResponse(
                call: Call<RestrictSigninResponse?>,
                response: Response<RestrictSigninResponse?>
            ) {
                // The user is read when the reply arrives, so the record current at that moment is
                // the one updated.
                val user = MyZohoUtil().getCurrentUser()
                val restrictSignInResponse = response.body()
                // Retrofit gives a null body for non-2xx replies, so isApiSuccess and
                // getErrorMessage must handle a null body.
                if (MyZohoUtil().isApiSuccess(context,"PUT",restrictSignInResponse)) {
                    // The local flag is set to the requested value that the server accepted.
                    user.isRestrictSignIn = isRestrictSignIn
                    // Persisting here keeps the database in step with the updated flag before
                    // listeners run.
                    LannoVoDBHandler.insertOrReplaceUser(user)
                    commonListener.onSuccess()
                } else {
                    commonListener.onFailure(MyZohoUtil().getErrorMessage(context, restrictSignInResponse))
                }
            }

            // Retrofit calls this only for transport errors such as no network. HTTP error codes
            // still arrive in onResponse.
            override fun onFailure(call: Call<RestrictSigninResponse?>, t: Throwable) {
                commonListener.onFailure(MyZohoUtil().getServerErrorMessage(context))
                Analytics.addJAnalyticsEvent("get token without refresh token", "API failure", "ACTION")
                Analytics.addNonFatalException(t)
            }

        })
    }

    /**
     * A header failure ends the flow before any request is sent.
     */
    override fun headerFailure(message: String?) {
        commonListener.onFailure(message!!)
    }
}
