package com.zoho.accounts.zohoaccounts

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Takes a temp token for the user, then opens the re-auth web session with it on the main thread;
 * a failed temp token reaches callback.
 */
internal class WebSessionHandlerGetTempTokenAndOpenReAuthAuthorizedSessionClosure(
    private val webSessionHandler: WebSessionHandler,
    private val context: Context,
    private val userData: UserData,
    private val params: JSONObject,
    private val callback: IAMTokenCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = webSessionHandler.getTempToken(context, userData)
        withContext(Dispatchers.Main) {
            val tempToken = if (response.isSuccess) response.json.optString("temp_token") else ""
            if (tempToken.isNotEmpty()) {
                webSessionHandler.openAuthorizedSession(context, userData, tempToken, params, callback)
            } else if (response.isSuccess) {
                callback.onTokenFailed(Util.errorFromString(response.json.optString("error")))
            } else {
                callback.onTokenFailed(response.errorCode)
            }
        }
    }
}
