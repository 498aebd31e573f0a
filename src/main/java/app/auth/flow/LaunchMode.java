/*
 * Three enum constants, with their entries built once into a static EnumEntries list that
 * getEntries returns.
 */
package app.auth.flow;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LaunchMode {
    launcher,
    authenticator,
    AddFragment;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
