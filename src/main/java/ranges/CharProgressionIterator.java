/*
 * Walks chars from first toward last by step, keeping the values as ints; pending records whether
 * another element remains. The constructor sets pending from whether first lies on the correct
 * side of last for the sign of step.
 */
package ranges;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class CharProgressionIterator implements Iterator, KMappedMarker {

    public final int step;
    public final int last;
    public boolean pending;
    public int nextValue;

    public CharProgressionIterator(char first, char last, int step) {
        this.step = step;
        this.last = last;
        boolean z;
        if (step > 0) {
            z = Intrinsics.compare(first, last) <= 0;
        } else {
            z = Intrinsics.compare(first, last) >= 0;
        }
        this.pending = z;
        // When the sequence is empty, nextValue is parked at last so that next() hits the current
        // == last branch and throws, since pending is already false.
        this.nextValue = this.pending ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.pending;
    }

    @Override
    public final Object next() {
        int current = this.nextValue;
        int lastValue = this.last;
        // last must be reachable from first in whole steps, or iteration would run past it and
        // never stop. Reaching it returns it once and clears pending; for example, 'a' to 'c' step
        // 1 yields a, b, c, then throws.
        if (current == lastValue) {
            if (!this.pending) {
                throw new NoSuchElementException();
            }
            this.pending = false;
        } else {
            this.nextValue = this.step + current;
        }
        return (char) current;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
