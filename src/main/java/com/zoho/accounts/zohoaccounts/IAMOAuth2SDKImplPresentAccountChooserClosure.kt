/*
 * Rooted-device dialog listener whose rooted-device path reports rooted_device to the SDK's shared
 * token callback.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.listener.RootedDeviceDialogListener

class IAMOAuth2SDKImplPresentAccountChooserClosure : RootedDeviceDialogListener {
    override fun onConfirm() {
        // Never completes; always fails here
        throw NullPointerException()
    }

    override fun onRootedDevice() {
        // Nothing is reported while that shared callback is null.
        IAMOAuth2SDKImpl.tokenCallback?.onError(IAMErrorCodes.rooted_device)
    }
}
