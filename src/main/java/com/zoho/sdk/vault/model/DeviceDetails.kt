/*
 * Collects a snapshot of the device for Gson: OS release, maker and model, language, network type
 * and available versus total memory. Every value is a constructor default, so each construction
 * that omits an argument reads it from the system services of the VaultUtils application at that
 * moment. Memory is shown in whole megabytes by integer division, so 3221225472 total bytes
 * becomes 3072, giving text like 1536/3072 MB.
 */
package com.zoho.sdk.vault.model

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sdk.vault.util.VaultUtils
import java.util.Locale

@Keep
data class DeviceDetails(
        @Expose @SerializedName("platform") val platform: String = "Android ${Build.VERSION.RELEASE}",
        @Expose @SerializedName("phoneModel") val phoneModel: String = "${Build.MANUFACTURER}/${Build.MODEL}",
        @Expose @SerializedName("appVersion") val appVersion: String = VaultUtils.cacheEnabledFlag.value as String,
        @Expose @SerializedName("networkType") val networkType: String =
                VaultUtils.getApplication().let { application ->
                    val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    var wifiFound = false
                    var mobileDataFound = false
                    /**
                     * Scans every network; wifi takes precedence, so both connected gives WIFI,
                     * connected mobile alone gives UNKNOWN, and neither gives NO_NETWORK.
                     */
                    connectivityManager.allNetworkInfo.forEach {
                        if (it.typeName.equals("WIFI", ignoreCase = true) && it.isConnected) wifiFound = true
                        if (it.typeName.equals("MOBILE", ignoreCase = true) && it.isConnected) mobileDataFound = true
                    }
                    if (wifiFound) "WIFI" else if (mobileDataFound) "UNKNOWN" else "NO_NETWORK"
                },
        @Expose @SerializedName("deviceLanguage") val deviceLanguage: String = Locale.getDefault().language,
        @Expose @SerializedName("deviceMemory") val deviceMemory: String =
                VaultUtils.getApplication().let { application ->
                    fun getMB(size: Long) = size / (1024 * 1024)
                    "${getMB(ActivityManager.MemoryInfo().also { (application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it) }.availMem)}/" +
                            "${getMB(ActivityManager.MemoryInfo().also { (application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it) }.totalMem)} MB"
                }

)
