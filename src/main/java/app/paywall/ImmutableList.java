/*
 * Base for read-only, random-access lists whose subclasses supply size() and get(), plus the
 * offset and backing-array methods declared in IpInfo. The index-based mutators shown throw
 * UnsupportedOperationException, while search, equality, hashing, copying and iteration are built
 * on index access. Iterators come from listIterator, which hands empty lists a shared
 * EMPTY_ITERATOR. subList returns OffsetSubList views that read through this list without copying.
 */
package app.paywall;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import app.security.IpInfo;

public abstract class ImmutableList extends IpInfo implements List, RandomAccess {
    /**
     * One shared iterator over Payload.EMPTY at index 0, returned for every empty list so that no
     * new iterator is created.
     */
    public static final FocusCallbackLambda EMPTY_ITERATOR = new FocusCallbackLambda(Payload.EMPTY, 0);

    @Override
    public int copyInto(int i, Object[] target) {
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            target[i + i2] = get(i2);
        }
        return i + size;
    }

    @Override // java.util.List
    public final void add(int i, Object e) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override // java.util.Collection
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List<?> list = (List) obj;
            int size = size();
            if (size == list.size()) {
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        if (!Equality.equalsNullSafe(get(i), list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                FocusCallbackLambda listIter = listIterator(0);
                Iterator<?> it = list.iterator();
                do {
                    if (!listIter.hasNext()) {
                        return !it.hasNext();
                    }
                } while (it.hasNext() && Equality.equalsNullSafe(listIter.next(), it.next()));
                return false;
            }
            return false;
        }
        return false;
    }

    @Override // java.util.List
    public ImmutableList subList(int i, int i2) {
        ListPreconditions.checkRange(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        return i3 == 0 ? Payload.EMPTY : new OffsetSubList(this, i, i3);
    }

    @Override // java.util.List, java.util.Collection
    public final int hashCode() {
        // Uses the same 31-based formula that java.util.List specifies, so equal lists hash alike
        // whatever their class.
        int hash = 1;
        for (int i = 0; i < size(); i++) {
            hash = (hash * 31) + get(i).hashCode();
        }
        return hash;
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        // A null query returns -1 without scanning; lastIndexOf follows the same rule while
        // scanning from the end.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.lang.Iterable, java.util.List, java.util.Collection
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final FocusCallbackLambda listIterator(int i) {
        int size = size();
        // size itself is a valid start and gives an iterator positioned after the last element.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(ListPreconditions.outOfRangeMessage("index", i, size));
        }
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new FocusCallbackLambda(this, i);
    }
}
