/*
 * Int version of the progression iterator: nextInt returns each value as a primitive, and next
 * boxes it. pending and nextValue track progress toward last.
 */
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IntProgressionIterator implements Iterator, KMappedMarker {

    public final int step;
    public final int last;
    public boolean pending;
    public int nextValue;

    public IntProgressionIterator(int first, int last, int step) {

        this.step = step;
        this.last = last;
        this.pending = step > 0 ? first <= last : first >= last;
        // If the progression is empty, nextValue is set to last so the first nextInt call finds
        // last with pending false and throws.
        this.nextValue = this.pending ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.pending;
    }

    public final int nextInt() {
        int i = this.nextValue;
        // Steps only while the current value is not last, so with a normalized last it never steps
        // past it. For example, first 1, last 9, step 4 returns 1, 5, 9, then throws.
        if (i != this.last) {
            this.nextValue = this.step + i;
            return i;
        }
        if (!this.pending) {
            throw new NoSuchElementException();
        }
        this.pending = false;
        return i;
    }

    @Override
    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
