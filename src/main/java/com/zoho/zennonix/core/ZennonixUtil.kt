package com.zoho.zennonix.core

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Base64
import android.util.DisplayMetrics
import app.zennonix.init.AppState
import app.zennonix.network.RequestBuilder
import com.zoho.zennonix.core.device.DeviceType
import helpers.CacheHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import zennonix.device.DeviceOrientation
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.TimeZone
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher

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
 * The text gzip-compressed, as Base64 text (AppState.compress), as FeedbackSender sends the
 * feedback in its feedinfo parameter.
 */
fun Context.gzippedString(text: String): String = AppState.compress(this, text)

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

/*
 * The app's registration with the analytics server. The code holds none of these values: each is
 * a setting (RequestBuilder.setting, the system property "lannovo.analytics.<name>"); unset, it
 * is empty and the SDK registers nothing.
 */

fun getAppVersionId(context: Context): String = RequestBuilder.setting("appVersionId")

@JvmName("appVersionIdOf")
fun Context.getAppVersionId(): String = getAppVersionId(this)

fun getAppReleaseVersionId(context: Context): String = RequestBuilder.setting("releaseId")

fun getAaId(context: Context): String = RequestBuilder.setting("aaid")

fun getApId(context: Context): String = RequestBuilder.setting("apid")

fun getMapId(context: Context): String = RequestBuilder.setting("mapId")

fun getRsa(context: Context): String = RequestBuilder.setting("rsaPublicKey")

fun getPid(context: Context): String = RequestBuilder.setting("projectId")

fun getFrameworkId(context: Context): String = RequestBuilder.setting("frameworkId")

/**
 * The app's default tracking state (1: tracking on) and anonymity type (0: anonymous tracking),
 * settings as the registration values are; unset, -1: no tracking.
 */
fun getDefaultTrackingState(context: Context): Int = RequestBuilder.setting("defaultTrackingStatus").toIntOrNull() ?: -1

fun getAnonymityType(context: Context): Int = RequestBuilder.setting("anonymityType").toIntOrNull() ?: -1

/**
 * The device's id: Android's ANDROID_ID for this app signing key and user.
 */
fun getDeviceUDID(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

/**
 * A tablet is a screen at least 600dp wide on its shortest side, as Android's own resource
 * qualifiers (sw600dp) count it; the rest are mobiles.
 */
fun getDeviceType(context: Context): DeviceType =
    if (context.resources.configuration.smallestScreenWidthDp >= 600) DeviceType.TABLET else DeviceType.MOBILE

/**
 * The text encrypted with the configured RSA public key (X.509, base64) as base64 text; with no
 * key configured the result is empty, and nothing is sent.
 */
fun rsaEncrypt(context: Context, text: String): String {
    val key = getRsa(context)
    if (key.isEmpty()) return ""
    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey(key))
    return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
}

@JvmName("rsaEncryptWith")
fun Context.rsaEncrypt(text: String): String = rsaEncrypt(this, text)

/**
 * The server's base64 text opened with the configured RSA public key; null with no key configured.
 */
fun rsaDecrypt(context: Context, text: String): String? {
    val key = getRsa(context)
    if (key.isEmpty()) return null
    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    cipher.init(Cipher.DECRYPT_MODE, rsaPublicKey(key))
    return String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), Charsets.UTF_8)
}

private fun rsaPublicKey(key: String): PublicKey =
    KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)))

/**
 * The payload (a JSON object's text) sent as a JWT: an unsecured token (RFC 7519, alg "none")
 * whose claims are the payload, each part base64url-encoded without padding. The body goes out as
 * plain text; the bearer token in the request's header is what authenticates it.
 */
fun getJwtEncodedPayload(context: Context, payload: String): RequestBody =
    getJwtEncodedText(payload).toRequestBody("text/plain".toMediaType())

/**
 * The JWT text getJwtEncodedPayload sends.
 */
fun getJwtEncodedText(payload: String): String {
    val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
    val header = Base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".toByteArray(Charsets.UTF_8), flags)
    val claims = Base64.encodeToString(payload.toByteArray(Charsets.UTF_8), flags)
    return "$header.$claims."
}

@JvmName("jwtEncodedPayloadOf")
fun Context.getJwtEncodedPayload(payload: String): RequestBody = getJwtEncodedPayload(this, payload)
