package com.zoho.accounts.zohoaccounts.listener

import com.zoho.accounts.zohoaccounts.IAMErrorCodes

/**
 * Told how the accounts server's check of this device went: verified (onDeviceVerified), or why
 * not (onVerificationFailed).
 */
interface DeviceVerificationStatusCallback {

    fun onDeviceVerified()

    fun onVerificationFailed(error: IAMErrorCodes)
}
