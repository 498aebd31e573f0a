package com.zoho.accounts.lannovo.v2.utils

import com.zoho.accounts.lannovo.v2.exception.LannoVoException
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.zohoaccounts.IAMToken

internal suspend fun validTokenHeaderSuccess(callback: LannoVoHeaderCallback, token: IAMToken?) {
    try {
        Log.writeZennonixVerboseLog("NetworkUtil => getHeaderParam => else => if => isValidToken => tyr") //No I18N
        // A thrown LannoVoException is only logged, so the callback gets neither success nor
        // failure.
        callback.headerSuccess(MyZohoUtil().getHeaderToken(token!!.getToken()))
    } catch (e: LannoVoException) {
        Log.writeZennonixVerboseLog("NetworkUtil => getHeaderParam =>  else => if => isValidToken => catch =>  ${e.message} => $e") //No I18N
        e.printStackTrace()
    }
}
