package app.util;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.google.mlkit.vision.barcode.common.Barcode;

/**
 * Wi-Fi joining for a scanned network code on devices before API 29, which have no network
 * suggestions.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Adds the network with the code's credentials and asks the device to join it. security is the
     * scanned encryption type (Barcode.WiFi.TYPE_OPEN, TYPE_WEP or TYPE_WPA). Returns true when the
     * network was added and enabled, not that the device has joined it yet.
     */
    @SuppressWarnings("deprecation")
    public static boolean connectLegacy(String ssid, String password, int security, Context context) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (security == Barcode.WiFi.TYPE_OPEN) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (security == Barcode.WiFi.TYPE_WEP) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
        } else {
            config.preSharedKey = "\"" + password + "\"";
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return false;
        }
        int networkId = wifiManager.addNetwork(config);
        // -1 means the network could not be added.
        if (networkId == -1) {
            return false;
        }
        wifiManager.disconnect();
        boolean enabled = wifiManager.enableNetwork(networkId, true);
        wifiManager.reconnect();
        return enabled;
    }
}
