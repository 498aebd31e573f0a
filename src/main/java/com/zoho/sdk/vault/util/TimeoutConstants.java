package com.zoho.sdk.vault.util;

import com.zoho.sdk.vault.model.TimeInSeconds;

public final class TimeoutConstants {
    public static final TimeoutConstants INSTANCE = new TimeoutConstants();
    public static final long configTimeoutMillis;
    public static final long longTimeoutMillis;
    public static final long shortTimeoutMillis;
    /** How long a one-off current-location request may run: the configured timeout kept within the short and long ones. */
    public static final long locationDurationMillis;

    static {
        // timeout configured in the app resources, in seconds
        long configTimeOutInSeconds = VaultUtils.getApplication().getResources().getInteger(2131427344);
        configTimeoutMillis = new TimeInSeconds(configTimeOutInSeconds).getTimeInMilliseconds();
        // Fixed values: 20 s gives 20000 ms and 60 s gives 60000 ms, assuming TimeInSeconds
        // multiplies by 1000.
        shortTimeoutMillis = new TimeInSeconds(20L).getTimeInMilliseconds();
        longTimeoutMillis = new TimeInSeconds(60L).getTimeInMilliseconds();
        // The same clamp ReceiveLocationUpdatesService applies to its update interval.
        locationDurationMillis = Math.min(Math.max(configTimeoutMillis, shortTimeoutMillis), longTimeoutMillis);
    }
}
