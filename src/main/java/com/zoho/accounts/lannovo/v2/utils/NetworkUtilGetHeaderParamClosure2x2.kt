package com.zoho.accounts.lannovo.v2.utils

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread step of getHeaderParam(zuid, context, callback) for a token that is not valid. With
 * no activity at hand, a user the server no longer knows is logged out through the same
 * "logout_bcoz_invalid_mobile_code" broadcast that getHeaderParam sends for a missing user; every
 * other status is reported to the callback.
 */
internal class NetworkUtilGetHeaderParamClosure2x2(
        private val accessToken: IAMToken?,
        private val applicationContext: Context,
        private val callback: LannoVoHeaderCallback): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (accessToken!!.status) {
            IAMErrorCodes.invalid_mobile_code, IAMErrorCodes.no_user -> {
                Log.writeZennonixVerboseLog("NetworkUtil => getHeaderParam => LOG_OUT_BCOZ_INVALID_MOBILE_CODE")
                val intent = Intent("logout_bcoz_invalid_mobile_code")
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
            }
            IAMErrorCodes.access_denied -> {
                callback.headerFailure(applicationContext.getString(R.string.multiple_request_error))
            }
            else -> {
                Analytics.addNonFatalException(accessToken.status.getTrace())
                callback.headerFailure(applicationContext.getString(R.string.server_connect_error_message))
            }
        }
    }
}
