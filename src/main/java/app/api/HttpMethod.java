package app.api;

import L6.D6_2;

import kotlin.enums.EnumEntries;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE;

    /**
     * Entries list is built once from values() and shared by every caller.
     */
    private static final EnumEntries $ENTRIES = D6_2.d(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
