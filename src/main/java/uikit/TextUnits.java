package uikit;

import androidx.compose.ui.unit.TextUnitKt;

/** Renamed name of ui-unit's TextUnitKt; hands on to its sp. */
public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }
}
