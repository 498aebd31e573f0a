/*
 * Builds a form POST to the accounts server's inactive-token endpoint once the request headers are
 * ready, and passes the response to the SDK's activate-token handler. Both thread branches call
 * handleActivateTokenResponse on the thread that started the flow. A failed header fetch skips the
 * request and reports its code to the shared token callback.
 */
package com.zoho.accounts.zohoaccounts

import android.net.Uri
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

class ActivateTokenHeaderHandler(val sdk: IAMOAuth2SDKImpl) : HeaderHandler {
    override fun onHeaderFetchComplete(headers: HashMap<String, String>) {
        val params:HashMap<String,String> = HashMap()
        params.put("new_verify","true")
        // The static user data must be set, because the URL below dereferences it with !!.
        IAMOAuth2SDKImpl.userData?.let { userData ->
            if (userData.requiresClientId) {
                // The caller's headers map is changed in place, so the client id travels with the
                // POST.
                headers.put("X-Client-Id",IAMConfig.getInstance().cid)
            }
        }
        var url = URLUtils.appendParams(
            Uri.parse(IAMOAuth2SDKImpl.userData!!.accountsBaseURL + "/oauth/v2/internal/inactive/token"),
            hashMapOf(Pair("handshakeId", null))
        ).toString()

        // On the main thread the request runs on IO and the result is delivered back on Main
        if (Util.isOnMainThread()){
            GlobalScope.launch(Dispatchers.IO) {
                val response:IAMNetworkResponse? = NetworkingUtil.getInstance(sdk.context)?.postForm(
                    url, params,
                    headers
                )
                withContext(Dispatchers.Main){
                    sdk.handleActivateTokenResponse(response)
                }
            }
        }else{
            val response:IAMNetworkResponse? = NetworkingUtil.getInstance(sdk.context)?.postForm(
                url, params,
                headers
            )
            // Off the main thread the network call blocks the calling thread until the response
            // arrives.
            sdk.handleActivateTokenResponse(response)
        }
    }

    /**
     * No request is sent, and the error is dropped if no token callback is registered.
     */
    override fun onError(code: IAMErrorCodes?) {
        IAMOAuth2SDKImpl.tokenCallback?.onError(code)
    }
}
