/*
 * Callbacks from an account list: row taps, per-account QR or TOTP, offline OTP, make-secondary
 * actions, and destruction.
 */
package com.zoho.accounts.lannovo.v2.listener

import com.zoho.accounts.lannovo.v2.model.ZohoUser

interface AccountListActionListener {
    fun onItemClicked(zohoUser: ZohoUser)
    fun onQrOrTotpButtonClicked(zohoUser: ZohoUser)
    fun onOfflineOtpClicked(zohoUser: ZohoUser)
    fun onDestroyCalled()
    fun onMakeAsSecondaryClicked(zohoUser: ZohoUser)
}
