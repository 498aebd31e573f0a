/*
 * Enumerates three event groups and exposes them through a Kotlin EnumEntries list built once from
 * values().
 */
package app.authtoken;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventGroup {
    PRESENT_SIGN_UP,
    GET_TOKEN,
    COMMON;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
