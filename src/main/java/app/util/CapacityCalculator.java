/*
 * Grows a capacity by half plus one, or to the next power of two if that still falls short (need
 * 10 gives 16); overflow yields MAX_VALUE.
 */
package app.util;

public abstract class CapacityCalculator {

    public static int newCapacity(int i, int i2) {
        if (i2 < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        int i3 = i + (i >> 1) + 1;
        if (i3 < i2) {
            i3 = Integer.highestOneBit(i2 - 1) << 1;
        }
        return i3 < 0 ? Integer.MAX_VALUE : i3;
    }
}
