package com.zoho.accounts.zohoaccounts;

import com.zoho.zennonix.crash.ZennonixNonFatals;

/**
 * The sign-in SDK's log: a caught exception is recorded as a non-fatal with the app's crash
 * reporting.
 */
public final class Log {
    private Log() {
    }

    public static void logNonFatalToJanalytics(Throwable throwable) {
        ZennonixNonFatals.record(throwable, null);
    }
}
