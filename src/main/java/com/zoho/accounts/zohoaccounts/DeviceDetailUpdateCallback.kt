/*
 * Holds a context, a token and an SDK instance for a device-detail update listener; the class
 * itself declares no members.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import com.zoho.accounts.zohoaccounts.listener.UpdateDeviceDetailListener

class DeviceDetailUpdateCallback(val context: Context, val token: IAMToken, val impl: IAMOAuth2SDKImpl) :
    UpdateDeviceDetailListener {
}
