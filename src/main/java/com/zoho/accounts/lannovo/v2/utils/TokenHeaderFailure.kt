/*
 * Maps a failed token's status to a response. An invalid mobile code or no user clears data and
 * logs the user out without calling the callback. An inactive refresh token asks for password
 * confirmation and resumes through InactiveTokenCallback. Access denied reports a multiple-request
 * error. Any other status is recorded as a non-fatal trace and reported as a server error.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken

internal suspend fun tokenHeaderFailure(token: IAMToken?, activity: Activity, zuid: String, callback: LannoVoHeaderCallback) {
    // A null token throws before any branch is chosen.
    when (token!!.status) {
        IAMErrorCodes.invalid_mobile_code, IAMErrorCodes.no_user -> {
            MyZohoUtil().removeAndClearDataAndLogoutUser(activity)
        }
        IAMErrorCodes.inactive_refreshtoken -> {
            LannoVoDBHandler.getPendingNotification(zuid)
            MyZohoUtil().showPopUpForPasswordConfirmationSSO(activity, token, InactiveTokenCallback(callback))
        }
        IAMErrorCodes.access_denied -> {
            callback.headerFailure(activity.getString(R.string.multiple_request_error))
        }

        else -> {
            Analytics.addNonFatalException(token.status.getTrace())
            callback.headerFailure(activity.getString(R.string.server_connect_error_message))
        }
    }
}
