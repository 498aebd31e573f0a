package com.zoho.accounts.lannovo.v2.utils;

/**
 * The app's log front: d/e/i/w go to android.util.Log; writeZennonixVerboseLog writes the
 * step-by-step flow traces (sign-in, migration, passphrase) only while Zennonix logging is on.
 */
public class Log {
    private static final String ZENNONIX_TAG = "Zennonix";

    /**
     * Off until a flow turns it on with setZennonixOn(true); while off, verbose traces are dropped.
     */
    private static volatile boolean isZennonixOn;

    /**
     * Read by the HTTP clients to decide whether full request/response bodies are logged.
     */
    private static boolean isDebugModeOn;

    public static boolean isIsDebugModeOn() {
        return isDebugModeOn;
    }

    public static void setZennonixOn(boolean zennonixOn) {
        isZennonixOn = zennonixOn;
    }

    public static void writeZennonixVerboseLog(String message) {
        if (isZennonixOn) {
            android.util.Log.v(ZENNONIX_TAG, String.valueOf(message));
        }
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, String.valueOf(message));
    }

    public static void w(String tag, String message, Throwable throwable) {
        android.util.Log.w(tag, String.valueOf(message), throwable);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, String.valueOf(message), throwable);
    }
}
