/*
 * Three ordered visibility phases: before entering, shown, and after exit. The entries list is
 * built once and returned by getEntries.
 */
package ui.compose;

import kotlin.enums.EnumEntriesKt;

public enum VisibilityState {
    PreEnter,
    Visible,
    PostExit;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
