/*
 * Handles a token found invalid. An invalid mobile code sends a local broadcast with action
 * logout_bcoz_invalid_mobile_code, and the callback is not told in that branch. Any other status
 * reports the server connect error string to headerFailure.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken

internal suspend fun invalidTokenHeaderFailure(token: IAMToken?, context: Context, callback: LannoVoHeaderCallback) {
    // A null token throws here before either branch runs.
    if (token!!.status == IAMErrorCodes.invalid_mobile_code) {
        Log.writeZennonixVerboseLog("NetworkUtil => getHeaderParam =>  else => else => else=> not isValidToken => LOG_OUT_BCOZ_INVALID_MOBILE_CODE") //No I18N
        val intent = Intent("logout_bcoz_invalid_mobile_code") //No I18N
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    } else {
        Log.writeZennonixVerboseLog("NetworkUtil => getHeaderParam =>  else => else => else=> not isValidToken => server_connect_error_message") //No I18N
        callback.headerFailure(context.getString(R.string.server_connect_error_message))
    }
}
