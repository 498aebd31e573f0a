/*
 * Pairs a list with an index, where equality, hash and text form depend only on the list.
 */
package model.keys;

import java.util.ArrayList;

public final class IndexedList {
    public final ArrayList items;
    public final int index;

    public IndexedList(ArrayList list, int index) {
        // Copies the list, so later changes to the caller's list don't alter these items.
        this.items = new ArrayList(list);
        this.index = index;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof IndexedList)) {
            return false;
        }
        // The index is ignored, so equal items at index 0 and 3 compare equal.
        return this.items.equals(((IndexedList) obj).items);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "{ " + this.items + " }";
    }
}
