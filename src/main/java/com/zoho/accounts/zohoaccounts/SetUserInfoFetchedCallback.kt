/*
 * Turns a check-and-logout outcome into a user-fetch result. onSuccess reports
 * user_already_logged_in, tagged with this zuid, to the listener, while onNoAction runs onDone so
 * the flow carries on.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

class SetUserInfoFetchedCallback(private val onDone:()->Unit, private val zuid:String, private val listener: UserData.UserFetchListener) : CheckAndLogoutCallBack {
    override fun onSuccess(token: IAMToken?) {
        val userError = IAMErrorCodes.user_already_logged_in
        userError.zuid = zuid
        listener.onUserFetchFailed(userError)
    }

    override fun onNoAction() {
        onDone()
    }

}
