package com.zoho.zennonix.core

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import app.zennonix.init.AppState
import app.zennonix.network.RequestBuilder
import helpers.CacheHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import zennonix.device.DeviceOrientation
import java.io.ByteArrayOutputStream
import java.util.TimeZone
import java.util.zip.GZIPOutputStream

/**
 * The time every stat is stamped with: the wall clock in milliseconds since the epoch.
 */
fun getCurrentTime(): Long = System.currentTimeMillis()

/*
 * The device reads this copy's module base and services take a context for. The SDK reads the
 * device once, in app.zennonix.init.AppState and helpers.CacheHelper; each read here hands on to
 * those.
 */

fun isConnected(context: Context): Boolean = AppState.isNetworkAvailable(context)

fun getTotalRAM(context: Context): String = AppState.getRamSize(context)

fun getTotalROM(): String = AppState.getRomSize()

fun getOsVersion(): String = Build.VERSION.RELEASE

fun getServiceProvider(context: Context): String = AppState.getServiceProvider(context)

fun getBatteryLevel(context: Context): Int = AppState.getBatteryLevel(context)

fun getAppVersionName(context: Context): String = AppState.getAppVersion(context)

fun getNetworkStatus(context: Context): Int = CacheHelper.getNetworkStatus()

fun getEdgeStatus(context: Context): String = CacheHelper.getEdge()

fun getOrientation(context: Context): DeviceOrientation = CacheHelper.getOrientation()

fun getCountryName(context: Context): String = CacheHelper.getCountryCode()

fun getShowLogState(context: Context): Boolean = CacheHelper.isLoggingEnabled()

/**
 * The text gzip-compressed as a request body; the requests that send it name the gzip in their
 * Content-Encoding header.
 */
fun Context.gzip(text: String): RequestBody {
    val bytes = ByteArrayOutputStream()
    GZIPOutputStream(bytes).use { it.write(text.toByteArray(Charsets.UTF_8)) }
    return bytes.toByteArray().toRequestBody("application/json".toMediaType())
}

/**
 * The analytics server's base URL: the same setting the SDK's own requests read
 * (RequestBuilder.BASE_URL_PROPERTY); the code holds no address. Unset, the base is a host of the
 * reserved .invalid domain, which never resolves, so a call fails as with an unreachable host.
 */
fun Context.getBaseUrl(): String {
    val baseUrl = System.getProperty(RequestBuilder.BASE_URL_PROPERTY)
    return if (baseUrl.isNullOrEmpty()) "http://analytics.invalid/" else baseUrl.trimEnd('/') + "/"
}

/**
 * The device's model name.
 */
fun getDeviceModel(): String = Build.MODEL

/**
 * The app's version code, as text.
 */
fun getAppVersionCode(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()

/**
 * The id of the device's time zone, e.g. "Asia/Kolkata".
 */
fun getTimeZone(context: Context): String = TimeZone.getDefault().id

/**
 * The screen's size and density.
 */
fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics
