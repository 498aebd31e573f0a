/*
 * Wraps an inflated card view in a binding whose own instance state is a single dirty flag. The
 * public constructor passes the root and sViewsWithIds to K2.i.i, and the private one hands slot 0
 * of the resulting array to SingleViewBinding. It then sets the flag and calls requestRebind;
 * hasPendingBindings reads the flag, and executeBindings and invalidateAll clear or set it.
 */
package app.databinding;

import android.view.View;

public final class ButtonCardBinding extends SingleViewBinding  {

    /**
     * Keys are view ids and values are slots 1 to 4; slot 0 has no entry here, yet it is the slot
     * the constructor reads.
     */
    public static final  android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363758, 1);
        sViewsWithIds.put(2131362245, 2);
        sViewsWithIds.put(2131363746, 3);
        sViewsWithIds.put(2131363552, 4);
    }

    public ButtonCardBinding(View root) {
        this(root, K2.i.i(root, 5, sViewsWithIds));
    }
    private ButtonCardBinding(View root, Object[] bindings) {
        super(root
            , (android.view.View) bindings[0]
            );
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
     * Java runs this initializer right after the super call returns, so the all-ones value lasts
     * only until the constructor stores 1. Any nonzero value counts as pending.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Always false, so no observed field change marks this binding dirty; only invalidateAll
        // does.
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
