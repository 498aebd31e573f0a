package broadcast;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Renamed name of androidx.localbroadcastmanager.content.LocalBroadcastManager; each member hands
 * on to the library.
 */
public final class BroadcastManager {
    private BroadcastManager() {
    }

    public static LocalBroadcastManager getInstance(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }
}
