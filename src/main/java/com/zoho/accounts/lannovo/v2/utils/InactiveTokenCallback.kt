/*
 * Links the inactive-refresh-token prompt back to a header callback. A new token becomes a header
 * map for headerSuccess, and a failure forwards the error code's description to headerFailure. A
 * null token on success throws.
 */
package com.zoho.accounts.lannovo.v2.utils

import com.zoho.accounts.lannovo.v2.listener.InactiveRefreshTokenCallback
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken

class InactiveTokenCallback(private val callback: LannoVoHeaderCallback) : InactiveRefreshTokenCallback {
    override fun onSuccess(iamToken: IAMToken?) {
        callback.headerSuccess(MyZohoUtil().getHeaderToken(iamToken!!.getToken()))
    }

    override fun onFailure(iamErrorCodes: IAMErrorCodes) {
        callback.headerFailure(iamErrorCodes.description)
    }
}
