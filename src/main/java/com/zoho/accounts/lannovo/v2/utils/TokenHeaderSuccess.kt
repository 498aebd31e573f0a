package com.zoho.accounts.lannovo.v2.utils

import com.zoho.accounts.lannovo.v2.exception.LannoVoException
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.zohoaccounts.IAMToken

internal suspend fun tokenHeaderSuccess(callback: LannoVoHeaderCallback, token: IAMToken?) {
    // Only LannoVoException is caught. A null token throws past it, and the callback hears
    // nothing.
    try {
        callback.headerSuccess(MyZohoUtil().getHeaderToken(token!!.getToken()))
    } catch (e: LannoVoException) {
        e.printStackTrace()
    }
}
