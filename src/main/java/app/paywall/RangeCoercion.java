/*
 * Provides argument checks and clamping helpers for numeric ranges and integer progressions. Each
 * clamp first rejects an empty range, where min is above max, with IllegalArgumentException, and
 * then returns min, max or the value unchanged.
 */
package app.paywall;

import ranges.FloatRange;
import ranges.IntProgression;
import ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;

public abstract class RangeCoercion {
    public static final void requireValidSizeStep(int size, int step) {
        String message;
        // Returns silently when both size and step are positive. If they are equal and not
        // positive, the message names only size; otherwise it names both. For example, size 0 with
        // step 3 reports both, and size 0 with step 0 reports only size.
        if (size <= 0 || step <= 0) {
            if (size != step) {
                message = "Both size " + size + " and step " + step + " must be greater than zero.";
            } else {
                message = ("size " + size + " must be greater than zero.");
            }
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static double coerceInDouble(double value, double min, double max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        if (value < min) {
            return min;
        }
        // Example: value 12 in 0..10 returns 10, and -3 returns 0. A NaN value fails both
        // comparisons and is returned unchanged.
        return value > max ? max : value;
    }

    public static float coerceInFloat(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    /**
     * The same clamp for ints: coerceInInt(7, 1, 5) returns 5, and coerceInInt(3, 3, 3) returns 3.
     */
    public static int coerceInInt(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    public static long coerceInLong(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException(new StringBuilder().append("Cannot coerce value to an empty range: maximum ").append(max).append(" is less than minimum ").append(min).append('.').toString());
        }
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    public static Comparable coerceInRange(Comparable value, FloatRange range) {
        float start = range.start;
        float end = range.end;
        // NaN bounds also fail this test and reach the exception.
        if (start <= end) {
            // The value is replaced by start only when it compares at or below start and start
            // does not compare at or below it, that is, strictly below; the upper bound applies
            // the mirrored test against end.
            if (FloatRange.lessThanOrEqual(value, start) && !FloatRange.lessThanOrEqual(start, value)) {
                return start;
            }
            if (FloatRange.lessThanOrEqual(Float.valueOf(end), value) && !FloatRange.lessThanOrEqual(value, Float.valueOf(end))) {
                return Float.valueOf(end);
            }
            return value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
    }

    public static IntProgression withStep(IntRange intRange, int step) {
        Intrinsics.checkNotNullParameter(intRange, "<this>");
        boolean isPositive = step > 0;
        Integer boxedStep = step;
        // Rejects zero and negative steps before the progression is built.
        if (!isPositive) {
            throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
        }
        // The new progression keeps first and last and takes the direction of the original step:
        // with an original step of -1 and a requested step of 2, it uses -2.
        if (intRange.step <= 0) {
            step = -step;
        }
        return new IntProgression(intRange.first, intRange.last, step);
    }

    public static IntRange rangeUntil(int start, int endExclusive) {
        // endExclusive - 1 would overflow at Integer.MIN_VALUE, so that case returns the empty
        // range; otherwise, for example, rangeUntil(0, 5) covers 0..4 with step 1.
        return endExclusive <= Integer.MIN_VALUE ? IntRange.EMPTY : new IntRange(start, endExclusive - 1, 1);
    }
}
