/*
 * IntProgression whose equality, hash and text use only first and last, ignoring step. EMPTY is
 * the range 1..0.
 */
package ranges;

public final class IntRange extends IntProgression {

    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Unlike the parent, step is not compared, so two ranges with the same ends but
            // different steps are equal.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntRange other = (IntRange) obj;
                if (this.first != other.first) {
                    return false;
                }

                if (this.last != other.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Example: first 2, last 5 hashes to 2*31 + 5 = 67.
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        // A range is empty when first lies beyond last in the direction of step.
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
