/*
 * Rooted-device dialog listener that forwards its stored login-screen arguments to
 * internalPresentLoginScreen on confirm, or reports rooted_device to the shared token callback.
 */
package com.zoho.accounts.zohoaccounts

import androidx.fragment.app.FragmentActivity as O_2
import com.zoho.accounts.zohoaccounts.listener.RootedDeviceDialogListener

internal class IAMOAuth2SDKImplPresentLoginScreenClosure(
    private val sdk: IAMOAuth2SDKImpl,
    private val fragment: O_2?,
    private val callback: IAMTokenCallback,
    private val params: HashMap<String, String>,
    private val headers: HashMap<String, String>,
    private val loginId: String?
) : RootedDeviceDialogListener {
    override fun onConfirm() {
        // Arguments pass unchanged, including a null fragment or loginId.
        sdk.internalPresentLoginScreen(fragment, callback, params, headers, loginId)
    }

    override fun onRootedDevice() {
        IAMOAuth2SDKImpl.tokenCallback?.onError(IAMErrorCodes.rooted_device)
    }
}
