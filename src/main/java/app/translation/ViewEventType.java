/*
 * The two view events carried by ContentCaptureEvent, appear and disappear, with an entries list
 * built once from values().
 */
package app.translation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ViewEventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
