/*
 * Binds a sheet layout that has no data variables. The constructor maps eight slots and passes
 * five of them to the base class. The dirty flag only tracks whether the one empty bind pass has
 * run.
 */
package app.databinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

public final class ItemSheetBinding extends PanelBinding3 {

    /**
     * Covers slots 1 through 7. Slot 0, the root NestedScrollView read by the constructor, has no
     * entry here.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(2131362048, 1);
        viewIndexes.put(2131362312, 2);
        viewIndexes.put(2131362311, 3);
        viewIndexes.put(2131363283, 4);
        viewIndexes.put(2131362859, 5);
        viewIndexes.put(2131363790, 6);
        viewIndexes.put(2131362620, 7);
    }

    public ItemSheetBinding(final View root) {
        this(root, mapBindings(null, root, 8, null, ItemSheetBinding.viewIndexes));
    }

    private ItemSheetBinding(final View root, final Object[] bindings) {
        // Argument order must match the base class. Slots 3 and 7 are not passed to it.
        super(root, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[6]);
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        synchronized (this) {
            // hasPendingBindings stays true until executeBindings clears the flag.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
