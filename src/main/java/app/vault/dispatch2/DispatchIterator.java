/*
 * An iterator over exactly one element, the stored value, which may itself be null. The first next
 * returns the value and clears pending; after that hasNext is false and next throws
 * NoSuchElementException. Both kinds behave the same way and differ only in the message of the
 * UnsupportedOperationException that remove always throws.
 */
package app.vault.dispatch2;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class DispatchIterator implements Iterator, KMappedMarker {

    public final int kind;
    
    public final Object value;
    /**
     * True until the single element has been handed out, and never set back, so the iterator
     * cannot be reused.
     */
    public boolean pending;

    public DispatchIterator(Object value, int kind) {
        this.kind = kind;
        this.value = value;
        this.pending = true;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.pending;
            default:
                return this.pending;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                // This guard makes a second next fail instead of returning the value again.
                if (!this.pending) {
                    throw new NoSuchElementException();
                }
                this.pending = false;
                return this.value;
            default:
                if (!this.pending) {
                    throw new NoSuchElementException();
                }
                this.pending = false;
                return this.value;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException();
        }
    }
}
