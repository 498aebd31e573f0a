/*
 * The five HTTP verbs. getEntries returns one EnumEntries list, built once from values() when the
 * class loads.
 */
package app.api;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
