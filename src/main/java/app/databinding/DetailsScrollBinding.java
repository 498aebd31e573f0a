/*
 * Binds a scrolling details screen by passing views from the array that K2.i.i returns for the
 * root and sViewsWithIds into ItemCardBinding in a fixed order. The only state kept here is
 * mDirtyFlags: the constructor and invalidateAll set it to 1 before requestRebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.view.View;

public final class DetailsScrollBinding extends ItemCardBinding  {

    /**
     * Six view ids map to slots 2 to 7. Slots 0 and 1 are read by the constructor but have no
     * entry here; 8 passed below is one more than the highest slot.
     */
    public static final  android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362661, 2);
        sViewsWithIds.put(2131361810, 3);
        sViewsWithIds.put(2131361808, 4);
        sViewsWithIds.put(2131363913, 5);
        sViewsWithIds.put(2131363845, 6);
        sViewsWithIds.put(2131363964, 7);
    }

    public DetailsScrollBinding(View root) {
        this(root, K2.i.i(root, 8, sViewsWithIds));
    }
    /**
     * Slot 2 is wrapped through MultiLayoutBinding.bindHeader only when present. When it is absent, null is
     * passed on.
     */
    private DetailsScrollBinding(View root, Object[] bindings) {
        // Arguments follow ItemCardBinding's parameter order, not slot order: 3, 2, 1, 6, 5, 7.
        // Each cast throws ClassCastException if its slot holds another widget class.
        super(root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , bindings[2] != null ? MultiLayoutBinding.bindHeader((View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Both the ScrollView in slot 0 and titleText have their tags cleared before setRootTag
        // runs.
        this.titleText.setTag(null);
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
     * Initialised after super returns and then overwritten with 1, so any nonzero value here means
     * a rebind is still pending.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Returns false for every field id, so observed changes never mark this binding dirty.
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
