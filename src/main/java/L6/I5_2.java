package L6;

import androidx.compose.ui.unit.TextUnitKt;

/** Renamed name for Compose's TextUnitKt; each member hands on to it. */
public final class I5_2 {
    private I5_2() {
    }

    public static long c(int value) {
        return TextUnitKt.getSp(value);
    }

    /** A TextUnit of the given unit type (4294967296L is sp) and value. */
    public static long d(float value, long unitType) {
        return TextUnitKt.pack(unitType, value);
    }
}
