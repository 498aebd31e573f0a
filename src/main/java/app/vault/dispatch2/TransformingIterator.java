/*
 * A read-only iterator with three modes set by the constructor used. Kind 0 lazily applies a
 * TransformingSequence's transformer to each element as it is returned. Kind 1 follows the same
 * pattern over ad.l_2's a and d, and its remove is passed on to the underlying iterator. Kind 2
 * walks a tree of views depth first: it returns a view before its children and keeps the
 * unfinished parent iterators on an ArrayList used as a stack.
 */
package app.vault.dispatch2;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class TransformingIterator implements Iterator, KMappedMarker {

    public final int kind;
    
    public final Object source;
    /**
     * The iterator being read now; in kind 2 it is replaced as traversal moves down into children
     * and back up.
     */
    public Iterator current;

    public TransformingIterator(TransformingSequence transformingSequence) {
        this.kind = 0;
        this.source = transformingSequence;
        // The source iterator is taken once at construction, so each TransformingIterator is a
        // separate pass.
        this.current = transformingSequence.a.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // There is no look-ahead; the transformer runs only inside next, once per element.
                return current.hasNext();
            case 1:
                return this.current.hasNext();
            default:
                return this.current.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                return ((TransformingSequence) this.source).transformer.invoke(current.next());
            case 1:
                return ((ad.l_2) this.source).d.invoke(this.current.next());
            default:
                Object result = this.current.next();
                View view = (View) result;
                // An iterator over the children is made only for a ViewGroup; any other view is a
                // leaf.
                Iterator it = view instanceof ViewGroup ? new Cd.b_2((ViewGroup) view, 2) : null;
                ArrayList arrayList = (ArrayList) this.source;
                // For a leaf or an empty group, exhausted levels are popped until one still has
                // elements or the stack is empty. For example, with root [A(group [a1]), B]: A is
                // returned and the root iterator is pushed; a1 is returned and the root iterator
                // is popped back; then B is returned.
                if (it == null || !it.hasNext()) {
                    while (!this.current.hasNext() && !arrayList.isEmpty()) {
                        this.current = (Iterator) CollectionsKt.last(arrayList);
                        kotlin.collections.CollectionsKt.removeLast(arrayList);
                    }
                } else {
                    // The parent iterator is pushed before descending, so its remaining siblings
                    // are resumed after the children.
                    arrayList.add(this.current);
                    this.current = it;
                }
                return result;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                this.current.remove();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public TransformingIterator(ad.l_2 source) {
        this.kind = 1;
        this.source = source;
        this.current = source.a.iterator();
    }

    public TransformingIterator(Cd.b_2 childIterator) {
        this.kind = 2;
        this.source = new ArrayList<>();
        this.current = childIterator;
    }
}
