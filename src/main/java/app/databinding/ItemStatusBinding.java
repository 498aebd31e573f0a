/*
 * Binds a card layout to CardBindingBase with no data variables, passing only the root
 * ConstraintLayout from slot 0 of the K2.i.i array. mDirtyFlags is set to 1 on construction and by
 * invalidateAll, cleared by executeBindings, and read by hasPendingBindings, always under a lock
 * on the instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemStatusBinding extends CardBindingBase {
    /**
     * Keys map to slots 1 to 8, so 9 slots are requested; slot 0, the root, has no entry.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIdIndices.put(2131363740, 1);
        viewIdIndices.put(2131363065, 2);
        viewIdIndices.put(2131362494, 3);
        viewIdIndices.put(2131362495, 4);
        viewIdIndices.put(2131363788, 5);
        viewIdIndices.put(2131363789, 6);
        viewIdIndices.put(2131362632, 7);
        viewIdIndices.put(2131362870, 8);
    }

    public ItemStatusBinding(View view) {
        this(view, K2.i.i(view, 9, viewIdIndices));
    }

    private ItemStatusBinding(View view, Object[] objArr) {
        super(view, (ConstraintLayout) objArr[0]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing it.
        return true;
    }
}
