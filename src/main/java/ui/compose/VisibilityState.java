package ui.compose;

import L6.D6_2;

/**
 * Declaration order matters because VisibilityTargetLambda switches on ordinals 0 to 2.
 */
public enum VisibilityState {
    PreEnter,
    Visible,
    PostExit;

    private static final ud.a_2 $ENTRIES = D6_2.d(values());

    public static ud.a_2 getEntries() {
        return $ENTRIES;
    }
}
