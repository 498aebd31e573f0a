/*
 * A view of length elements of parent starting at offset, with no copy. get and subList shift
 * indexes by offset and pass the work to parent, and the start and end offsets build on the
 * parent's own start offset. Views over views therefore still address the parent's backing array.
 */
package app.paywall;

public final class OffsetSubList extends ImmutableList {
    public final transient int length;
    public final transient int offset;
    public final ImmutableList parent;

    public OffsetSubList(ImmutableList immutableList, int i, int i2) {
        super();
        this.parent = immutableList;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final int getEndOffset() {
        // With a parent start of 0, offset 2 and length 3, the start offset is 2 and the end
        // offset is 5.
        return this.parent.getStartOffset() + this.offset + this.length;
    }

    @Override
    public final int getStartOffset() {
        return this.parent.getStartOffset() + this.offset;
    }

    @Override
    public final Object[] getBackingArray() {
        return this.parent.getBackingArray();
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        // Bounds are checked against this view's length and then shifted, so the result comes
        // straight from parent; subList(1, 2) on a view at offset 2 becomes parent.subList(3, 4).
        ListPreconditions.checkRange(i, i2, this.length);
        int base = this.offset;
        return this.parent.subList(i + base, i2 + base);
    }

    @Override
    public final Object get(int i) {
        // The index is checked against this view's length, not the parent's size.
        ListPreconditions.checkIndex(i, this.length);
        return this.parent.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
