/*
 * Enumerates the two owner kinds, a single user or a user group, with a cached entry list.
 */
package app.security;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OwnerType {
    USER,
    USER_GROUP;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
