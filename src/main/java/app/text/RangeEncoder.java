package app.text;

/** Packs a text range into one long, start in the upper 32 bits and end in the lower (see PackedRange). */
public final class RangeEncoder {
    private RangeEncoder() {
    }

    public static long encode(int start, int end) {
        return (((long) start) << 32) | (end & 0xFFFFFFFFL);
    }
}
