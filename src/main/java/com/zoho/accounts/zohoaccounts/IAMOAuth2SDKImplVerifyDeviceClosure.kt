/*
 * Once request headers are ready, posts a device-verification form to the accounts server's
 * /oauth/mobile/verify path and reports the outcome to a SendActivatedTokenCallback.
 * Util.useCoroutines decides where this runs: on a launched global coroutine, with the post on IO
 * and the callback on Main, or directly on the calling thread. A response that has both an error
 * key and an inc_token yields that token, and any other JSON reports onTokenError.
 */
package com.zoho.accounts.zohoaccounts

import android.net.Uri
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IAMOAuth2SDKImplVerifyDeviceClosure(
  private val impl: IAMOAuth2SDKImpl,
  private val sendActivatedTokenCallback: SendActivatedTokenCallback
) : HeaderHandler {
  override fun onHeaderFetchComplete(headers: HashMap<String, String>) {
    val formParams: HashMap<String, String> = HashMap<String, String>()
    // The client id header is added only when the stored user data asks for it, and it goes into
    // the caller's header map.
    if (IAMOAuth2SDKImpl.userData?.needsClientId == true) headers["X-Client-Id"] = IAMConfig.getInstance().cid!!
    formParams["deviceType"] = "1"
    formParams["redirect_uri"] = IAMConfig.getInstance().redirectUrl!!
    val verifyRequestUrl: String = Uri.parse(IAMOAuth2SDKImpl.userData!!.accountsBaseUrl + "/oauth/mobile/verify").toString()
    if (Util.useCoroutines()) {
      GlobalScope.launch {
        val iamNetworkResponse = withContext(Dispatchers.IO) { NetworkingUtil.getInstance(impl.context)?.postForm(verifyRequestUrl, formParams, headers) }
        val json = iamNetworkResponse?.json
        withContext(Dispatchers.Main) {
          if (json!!.has("error") && json.has("inc_token")) {
            sendActivatedTokenCallback.onTokenReceived(json.optString("inc_token"))
          } else {
            sendActivatedTokenCallback.onTokenError()
          }
        }
      }
    } else {
      val iamNetworkResponse = NetworkingUtil.getInstance(impl.context)?.postForm(verifyRequestUrl, formParams, headers)
      val json = iamNetworkResponse?.json
      if (json!!.has("error") && json.has("inc_token")) {
        sendActivatedTokenCallback.onTokenReceived(json.optString("inc_token"))
      } else {
        sendActivatedTokenCallback.onTokenError()
      }
    }
  }

  override fun onHeaderFetchFailed(codes: IAMErrorCodes?) {
    // The error code is read from the callback's own JSON, not from the codes passed in.
    IAMOAuth2SDKImpl.tokenCallback!!.onFailure(Util.toErrorCode(sendActivatedTokenCallback.json.optString("error")))
  }
}
