/*
 * An entry set that hands iteration and array copying to a list of entries and membership to the
 * backing map; its size is fixed at one.
 */
package app.paywall;

import java.util.Iterator;

public final class SingleEntrySet extends DbHolder {
    public final transient CheckAccessStep map;
    public final transient ItemLambda2 entries;

    public SingleEntrySet(CheckAccessStep stripedEntrySet, ItemLambda2 item) {
        this.map = stripedEntrySet;
        this.entries = item;
    }

    @Override
    public final int copyIntoArray(int i, Object[] target) {
        return this.entries.copyIntoArray(i, target);
    }

    @Override
    public final boolean contains(Object obj) {
        // The object itself is tested as a key, so any key with a non-null mapping counts.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.entries.listIterator(0);
    }

    @Override
    public final int size() {
        return 1;
    }
}
