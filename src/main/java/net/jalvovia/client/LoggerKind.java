package net.jalvovia.client;

import L6.D6_2;

public enum LoggerKind {
    /**
     * Default is the fixed choice in HttpLoggingConfig.
     */
    Default,
    OkHttp;
    private static final kotlin.enums.EnumEntries $ENTRIES = D6_2.d(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
