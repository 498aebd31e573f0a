/*
 * Binds a settings row whose root is a RelativeLayout, using eleven slots mapped from the root
 * view by the inherited mapBindings. During construction the view in slot 1 is passed to
 * MultiLayoutBinding.bindHeader. No data is bound, so executeBindings only clears the lock-guarded
 * flags. In this class bit 0, set by the constructor and invalidateAll, marks a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public final class SettingsRowBindingImpl extends SingleViewBinding {

    /**
     * Maps ten id keys to slots 1 through 10; the constructor reads only slots 0 and 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363743, 1);
        sViewsWithIds.put(2131363121, 2);
        sViewsWithIds.put(2131363122, 3);
        sViewsWithIds.put(2131363124, 4);
        sViewsWithIds.put(2131363295, 5);
        sViewsWithIds.put(2131363296, 6);
        sViewsWithIds.put(2131363297, 7);
        sViewsWithIds.put(2131362424, 8);
        sViewsWithIds.put(2131362427, 9);
        sViewsWithIds.put(2131362428, 10);
    }

    public long dirtyFlags = -1;

    public SettingsRowBindingImpl(View view) {
        // 11 is one more than the highest slot in the map, slot 10.
        this(view, mapBindings(null, view, 11, null, sViewsWithIds));
    }

    private SettingsRowBindingImpl(View view, Object[] bindings) {
        super(view,
                (RelativeLayout) bindings[0]);
        // the included layout is bound, but its binding is not kept
        if (bindings[1] != null) {
            MultiLayoutBinding.bindHeader((View) bindings[1]);
        }
        this.contentView.setTag(null);
        setRootTag(view);
        synchronized(this) {
            // Bit 0 is the full-rebind flag here, where the other bindings in this package use bit
            // 1.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view is written; zeroing the flags is what makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }
}
