/*
 * Single click callback that starts the secondary device setup.
 */
package com.zoho.accounts.lannovo.v2.listener

interface SetupSecondaryDeviceListener {
    fun onClick()
}
