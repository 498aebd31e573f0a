/*
 * Listener for the rooted-device dialog; on a rooted device it sends rooted_device to the shared
 * tokenCallback.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.listener.RootedDeviceDialogListener

class IAMOAuth2SDKImplPresentAccountChooserClosure2 : RootedDeviceDialogListener {
    override fun onConfirm() {
        // Never completes; always fails here
        throw NullPointerException()
    }

    override fun onRootedDevice() {
        // A null shared callback drops the error.
        IAMOAuth2SDKImpl.tokenCallback?.onError(IAMErrorCodes.rooted_device)
    }
}
