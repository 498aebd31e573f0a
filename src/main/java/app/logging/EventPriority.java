/*
 * Defines eight event priority and sending options, and exposes them through an EnumEntries list
 * built once from values().
 */
package app.logging;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventPriority {
    CRITICAL,
    HIGH,
    MEDIUM,
    LOW,
    SEND_TO_ARM,
    SEND_TO_ZENNONIX,
    SEND_TO_ARM_ASAP,
    SKIP_SENDING_LOG_TO_ARM;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
