package app.ui.layout;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Renamed name of RowScope's weight modifier; hands on to it. */
public final class RowWeights {
    private RowWeights() {
    }

    public static Modifier weight(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}
