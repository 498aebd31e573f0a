/*
 * Rooted-device dialog listener that replays stored sign-up arguments into presentSignUpScreen on
 * confirm, or reports rooted_device instead.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Context
import com.zoho.accounts.zohoaccounts.listener.RootedDeviceDialogListener

internal class IAMOAuth2SDKImplInternalPresentSignUpScreenClosure(
    private val sdk: IAMOAuth2SDKImpl,
    private val context: Context,
    private val callback: IAMTokenCallback,
    private val loginId: String,
    private val params: HashMap<String, String>,
    private val accountType: String?
) : RootedDeviceDialogListener {
    override fun onConfirm() {
        // context must really be an Activity, or this cast throws ClassCastException.
        sdk.presentSignUpScreen(context as Activity, callback, loginId, params, accountType)
    }

    override fun onRootedDevice() {
        // The error goes to the shared static callback, not the captured one, and is dropped when
        // that callback is null.
        IAMOAuth2SDKImpl.tokenCallback?.onError(IAMErrorCodes.rooted_device)
    }
}
