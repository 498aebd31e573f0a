package com.zoho.desk.core

import android.content.Context
import android.net.ConnectivityManager

/**
 * Message and desk error code of the failure that every request reports at once when the device
 * is offline.
 */
const val NO_NETWORK = "No network connection"

/**
 * Error kinds the SDK reports itself; index is the errorCode handed to the caller.
 */
enum class ERRORS(val index: Int) {
    NETWORK_ERROR(0)
}

/**
 * True when the device has a connected network, checked with the context given to ZDeskSdk.init.
 * Before init there is no context to ask; the request goes on and getAuthToken reports INIT_MSG.
 */
fun checkNetwork(): Boolean {
    val context = ZDeskSdk.getInstance().context ?: return true
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    return connectivityManager.activeNetworkInfo?.isConnected == true
}
