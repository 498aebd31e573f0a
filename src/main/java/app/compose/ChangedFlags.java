package app.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Renamed name of Compose runtime's updateChangedFlags; hands on to it. */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
