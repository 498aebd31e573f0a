/*
 * Stores two floats in one long by their raw bit patterns, the first in the high 32 bits, and
 * halves both halves of such a long.
 */
package app.paywall;


public abstract class FloatPacking {

    public static final long packFloats(float a, float b) {
        // The low-32-bit mask stops b's sign bits from spilling into a's half.
        return ((((long) Float.floatToRawIntBits(a)) & 4294967295L) << 32) | (4294967295L & ((long) Float.floatToRawIntBits(b)));
    }

    public static final long halveFloats(long packed) {
        return ((((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed >> 32)) / 2)) & 4294967295L) << 32) | (4294967295L & ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed & 4294967295L)) / 2)));
    }

}
