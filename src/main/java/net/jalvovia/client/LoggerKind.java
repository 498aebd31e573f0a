package net.jalvovia.client;

import L6.D6_2;

public enum LoggerKind {
    /**
     * Default is the fixed choice in HttpLoggingConfig.
     */
    Default,
    OkHttp;
    private static final ud.a_2 $ENTRIES = D6_2.d(values());

    public static ud.a_2 getEntries() {
        return $ENTRIES;
    }
}
