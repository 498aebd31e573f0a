/*
 * Exposes several source types as a read-only Iterable chosen by kind. Kind 0 takes the iterator
 * of a Sequence and kind 2 iterates an Object array. The default kind invokes a stored Function0
 * each time iterator() is called, so every loop starts from a freshly produced Iterator, which is
 * then wrapped in b_2.
 */
package app.vault.dispatch2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class DispatchIterableSource implements Iterable, KMappedMarker {

    public final int kind;
    
    public final Object source;

    public DispatchIterableSource(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return ((Sequence) this.source).iterator();
            case 1:
                return new Cd.b_2((df.y) this.source);
            case 2:
                return kotlin.jvm.internal.ArrayIteratorKt.iterator((Object[]) this.source);
            default:
                // The factory runs on each call, so two for-loops over this Iterable do not share
                // position.
                return new b_2((Iterator) ((Function0) this.source).invoke());
        }
    }
}
