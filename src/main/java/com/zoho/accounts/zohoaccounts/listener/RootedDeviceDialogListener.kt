package com.zoho.accounts.zohoaccounts.listener

/**
 * Told what the user chose in the dialog shown on a rooted device. Approving goes on with the
 * flow (onConfirm, which unless overridden is onContinue); denying stops it (onRootedDevice).
 */
interface RootedDeviceDialogListener {

    fun onApproved() {
        onConfirm()
    }

    fun onDenied() {
        onRootedDevice()
    }

    fun onConfirm() {
        onContinue()
    }

    fun onContinue() {}

    fun onRootedDevice() {}
}
