package ui.compose;

import L6.D6_2;

/**
 * Declaration order matters because VisibilityTargetLambda switches on ordinals 0 to 2.
 */
public enum VisibilityState {
    PreEnter,
    Visible,
    PostExit;

    private static final kotlin.enums.EnumEntries $ENTRIES = D6_2.d(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
