package com.zoho.livechat.android.utils;

import java.util.Hashtable;

/**
 * Process-wide store of the seek position (in milliseconds) of each audio message, keyed by its id,
 * with the seek bar listener currently showing it.
 */
public class AudioSeekbarHandler {

    private static Hashtable<String, Integer> progressmap = new Hashtable<String, Integer>();

    private static Hashtable<String, SeekBarListener> listeners = new Hashtable<String, SeekBarListener>();

    public interface SeekBarListener {
        /**
         * Called with the current position; isStopped is true once playback has ended.
         */
        void onProgress(int progress, boolean isStopped);
    }

    public static int getProgress(String id) {
        if (id == null) {
            return 0;
        }
        Integer progress = progressmap.get(id);
        return progress == null ? 0 : progress;
    }

    public static void updateSeekProgress(String id, int progress) {
        if (id != null) {
            progressmap.put(id, progress);
        }
    }

    public static void setListener(String id, SeekBarListener listener) {
        if (id != null && listener != null) {
            listeners.put(id, listener);
        }
    }

    public static SeekBarListener getListener(String id) {
        if (id == null) {
            return null;
        }
        return listeners.get(id);
    }
}
