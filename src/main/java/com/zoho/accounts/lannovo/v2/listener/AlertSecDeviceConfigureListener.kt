/*
 * Alert callback for choosing whether this device becomes primary or secondary.
 */
package com.zoho.accounts.lannovo.v2.listener

interface AlertSecDeviceConfigureListener {
    fun onMakeAsPrimaryClicked()
    fun onMakeAsSecondaryClicked()
}
