package helpers

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.di2.ServiceLocator
import zennonix.device.DeviceOrientation

/**
 * The SDK's reads of the device's state and of the server's tracking flags, for the stats the crash
 * and update modules record.
 */
object CacheHelper {

    /**
     * The SDK's debug-log hook. The shrunk build hands it no message, so there is nothing to print.
     */
    @JvmStatic
    fun logDebug() {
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
     * The server's error-tracking switch ("errortracking"); on until the server turns it off.
     */
    @JvmStatic
    fun isTrackingAllowed(): Boolean {
        return ServiceLocator.getPreferences().getBoolean("error_tracking_status", true)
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
