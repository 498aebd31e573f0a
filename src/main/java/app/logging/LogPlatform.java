/*
 * Declares three platform values and caches their EnumEntries list, built once from values(), for
 * getEntries.
 */
package app.logging;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LogPlatform {
    COMMON,
    IOS,
    ANDROID;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
