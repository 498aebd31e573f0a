/*
 * Answers the rooted-device dialog shown before WeChat login. Continuing starts the login with the
 * stored context, login id and callback. The rooted outcome reports rooted_device to the SDK's
 * current callback, not the stored one.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import com.zoho.accounts.zohoaccounts.listener.RootedDeviceDialogListener

class WeChatLoginRootedDeviceListener(private val sdk: IAMOAuth2SDKImpl,private val context: Context,
                                      private val loginId: String,private val callback: IAMTokenCallback) :
    RootedDeviceDialogListener {
    override fun onContinue() {
        sdk.startWeChatLogin(context,loginId,callback)
    }

    override fun onRootedDevice() {
        IAMOAuth2SDKImpl.currentCallback?.onError(IAMErrorCodes.rooted_device)
    }
}
