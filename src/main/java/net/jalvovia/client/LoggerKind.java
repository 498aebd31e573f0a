/*
 * Lists two logger kinds, Default and OkHttp; getEntries returns them in declaration order.
 */
package net.jalvovia.client;

import kotlin.enums.EnumEntriesKt;

public enum LoggerKind {
    Default,
    OkHttp;
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
