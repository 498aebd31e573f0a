package com.zoho.accounts.clientframework;

/**
 * The framework's log, silent until IAMClientSDK.showLogs turns on debug mode.
 */
class Log {

    private static final String TAG = "IAMClientSDK";
    private static boolean debugMode = false;

    static void setDebugMode() {
        debugMode = true;
    }

    static void e(String message) {
        if (debugMode) {
            android.util.Log.e(TAG, String.valueOf(message));
        }
    }
}
