/*
 * Holds a float start and end with value equality. Every empty range, where start <= end is false,
 * equals every other empty range and hashes to -1.
 */
package ranges;

public final class FloatRange {

    public final float start;

    public final float end;

    public FloatRange(float start, float end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Both arguments must be Numbers or the cast throws; they are compared by their float values.
     */
    public static boolean lessThanOrEqual(Comparable comparable, Comparable comparable2) {
        return ((Number) comparable).floatValue() <= ((Number) comparable2).floatValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FloatRange) {
            float f = this.start;
            float f2 = this.end;
            // Written as !(f <= f2) so that a NaN bound also makes the range count as empty.
            if (!(f <= f2)) {
                FloatRange other = (FloatRange) obj;
                if (!(other.start <= other.end)) {
                    return true;
                }
            }

            FloatRange other2 = (FloatRange) obj;
            return f == other2.start && f2 == other2.end;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        float f = this.start;
        float f2 = this.end;
        if (!(f <= f2)) {
            return -1;
        }
        // Non-empty ranges hash as start * 31 plus end, using Float.hashCode for each bound.
        return Float.hashCode(f2) + (Float.hashCode(f) * 31);
    }

    public final String toString() {
        return this.start + ".." + this.end;
    }
}
