/*
 * Binds another layout variant to VaultListBinding through the same steps as
 * ContentSecretsBinding, over 35 slots. Here every one of the base's view parameters gets a mapped
 * slot, none a literal null. After construction the lookup tags are cleared, the binding is stored
 * on the root and one dirty bit schedules a pass that does nothing but clear it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;


public final class ContentVaultBinding extends VaultListBinding {

    /**
     * Keys are view ids and values are array indices. Index 2 is the included layout, and 0 and 1
     * come from the root and a tagged view, not from this table.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131362665, 2);
        VIEW_IDS.put(2131362657, 3);
        VIEW_IDS.put(2131362656, 4);
        VIEW_IDS.put(2131362654, 5);
        VIEW_IDS.put(2131362540, 6);
        VIEW_IDS.put(2131363781, 7);
        VIEW_IDS.put(2131363774, 8);
        VIEW_IDS.put(2131363775, 9);
        VIEW_IDS.put(2131361892, 10);
        VIEW_IDS.put(2131361895, 11);
        VIEW_IDS.put(2131361896, 12);
        VIEW_IDS.put(2131363291, 13);
        VIEW_IDS.put(2131362522, 14);
        VIEW_IDS.put(2131362523, 15);
        VIEW_IDS.put(2131363290, 16);
        VIEW_IDS.put(2131363289, 17);
        VIEW_IDS.put(2131363791, 18);
        VIEW_IDS.put(2131362729, 19);
        VIEW_IDS.put(2131362735, 20);
        VIEW_IDS.put(2131362727, 21);
        VIEW_IDS.put(2131362725, 22);
        VIEW_IDS.put(2131362728, 23);
        VIEW_IDS.put(2131363066, 24);
        VIEW_IDS.put(2131363787, 25);
        VIEW_IDS.put(2131363779, 26);
        VIEW_IDS.put(2131363856, 27);
        VIEW_IDS.put(2131363780, 28);
        VIEW_IDS.put(2131362718, 29);
        VIEW_IDS.put(2131362521, 30);
        VIEW_IDS.put(2131362506, 31);
        VIEW_IDS.put(2131361890, 32);
        VIEW_IDS.put(2131363637, 33);
        VIEW_IDS.put(2131361977, 34);
    }

    /**
     * Stays -1 between the field initializer and the constructor's reset to 2; the value only
     * needs to be nonzero to count as pending.
     */
    public long mDirtyFlags = -1L;

    /** Slot 1 (the content layout, found by its tag) and slot 0 (the root): the base's toolbarLayout and footerDivider. */
    private final LinearLayout contentLayout = toolbarLayout;
    private final View rootLayout = footerDivider;

    public ContentVaultBinding(View root) {
        // The highest index listed is 34, so the array needs 35 entries; lowering the count would
        // break mapBindings on the last id.
        this(root, mapBindings(null, root, 35, null, VIEW_IDS));
    }

    // Index 2 holds an included layout, bound only when present
    private ContentVaultBinding(View root, Object[] bindings) {
        // Slots 24, 8, 9 and 18 fill the four parameters that ContentSecretsBinding leaves null. A
        // slot whose view is absent arrives here as null, and a view of the wrong type throws
        // ClassCastException at its cast.
        super(root, (MaterialButton) bindings[32], (RelativeLayout) bindings[10], (RecyclerView) bindings[34],
                (MaterialButton) bindings[30], (View) bindings[6], (AppCompatTextView) bindings[5],
                (View) bindings[3], (LinearLayout) bindings[1],
                bindings[2] != null ? VaultHeaderBinding.bind((View) bindings[2]) : null,
                (MaterialButton) bindings[29], (RelativeLayout) bindings[21], (LinearLayout) bindings[24],
                (View) bindings[0], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[16],
                (RelativeLayout) bindings[13], (SwipeRefreshLayout) bindings[33], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[9], (LinearLayout) bindings[26], (AppCompatTextView) bindings[28],
                (RelativeLayout) bindings[25], (RelativeLayout) bindings[18], (AppCompatTextView) bindings[27]);
        // Both fields were read from the base after super returned, so they refer to slots 1 and 0
        // and must not be null.
        contentLayout.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Queues the first pass; until it runs, hasPendingBindings returns true.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
