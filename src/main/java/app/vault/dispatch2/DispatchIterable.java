/*
 * A Kotlin Sequence whose iterator depends on kind. Kind 0 yields the source once, as a single
 * element, through a new DispatchIterator. Any other kind treats the source as an existing
 * Iterator and returns that same object on every call, so all callers share one position and the
 * sequence can be walked only once.
 */
package app.vault.dispatch2;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class DispatchIterable implements Sequence {

    public final int kind;
    
    public final Object source;

    public DispatchIterable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    private final Iterator sourceIterator() {
        return (Iterator) this.source;
    }

    @Override // Sequence
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new DispatchIterator(this.source, 0);
            default:
                // No copy is made, so a second iteration continues where the first one stopped.
                return sourceIterator();
        }
    }
}
