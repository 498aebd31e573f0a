package app.text;

/**
 * Reads a text range packed into one long the way Compose's TextRange packs it: the start in the
 * upper 32 bits, the end in the lower 32 bits.
 */
public final class PackedRange {
    private PackedRange() {
    }

    public static int start(long packed) {
        return (int) (packed >> 32);
    }

    public static int end(long packed) {
        return (int) (packed & 0xFFFFFFFFL);
    }

    // The number of characters covered, whichever of start and end is the larger.
    public static int length(long packed) {
        return Math.abs(end(packed) - start(packed));
    }
}
