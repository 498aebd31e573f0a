/*
 * A read-only list over an ArrayEntrySet's flat array, where index i becomes an immutable entry
 * made from slots 2i and 2i+1.
 */
package app.paywall;

import java.util.AbstractMap;

public final class EntryListView extends ReadOnlyList {
    public final ArrayEntrySet map;

    public EntryListView(ArrayEntrySet arrayEntrySet) {
        this.map = arrayEntrySet;
    }

    @Override
    public final Object get(int i) {
        ArrayEntrySet desc = this.map;
        // Bounded by the set's count, not by the array length.
        IndexChecks.checkElementIndex(i, desc.count);
        int i2 = i + i;
        Object key = desc.elements[i2];
        // Fails fast with NullPointerException on a null key, and likewise on a null value.
        key.getClass();
        Object value = desc.elements[i2 + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return map.count;
    }
}
