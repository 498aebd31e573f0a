/*
 * Arithmetic int progression built from first, last and a non-zero step. last is normalized to the
 * final value actually reached. All empty progressions are equal to each other and hash to -1;
 * other progressions compare all three fields. iterator() hands the fields to
 * IntProgressionIterator.
 */
package ranges;

import kotlin.internal.ProgressionUtilKt;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public class IntProgression implements Iterable<Integer>, KMappedMarker {

    public final int first;

    public final int last;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IntProgression)) {
            return false;
        }
        // The field comparison is skipped only when both sides are empty, so an empty and a
        // non-empty progression never match.
        if (!isEmpty() || !((IntProgression) obj).isEmpty()) {
            IntProgression other = (IntProgression) obj;
            if (this.first != other.first || this.last != other.last || this.step != other.step) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Example: first 1, last 3, step 1 gives (1*31 + 3)*31 + 1 = 1055.
        return (((this.first * 31) + this.last) * 31) + this.step;
    }

    public boolean isEmpty() {
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    @Override
    public String toString() {
        int i = this.first;
        int lastValue = this.last;
        StringBuilder sb = new StringBuilder();
        if (this.step > 0) {
            sb.append(i);
            sb.append("..");
            sb.append(lastValue);
            sb.append(" step ");
            sb.append(this.step);
        } else {
            sb.append(i);
            sb.append(" downTo ");
            sb.append(lastValue);
            sb.append(" step ");
            // A negative step prints as a positive count. For example, first 10, last 1, step -2
            // is normalized to last 2 and prints as "10 downTo 2 step 2".
            sb.append(-this.step);
        }
        return sb.toString();
    }

    @Override
    public final Iterator iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }

    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = first;
        // last becomes the last value the step actually hits; for example, first 1, last 10, step
        // 4 stores 9, giving 1, 5, 9.
        this.last = ProgressionUtilKt.getProgressionLastElement(first, last, step);
        this.step = step;
    }

    public final int step;
}
