package bridge

import account.TrackingState
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Reads the device's connectivity for the vault: online when the active network offers internet
 * access.
 */
class NetworkMonitor(private val context: Context) {

    fun getNetworkState(): TrackingState {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            TrackingState.ONLINE
        } else {
            TrackingState.OFFLINE
        }
    }
}
