package helpers

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.di2.ServiceLocator
import app.zennonix.init.AppState
import app.zennonix.init.UpdateType
import base.AppticsModule
import java.util.Locale
import zennonix.device.DeviceOrientation

/**
 * The SDK's reads of the device's state and of the server's tracking flags, for the stats the crash
 * and update modules record.
 */
object CacheHelper {

    /**
     * The SDK's debug logging is off: the shrunk build hands its log hooks no message.
     */
    private const val DEBUG_LOGS = false

    @JvmStatic
    fun isLoggingEnabled(): Boolean {
        return DEBUG_LOGS
    }

    /**
     * The SDK's debug-log hooks, each called where the SDK logs a step. The shrunk build hands them
     * no message, so there is nothing to print.
     */
    @JvmStatic
    fun logDebug() {
    }

    @JvmStatic
    fun log() {
    }

    @JvmStatic
    fun debugLog() {
    }

    @JvmStatic
    fun refresh() {
    }

    @JvmStatic
    fun skipSync() {
    }

    @JvmStatic
    fun sync() {
    }

    @JvmStatic
    fun clear() {
    }

    /**
     * One more of the SDK's debug-log hooks: called where the feedback text is too long to pass on
     * (over 2000 characters) and the feedback screen opens without it (ClickHandler's feedback
     * action). As with the others, there is no message to print.
     */
    @JvmStatic
    fun clearCache() {
    }

    @JvmStatic
    fun reportError() {
    }

    /**
     * True while the server reports this app version archived ("versionarchivestatus"); nothing is
     * recorded for an archived version.
     */
    @JvmStatic
    fun isTrackingPaused(): Boolean {
        return ServiceLocator.getPreferences().getBoolean("is_version_archived", false)
    }

    /**
     * The other names callers ask isTrackingPaused under.
     */
    @JvmStatic
    fun isTrackingBlocked(): Boolean {
        return isTrackingPaused()
    }

    @JvmStatic
    fun isTrackingDisabled(): Boolean {
        return isTrackingPaused()
    }

    /**
     * Whether the SDK may sync its stored stats: while it is switched on.
     */
    @JvmStatic
    fun isSyncEnabled(): Boolean {
        return AppticsModule.isEnabled
    }

    /**
     * The id the updates request names a module by, when the module is started in this app;
     * null for a module that isn't.
     */
    @JvmStatic
    fun getModuleId(type: UpdateType): Int? {
        synchronized(AppticsModule.modules) {
            return if (AppticsModule.modules.any { it.getModule() == type }) type.moduleId else null
        }
    }

    /**
     * The country of the device's locale, e.g. "IN"; empty when the locale names none.
     */
    @JvmStatic
    fun getCountryCode(): String {
        return Locale.getDefault().country
    }

    /**
     * The server's error-tracking switch ("errortracking"); on until the server turns it off.
     */
    @JvmStatic
    fun isTrackingAllowed(): Boolean {
        return ServiceLocator.getPreferences().getBoolean("error_tracking_status", true)
    }

    /**
     * The battery's charge in percent when an event is recorded, -1 when it can't be read.
     */
    @JvmStatic
    fun getBatteryStatus(): Int {
        return AppState.getBatteryLevel(ServiceLocator.getAppContext())
    }

    @JvmStatic
    fun getOrientation(): DeviceOrientation {
        return when (ServiceLocator.getAppContext().resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> DeviceOrientation.PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE -> DeviceOrientation.LANDSCAPE
            else -> DeviceOrientation.UNDEFINED
        }
    }

    /**
     * How the device is connected: 0 no network, 1 Wi-Fi, 2 mobile data, 3 any other transport
     * (numbers chosen for the stand-in server).
     */
    @JvmStatic
    fun getNetworkStatus(): Int {
        val capabilities = networkCapabilities() ?: return 0
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
            else -> 3
        }
    }

    /**
     * The mobile network's generation ("2G", "3G", "4G", "5G"), or an empty string off mobile data
     * or when it can't be told (values chosen for the stand-in server).
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getEdge(): String {
        val manager = ServiceLocator.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return ""
        val info = manager.activeNetworkInfo ?: return ""
        if (info.type != ConnectivityManager.TYPE_MOBILE) {
            return ""
        }
        return when (info.subtype) {
            android.telephony.TelephonyManager.NETWORK_TYPE_GPRS,
            android.telephony.TelephonyManager.NETWORK_TYPE_EDGE,
            android.telephony.TelephonyManager.NETWORK_TYPE_CDMA,
            android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT,
            android.telephony.TelephonyManager.NETWORK_TYPE_IDEN -> "2G"
            android.telephony.TelephonyManager.NETWORK_TYPE_UMTS,
            android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0,
            android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A,
            android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA,
            android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA,
            android.telephony.TelephonyManager.NETWORK_TYPE_HSPA,
            android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B,
            android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD,
            android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
            android.telephony.TelephonyManager.NETWORK_TYPE_LTE -> "4G"
            android.telephony.TelephonyManager.NETWORK_TYPE_NR -> "5G"
            else -> ""
        }
    }

    private fun networkCapabilities(): NetworkCapabilities? {
        val manager = ServiceLocator.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return null
        val network = manager.activeNetwork ?: return null
        return manager.getNetworkCapabilities(network)
    }
}
