/*
 * Fills ToggleSectionBinding's fields from the array that K2.i.i returns for the root and
 * sViewsWithIds. Slot 1 is wrapped by MultiLayoutBinding.bindHeader when present, and the rest are
 * passed as cast widgets. mDirtyFlags is this class's only state: set to 1 with requestRebind on
 * construction and invalidateAll, cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

public final class SwitchSectionBinding extends ToggleSectionBinding  {

    public static final  android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Thirteen view ids map to slots 1 to 13; 14 in the constructor call is one more than the
        // highest.
        sViewsWithIds.put(2131363743, 1);
        sViewsWithIds.put(2131363923, 2);
        sViewsWithIds.put(2131363922, 3);
        sViewsWithIds.put(2131363122, 4);
        sViewsWithIds.put(2131363647, 5);
        sViewsWithIds.put(2131363931, 6);
        sViewsWithIds.put(2131363644, 7);
        sViewsWithIds.put(2131363926, 8);
        sViewsWithIds.put(2131363925, 9);
        sViewsWithIds.put(2131363928, 10);
        sViewsWithIds.put(2131363924, 11);
        sViewsWithIds.put(2131363929, 12);
        sViewsWithIds.put(2131363927, 13);
    }

    public SwitchSectionBinding(View root) {
        this(root, K2.i.i(root, 14, sViewsWithIds));
    }
    private SwitchSectionBinding(View root, Object[] bindings) {
        // Parent order is slots 7, 5, 1 wrapped, 2, 8, 12 and 6. iconSwitch becomes null when slot
        // 1 is empty, and each cast throws ClassCastException on a class mismatch.
        super(root
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , bindings[1] != null ? MultiLayoutBinding.bindHeader((View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Flag first, then requestRebind, so hasPendingBindings returns true from this point.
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
     * Replaced by 1 in the constructor; both values are nonzero and mean pending.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Always false, so no observed field marks this binding dirty.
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
