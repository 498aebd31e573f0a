/*
 * Rooted-device dialog listener that starts a Google sign-in for the given activity and login ID
 * on confirm, or sends rooted_device to the shared Google sign-in callback.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import com.zoho.accounts.zohoaccounts.listener.RootedDeviceDialogListener

internal class IAMOAuth2SDKImplPresentGoogleAccountClosure(
    private val activity: Activity,
    private val loginId: String?
) : RootedDeviceDialogListener {
    override fun onConfirm() {
        // The sign-in below still starts when no googleSignInCallback is set.
        IAMOAuth2SDKImpl.googleSignInCallback?.prepareSignIn()
        GoogleSignInActivity(activity, loginId).doSignInSignOut()
    }

    override fun onRootedDevice() {
        IAMOAuth2SDKImpl.googleSignInCallback?.onError(IAMErrorCodes.rooted_device)
    }
}
