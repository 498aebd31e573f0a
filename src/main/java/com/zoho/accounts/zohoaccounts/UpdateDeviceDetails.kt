/*
 * Sends the device-detail update on the IO dispatcher, then hands the response to the SDK's
 * handler on the main dispatcher. As a result, the listener is always driven from the main thread.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateDeviceDetails(handler: AccountsHandler, context: Context, authToken: String, userData: UserData, impl: IAMOAuth2SDKImpl,listener: DeviceDetailUpdateCallback) {
    val response = withContext(Dispatchers.IO){
        handler.updateDeviceDetails(context,authToken,userData)
    }
    withContext(Dispatchers.Main){
        impl.handleDeviceDetailsResponse(response, listener)
    }


}
