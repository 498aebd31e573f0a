/*
 * Passes both the primary and the secondary device token for a primary-device delete.
 */
package com.zoho.accounts.lannovo.v2.listener

interface DeletePrimaryDeviceClickListener {
    fun onClick(primaryDeviceToken: String, secondaryDeviceToken: String)
}
