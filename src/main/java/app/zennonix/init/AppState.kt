package app.zennonix.init

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import app.di2.ServiceLocator
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import androidx.room.withTransaction
import app.zennonix.network.RequestBuilder
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.device.DeviceType
import com.zoho.zennonix.core.di.ZennonixCoreGraph
import com.zoho.zennonix.core.getAaId
import com.zoho.zennonix.core.getApId
import com.zoho.zennonix.core.getAppReleaseVersionId
import com.zoho.zennonix.core.getDeviceModel
import com.zoho.zennonix.core.getDeviceUDID
import com.zoho.zennonix.core.getMapId
import com.zoho.zennonix.core.getOsVersion
import com.zoho.zennonix.core.rsaDecrypt
import com.zoho.zennonix.core.rsaEncrypt
import com.zoho.accounts.lannovo.BuildConfig
import helpers.CacheHelper
import java.util.Locale
import java.util.TimeZone
import zennonix.ZennonixCore

/**
 * The analytics SDK's reads of the app and the device that its stats carry.
 */
object AppState {

    /**
     * Whether the SDK is switched on: the app turns it on in LannoVoApplication before any module
     * or worker runs.
     */
    @JvmStatic
    fun isEnabled(context: Context): Boolean {
        return ZennonixCore.enabled
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * The app's version name, empty when the package manager gives none.
     */
    @JvmStatic
    fun getAppVersion(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /**
     * The device's total memory in gigabytes with two decimals, e.g. "3.75" (format chosen for the
     * stand-in server).
     */
    @JvmStatic
    fun getRamSize(context: Context): String {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(memoryInfo)
        return toGigabytes(memoryInfo.totalMem)
    }

    /**
     * The size of the device's internal storage in gigabytes, in getRamSize's format.
     */
    @JvmStatic
    fun getRomSize(): String {
        return toGigabytes(StatFs(Environment.getDataDirectory().path).totalBytes)
    }

    /**
     * The name of the mobile network's operator, empty without one.
     */
    @JvmStatic
    fun getServiceProvider(context: Context): String {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return ""
        return manager.networkOperatorName ?: ""
    }

    /**
     * The battery's charge in percent, -1 when the battery can't be read.
     */
    @JvmStatic
    fun getBatteryLevel(context: Context): Int {
        val status: Intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return -1
        val level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        if (level < 0 || scale <= 0) {
            return -1
        }
        return level * 100 / scale
    }

    /**
     * Runs block on the SDK's database, built on first use by the storage holder, and returns what
     * block returns. The SDK's store steps call it under these names; each hands on to the
     * holder's withDatabase.
     */
    internal suspend fun <T> withDatabase(database: ZennonixDatabase, block: suspend (ZennonixDB) -> T): T {
        return database.withDatabase(block)
    }

    internal suspend fun <T> runInDatabase(database: ZennonixDatabase, block: suspend (ZennonixDB) -> T): T {
        return database.withDatabase(block)
    }

    internal suspend fun <T> runOnDatabase(database: ZennonixDatabase, block: suspend (ZennonixDB) -> T): T {
        return database.withDatabase(block)
    }

    internal suspend fun <T> useDatabase(database: ZennonixDatabase, block: suspend (ZennonixDB) -> T): T {
        return database.withDatabase(block)
    }

    /**
     * The same for a block written as a Java suspend lambda (a SuspendLambda taking the database):
     * it runs as the suspend function it is.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("runJavaBlockInDatabase")
    internal suspend fun runInDatabase(database: ZennonixDatabase, block: Function2<Any?, Any?, Any?>): Any? =
        database.withDatabase(block as suspend (ZennonixDB) -> Any?)

    @Suppress("UNCHECKED_CAST")
    @JvmName("useJavaBlockInDatabase")
    internal suspend fun useDatabase(database: ZennonixDatabase, block: Function2<Any?, Any?, Any?>): Any? =
        database.withDatabase(block as suspend (ZennonixDB) -> Any?)

    /**
     * The same inside one Room transaction, so block's reads and writes commit together.
     */
    internal suspend fun <T> withTransaction(database: ZennonixDatabase, block: suspend (ZennonixDB) -> T): T {
        return database.withDatabase { db -> db.withTransaction { block(db) } }
    }

    internal suspend fun <T> runInTransaction(database: ZennonixDatabase, block: suspend (ZennonixDB) -> T): T {
        return database.withDatabase { db -> db.withTransaction { block(db) } }
    }

    internal suspend fun <T> runTransaction(database: ZennonixDatabase, block: suspend (ZennonixDB) -> T): T {
        return database.withDatabase { db -> db.withTransaction { block(db) } }
    }

    /*
     * The app's registration with the analytics server: settings read through
     * RequestBuilder.setting (com.zoho.zennonix.core's getAppVersionId, getAaId...); unset, empty.
     */

    @JvmStatic
    fun appVersionId(context: Context): String = getAppVersionId(context)

    @JvmStatic
    fun getAppVersionId(context: Context): String = com.zoho.zennonix.core.getAppVersionId(context)

    @JvmStatic
    fun appReleaseVersion(context: Context): String = getAppReleaseVersionId(context)

    @JvmStatic
    fun portalId(): String = RequestBuilder.setting("portalId")

    @JvmStatic
    fun projectId(): String = RequestBuilder.setting("projectId")

    /**
     * The ids the app is registered under: the map id (the requests' "mapid" header), the apid
     * and the aaid.
     */
    @JvmStatic
    fun deviceInfo(): RegisteredApp = RegisteredApp

    /**
     * The server the SDK talks to now; SessionPrefsSaver resets the stored session when its data
     * center changes.
     */
    fun current(): CurrentServer = CurrentServer

    object CurrentServer {
        /** The data center: the analytics server's base URL setting; empty when unset. */
        fun dataCenter(): String = System.getProperty(RequestBuilder.BASE_URL_PROPERTY) ?: ""
    }

    object RegisteredApp {
        private val context: Context get() = ZennonixCoreGraph.appContext

        fun appIdentifier(): String = getMapId(context)

        fun projectIdentifier(): String = getApId(context)

        fun aaid(): String = getAaId(context)
    }

    /**
     * The text gzip-compressed, as Base64 text: the requests that send it as their body (or in a
     * parameter) are text and name the gzip in their Content-Encoding.
     */
    @JvmStatic
    fun compress(context: Context, text: String): String {
        val bytes = java.io.ByteArrayOutputStream()
        java.util.zip.GZIPOutputStream(bytes).use { it.write(text.toByteArray(Charsets.UTF_8)) }
        return android.util.Base64.encodeToString(bytes.toByteArray(), android.util.Base64.NO_WRAP)
    }

    /**
     * A request body (a JSON object's text) as the server takes it: the JWT text of
     * getJwtEncodedPayload.
     */
    @JvmStatic
    fun encodeBody(context: Context, text: String): String = com.zoho.zennonix.core.getJwtEncodedText(text)

    /** The text encrypted with the configured RSA public key (rsaEncrypt). */
    @JvmStatic
    fun encrypt(context: Context, text: String): String = rsaEncrypt(context, text)

    /** The server's text opened with the configured RSA public key (rsaDecrypt). */
    @JvmStatic
    fun decrypt(context: Context, text: String): String? = rsaDecrypt(context, text)

    @JvmStatic
    fun osVersion(): String = getOsVersion()

    @JvmStatic
    fun deviceModel(): String = getDeviceModel()

    @JvmStatic
    fun deviceType(context: Context): DeviceType = getDeviceType(context)

    @JvmStatic
    fun getDeviceType(context: Context): DeviceType = com.zoho.zennonix.core.getDeviceType(context)

    @JvmStatic
    fun appVersionName(context: Context): String = getAppVersion(context)

    @JvmStatic
    fun serviceProvider(context: Context): String = getServiceProvider(context)

    /** The device's id (getDeviceUDID). */
    @JvmStatic
    fun uniqueId(context: Context): String = getDeviceUDID(context)

    /** The id the device registration sends as the installation's (the device's id, getDeviceUDID). */
    @JvmStatic
    fun installationId(context: Context): String = getDeviceUDID(context)

    /** The SDK and framework versions the device registration sends (settings, unset empty). */
    @JvmStatic
    fun sdkVersion(): String = RequestBuilder.setting("sdkVersion")

    @JvmStatic
    fun frameworkVersion(): String = RequestBuilder.setting("frameworkVersion")

    /** The language of the app's current locale, e.g. "en". */
    @JvmStatic
    fun languageCode(context: Context): String = getLanguageCode(context)

    @JvmStatic
    fun getLanguageCode(context: Context): String = context.resources.configuration.locales[0].language

    /** The device's hardware as android.os.Build names it. */
    @JvmStatic
    fun hardwareInfo(): HardwareInfo = HardwareInfo

    object HardwareInfo {
        fun model(): String = Build.MODEL

        fun device(): String = Build.DEVICE

        fun brand(): String = Build.BRAND

        fun manufacturer(): String = Build.MANUFACTURER

        fun hardware(): String = Build.HARDWARE

        fun product(): String = Build.PRODUCT
    }

    /** The host app's build type, e.g. "release". */
    @JvmStatic
    fun buildType(): String = BuildConfig.BUILD_TYPE

    /** The connection the device is on, as CacheHelper numbers it. */
    @JvmStatic
    fun networkType(): Int = CacheHelper.getNetworkStatus()

    @JvmStatic
    fun networkStatus(context: Context): Int = CacheHelper.getNetworkStatus()

    @JvmStatic
    fun batteryLevel(): Int = getBatteryLevel(ZennonixCoreGraph.appContext)

    /** The device's unique id (as uniqueId), which the user registration sends beside the device id. */
    @JvmStatic
    fun getDeviceId(): String = getDeviceUDID(ZennonixCoreGraph.appContext)

    /** The system's HTTP user agent (the "http.agent" property), empty where there is none. */
    @JvmStatic
    fun getUserAgent(): String = System.getProperty("http.agent") ?: ""

    /** The SDK's shared preferences (ServiceLocator's). */
    val settings: SharedPreferences
        get() = ServiceLocator.getPreferences()

    /** The id of the device's time zone, e.g. "Asia/Kolkata". */
    @JvmStatic
    fun currentTimeZone(): String = TimeZone.getDefault().id

    /** The language of the default locale, e.g. "en". */
    @JvmStatic
    fun currentLanguage(): String = Locale.getDefault().language

    private fun toGigabytes(bytes: Long): String {
        return String.format(Locale.ENGLISH, "%.2f", bytes / (1024.0 * 1024.0 * 1024.0))
    }
}
