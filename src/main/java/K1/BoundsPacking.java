package K1;

import androidx.compose.ui.unit.ConstraintsKt;

/**
 * Compose's packing of min/max width and height into one Constraints value.
 */
public final class BoundsPacking {
    private BoundsPacking() {
    }

    /** Throws the size error Compose raises for a bound it cannot pack. */
    public static Void checkTooLarge(int size) {
        return ConstraintsKt.throwInvalidConstraintsSizeException(size);
    }

    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.createConstraints(minWidth, maxWidth, minHeight, maxHeight);
    }
}
