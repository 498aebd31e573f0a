package com.zoho.accounts.zohoaccounts;

import com.zoho.zennonix.crash.ZennonixNonFatals;

/**
 * The sign-in SDK's log: a caught exception is recorded as a non-fatal with the app's crash
 * reporting.
 */
public final class Log {
    private Log() {
    }

    /** An error of the sign-in SDK, written to the device log. */
    public static void e(String message) {
        android.util.Log.e("IAMOAuth2SDK", message);
    }

    public static void logNonFatalToJanalytics(Throwable throwable) {
        ZennonixNonFatals.record(throwable, null);
    }
}
