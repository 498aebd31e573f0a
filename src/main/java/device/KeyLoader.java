package device;

import android.content.Context;

import app.callbacks2.TextListener;

import com.zoho.accounts.lannovo.v2.PushProvider;
import com.zoho.accounts.lannovo.v2.listener.PushTokenListener;

/**
 * Loads the device's push token for device registration: the cached "fcm_id", else a fresh one
 * from Firebase (PushProvider), handed to the listener's onLoaded, or its onFailed with the
 * reason. A cached token arrives before load returns.
 */
public final class KeyLoader {
    private KeyLoader() {
    }

    public static void load(Context context, final TextListener listener) {
        new PushProvider().getPushToken(context, new PushTokenListener() {
            @Override
            public void onTokenReceived(String token) {
                listener.onLoaded(token);
            }

            @Override
            public void onTokenFailed(String message) {
                listener.onFailed(message);
            }
        });
    }
}
