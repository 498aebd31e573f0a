package app.phone

import android.app.Activity
import account.GetVerifyRecoveryNumberResponse
import app.auth.flow.AccountSessionHelper
import app.callbacks2.MapResultListener
import app.callbacks2.ResponseCallback
import app.login.AccountsApi
import app.login.ApiClientFactory
import com.zoho.accounts.lannovo.v2.model.request.VerifyMFAMobile
import com.zoho.accounts.lannovo.v2.model.request.VerifyRecoveryNumberRequest
import com.zoho.zennonix.crash.ZennonixNonFatals
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The second step of adding a backup mobile number: once the account headers are ready, the code
 * the user typed is sent for the number the first step returned (encryptedMobile). A status of 200
 * reports success to callback; anything else reports the server's message, or the generic error.
 */
class MobileVerifyCallback(
    private val code: String,
    private val encryptedMobile: String,
    private val activity: Activity,
    private val callback: ResponseCallback
) : MapResultListener {

    override fun onResultMap(map: HashMap<*, *>?) {
        // The same nonce and device token headers as the request that sent the code.
        val nonce = System.currentTimeMillis().toString()
        @Suppress("UNCHECKED_CAST")
        val api = ApiClientFactory.createDefault(map as HashMap<String, String>?)!!.create(AccountsApi::class.java)
        val deviceToken = AccountSessionHelper.getCurrentUser()?.encryptedDeviceToken
        val headers = hashMapOf("device_token" to deviceToken!!, "nonce" to nonce)
        val request = VerifyRecoveryNumberRequest(VerifyMFAMobile(code))
        api.updateMfaMobile("self", "self", encryptedMobile, headers, request)
            .enqueue(object : Callback<GetVerifyRecoveryNumberResponse> {
                override fun onResponse(
                    call: Call<GetVerifyRecoveryNumberResponse>,
                    response: Response<GetVerifyRecoveryNumberResponse>
                ) {
                    val body = response.body()
                    if (AccountSessionHelper.isResponseValid(AccountSessionHelper(), activity, "PUT", body) &&
                        body!!.statusCode == 200
                    ) {
                        callback.onSuccess()
                    } else {
                        val message = body?.message
                        callback.onFailure(if (message.isNullOrEmpty()) activity.getString(2131951797) else message)
                    }
                }

                override fun onFailure(call: Call<GetVerifyRecoveryNumberResponse>, t: Throwable) {
                    ZennonixNonFatals.a(t, null)
                    callback.onFailure(activity.getString(2131951797))
                }
            })
    }

    override fun onError(message: String?) {
        callback.onFailure(message.orEmpty())
    }
}
