/*
 * Wraps an inflated scrolling button view the same way as the card binding. Slot 0 of the array
 * built from the root and sViewsWithIds goes to SingleViewBinding. The only state of its own is
 * mDirtyFlags: construction and invalidateAll set it to 1 before requestRebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.view.View;

public final class ButtonScrollBinding extends SingleViewBinding  {

    public static final  android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Two ids map to slots 1 and 2; 3 in the constructor call is one more than the highest
        // slot.
        sViewsWithIds.put(2131363888, 1);
        sViewsWithIds.put(2131363552, 2);
    }

    public ButtonScrollBinding(View root) {
        this(root, K2.i.i(root, 3, sViewsWithIds));
    }
    private ButtonScrollBinding(View root, Object[] bindings) {
        super(root
            , (android.view.View) bindings[0]
            );
        // The slot 0 view's tag is cleared before setRootTag, and the flag is set afterwards.
        this.contentView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Overwritten with 1 in the constructor, so it is nonzero, and bindings pending, until
     * executeBindings runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
