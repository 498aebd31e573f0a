/*
 * Acts as a click listener that looks up the current user in the IAM SDK and asks it to handle the
 * given invalid token. The SDK's callback either passes the new token to
 * inactiveRefreshTokenCallback and shows a success message, or passes the error codes on to it.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.InactiveRefreshTokenCallback
import com.zoho.accounts.lannovo.v2.listener.LannoVoOnClickListener
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback

/**
 * Handles the inactive refresh token of the current user when clicked.
 * @property activity
 * @property iamToken
 * @property inactiveRefreshTokenCallback
 * @property myZohoUtil
 * @constructor
 */
class MyZohoUtilShowPopUpForPasswordConfirmationSSOClosure constructor(
    private val activity: Activity, private val iamToken: IAMToken,
    private val inactiveRefreshTokenCallback: InactiveRefreshTokenCallback, private val myZohoUtil: MyZohoUtil
) :
    LannoVoOnClickListener {

    override fun onClicked() {
        val iamOAuth2SDKInstance = IAMOAuth2SDK.getInstance(activity)
        // The zuid comes from a fresh MyZohoUtil instance, not from the myZohoUtil field. If the
        // SDK finds no user for that zuid, the !! below throws.
        val user = iamOAuth2SDKInstance.getUserById(MyZohoUtil().getCurrentUser().zuid)
        iamOAuth2SDKInstance.handleInvalidToken(user!!,iamToken, object : IAMTokenCallback(){
            override fun onTokenFetchInitiated() {
            }

            override fun onTokenFetchComplete(iamToken: IAMToken) {
                inactiveRefreshTokenCallback.onSuccess(iamToken)

                // The message is shown only after the callback has received the token.
                myZohoUtil.showUserMessage(activity,activity.getString(R.string.re_auth_success_msg))
            }

            override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
                inactiveRefreshTokenCallback.onFailure(iamErrorCodes)
            }

        })

    }
}
