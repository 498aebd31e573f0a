/*
 * Defines five logging levels, each enabling a fixed mix of info, header and body output.
 */
package net.jalvovia.client;

import kotlin.enums.EnumEntriesKt;

public enum LogLevel {
    ALL(true, true, true),
    HEADERS(true, true, false),
    BODY(true, false, true),
    INFO(true, false, false),
    NONE(false, false, false);
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final boolean body;
    private final boolean headers;
    private final boolean info;

    /**
     * Arguments are in the order info, headers, body. So BODY logs info and bodies but not
     * headers, HEADERS logs info and headers but not bodies, and NONE logs nothing.
     */
    LogLevel(boolean info, boolean headers, boolean body) {
        this.info = info;
        this.headers = headers;
        this.body = body;
    }

    /**
     * Returns the entries built once from values(), in declaration order.
     */
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final boolean getBody() {
        return body;
    }

    public final boolean getHeaders() {
        return headers;
    }

    public final boolean getInfo() {
        return info;
    }
}
