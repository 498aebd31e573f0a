/*
 * A read-only list over a shared Object array. get checks the index against length, then reads the
 * slot at twice the index plus offset.
 */
package app.util;

import app.util.Preconditions;

public final class ImmutableArray extends ResultHelper {
    public final transient Object[] elements;
    public final transient int length;
    public final transient int offset;

    public ImmutableArray(int i, Object[] objArr) {
        this.elements = objArr;
        this.offset = i;
        this.length = 1;
    }

    @Override
    public final Object get(int i) {
        Preconditions.checkIndex(i, this.length);
        Object obj = this.elements[i + i + this.offset];
        // Throws NullPointerException for a null slot, so get never returns null; with offset 3,
        // index 0 reads elements[3].
        obj.getClass();
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
