/*
 * Fills SwitchRowBinding2's fields from the array that K2.i.i returns for the root and
 * sViewsWithIds. Slot 1 is wrapped through MultiLayoutBinding.bindHeader, and the other slots are
 * passed as cast widgets in the parent's parameter order. The only state kept here is mDirtyFlags:
 * construction and invalidateAll set it to 1 before requestRebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.view.View;

public final class SwitchRowsBinding extends SwitchRowBinding2  {

    /**
     * Fifteen view ids map to slots 1 to 15. Slot 1's id is the same one SwitchSectionBinding maps
     * to slot 1, and in both classes that view is wrapped by bindHeader.
     */
    public static final  android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363743, 1);
        sViewsWithIds.put(2131362497, 2);
        sViewsWithIds.put(2131363922, 3);
        sViewsWithIds.put(2131363944, 4);
        sViewsWithIds.put(2131363943, 5);
        sViewsWithIds.put(2131363945, 6);
        sViewsWithIds.put(2131362496, 7);
        sViewsWithIds.put(2131363923, 8);
        sViewsWithIds.put(2131361984, 9);
        sViewsWithIds.put(2131361985, 10);
        sViewsWithIds.put(2131363718, 11);
        sViewsWithIds.put(2131362606, 12);
        sViewsWithIds.put(2131362605, 13);
        sViewsWithIds.put(2131363070, 14);
        sViewsWithIds.put(2131363069, 15);
    }

    public SwitchRowsBinding(View root) {
        // 16 is one more than the highest slot, 15.
        this(root, K2.i.i(root, 16, sViewsWithIds));
    }
    private SwitchRowsBinding(View root, Object[] bindings) {
        // Arguments follow SwitchRowBinding2's order: slots 10, 7, 13, 12, 15, 14, 11, then 1
        // wrapped, 5, 4 and 6. headerRow is null when slot 1 is empty, and the other casts throw
        // ClassCastException on a class mismatch.
        super(root
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , bindings[1] != null ? MultiLayoutBinding.bindHeader((View) bindings[1]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The flag is set before requestRebind so a pending rebind is visible through
        // hasPendingBindings at once.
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
     * Overwritten with 1 by the constructor; any nonzero value means bindings are pending until
     * executeBindings clears it.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Always false, so field changes never set the flag; only invalidateAll does.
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
