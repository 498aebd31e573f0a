package com.zoho.desk.core

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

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

/**
 * The OkHttp client builder every SDK request is made with. Android 4.1 to 5.0 support TLS 1.2
 * without enabling it; there the client is limited to TLS 1.2 connections.
 */
fun enableTls12OnPreLollipop(): OkHttpClient.Builder {
    val builder = OkHttpClient.Builder()
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
        val tls12 = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
            .tlsVersions(TlsVersion.TLS_1_2)
            .build()
        builder.connectionSpecs(listOf(tls12, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT))
    }
    return builder
}
