package app.paywall;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Renamed name of ui-unit's TextUnit packing (TextUnitKt.pack, internal in Kotlin, public in
 * bytecode): the value with its unit type tag (1L << 32 sp, 2L << 32 em) in the high word.
 */
public final class TextUnitPacker {
    private TextUnitPacker() {
    }

    public static long pack(float value, long unitType) {
        return TextUnitKt.pack(unitType, value);
    }
}
