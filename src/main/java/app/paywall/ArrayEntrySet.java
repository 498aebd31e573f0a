/*
 * A read-only entry set over a flat array of alternating keys and values, with membership checked
 * against the backing map rather than the array. Iteration and array copying both go through an
 * EntryListView that is built on first use and then cached in the inherited listView field.
 */
package app.paywall;

import java.util.Iterator;
import java.util.Map;

public final class ArrayEntrySet extends DbHolder {
    public final transient CheckAccessStep map;
    public final transient Object[] elements;
    public final transient int count;

    public ArrayEntrySet(CheckAccessStep stripedEntrySet, Object[] elements) {
        this.map = stripedEntrySet;
        this.elements = elements;
        // The size is fixed at one whatever the array length, and EntryListView bounds its index
        // by this count.
        this.count = 1;
    }

    @Override
    public final int copyIntoArray(int i, Object[] target) {
        ReadOnlyList list = this.listView;
        if (list == null) {
            list = new EntryListView(this);
            this.listView = list;
        }
        return list.copyIntoArray(i, target);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry matches only if its value is non-null and equals the map's value for its
            // key, so an entry with a null value never matches.
            if (value == null || !value.equals(this.map.get(key))) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        ReadOnlyList list = this.listView;
        if (list == null) {
            list = new EntryListView(this);
            this.listView = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.count;
    }
}
