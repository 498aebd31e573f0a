/*
 * Sends the server the user's answer to a sign-in push once request headers are ready, then hands
 * the reply to LoginHelperVerifySignInHeaderSuccessClosure1x1. headerSuccess signs the headers
 * with a fresh timestamp and builds an API client for this zuid. It then reads the stored user's
 * encrypted device token and the "notification" JSON extra of the launching activity. A
 * notification with a non-empty label takes the TP path, which adds a TOTP code; any other
 * notification takes the plain path. headerFailure logs the message and reports it to
 * commonListener.
 */
package com.zoho.accounts.lannovo.v2.network

import android.app.Activity

import com.google.gson.Gson
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.IAMNotification
import com.zoho.accounts.lannovo.v2.model.request.PushStatusUpdate
import com.zoho.accounts.lannovo.v2.model.request.PushStatusUpdateTP
import com.zoho.accounts.lannovo.v2.model.request.PushVerifyRequest
import com.zoho.accounts.lannovo.v2.model.request.PushVerifyRequestTP
import com.zoho.accounts.lannovo.v2.model.response.PushVerifyResponse
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

import retrofit2.Call

class LoginHelperVerifySignInClosure(
    private val zuid: String,
    private val baseURL: String?,
    private val activity: Activity,
    private val code: String,
    private val pushCategory: String,
    private val status: Int,
    private val modePref: Int,
    private val commonListener: CommonListener
) : LannoVoHeaderCallback {
    override fun headerSuccess(headers: HashMap<String, String>?) {
        val timeStamp = System.currentTimeMillis().toString()
        val myZohoUtil = MyZohoUtil()
        // The same timeStamp also goes into the query map below, so the signature and the query
        // carry one value; headers!! throws if the header callback supplied null.
        myZohoUtil.signatureHeader(timeStamp, headers!!)


        val apiInterface: ApiInterface = ApiClient.getClient(zuid, headers,baseURL)
            .create(ApiInterface::class.java)

        val currentUser = LannoVoDBHandler.getUser(zuid)
        val encrptedDeviceToken = currentUser.encryptedDeviceToken
        val zpushNotification = activity.intent.getStringExtra("notification")
        // Gson returns null for a null string, so a missing extra leaves iamNotification null and
        // the safe call below picks the plain branch.
        val iamNotification = Gson().fromJson(zpushNotification,IAMNotification::class.java)

        val queryMap = myZohoUtil.getQueryMap(timeStamp, encrptedDeviceToken)


        val verifyRequest: Call<PushVerifyResponse>
        var label = iamNotification?.label
        // A null or empty label selects the plain request.
        if(!label.isNullOrEmpty()) {
            //TP Request
            val secrets: TPASecrets = MyZohoUtil().getTPTOTPCode(iamNotification!!.zuid, label, iamNotification.app)!!

            var totp =  MyZohoUtil().getTOTPCode(secrets)

            // Strips spaces from the generated code, e.g. "123 456" becomes "123456".
            totp = totp.replace(" ", "")
            totp = totp.trim()

            verifyRequest = apiInterface.verifyPushTP(
                "self",
                "self",
                encrptedDeviceToken,
                queryMap,PushVerifyRequestTP(
                    PushStatusUpdateTP(status,
                        tokenId = code,
                        modePref =MyZohoUtil().getUser(zuid).preferredMode,
                        type = pushCategory,totpCode = totp)
                )
            )

        }
        else{
            verifyRequest = apiInterface.verifyPush(
                "self",
                "self",
                encrptedDeviceToken,
                queryMap,
                PushVerifyRequest(PushStatusUpdate(status, code, modePref, pushCategory))
            ) // Pass headers and data
        }

        // enqueue runs asynchronously, so headerSuccess returns before the reply arrives and the
        // result reaches commonListener through the closure.
        verifyRequest.enqueue(
            LoginHelperVerifySignInHeaderSuccessClosure1x1(
                activity, commonListener,zuid
            )
        )

    }

    override fun headerFailure(message: String?) {
        // zuid is appended so the logged non-fatal error names the account.
        Analytics.addNonFatalException(Throwable("$message $zuid"))
        commonListener.onFailure(message!!)
    }


}
