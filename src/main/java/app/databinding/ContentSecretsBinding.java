/*
 * Binds one layout variant to VaultListBinding by mapping the view tree into 36 slots and passing
 * them, cast to their expected types, to the base constructor. Construction then clears the lookup
 * tags, stores the binding on the root and marks it dirty so that a first pass is scheduled. No
 * variables or observable fields are bound, so executeBindings only clears the dirty flag.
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


public final class ContentSecretsBinding extends VaultListBinding {

    /**
     * Each entry maps a view id to its index in the bindings array. Indices 0 and 1 are absent
     * here because they are filled from the root and from a tagged view.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131362665, 2);
        VIEW_IDS.put(2131362657, 3);
        VIEW_IDS.put(2131362658, 4);
        VIEW_IDS.put(2131362656, 5);
        VIEW_IDS.put(2131362655, 6);
        VIEW_IDS.put(2131362654, 7);
        VIEW_IDS.put(2131362540, 8);
        VIEW_IDS.put(2131362782, 9);
        VIEW_IDS.put(2131363781, 10);
        VIEW_IDS.put(2131361892, 11);
        VIEW_IDS.put(2131361895, 12);
        VIEW_IDS.put(2131361896, 13);
        VIEW_IDS.put(2131363291, 14);
        VIEW_IDS.put(2131362522, 15);
        VIEW_IDS.put(2131362523, 16);
        VIEW_IDS.put(2131363290, 17);
        VIEW_IDS.put(2131363289, 18);
        VIEW_IDS.put(2131362732, 19);
        VIEW_IDS.put(2131362729, 20);
        VIEW_IDS.put(2131362735, 21);
        VIEW_IDS.put(2131362727, 22);
        VIEW_IDS.put(2131362725, 23);
        VIEW_IDS.put(2131362728, 24);
        VIEW_IDS.put(2131363031, 25);
        VIEW_IDS.put(2131363787, 26);
        VIEW_IDS.put(2131363779, 27);
        VIEW_IDS.put(2131363856, 28);
        VIEW_IDS.put(2131363780, 29);
        VIEW_IDS.put(2131362718, 30);
        VIEW_IDS.put(2131362521, 31);
        VIEW_IDS.put(2131362506, 32);
        VIEW_IDS.put(2131361890, 33);
        VIEW_IDS.put(2131363637, 34);
        VIEW_IDS.put(2131361977, 35);
    }

    /**
     * Holds -1 (all bits set) only until the constructor sets it to 2. Any nonzero value makes
     * hasPendingBindings return true.
     */
    public long mDirtyFlags = -1L;

    /** Slot 1 (the content layout, found by its tag) and slot 0 (the root): the base's toolbarLayout and footerDivider. */
    private final LinearLayout contentLayout = toolbarLayout;
    private final View rootLayout = footerDivider;

    public ContentSecretsBinding(View root) {
        // The slot count must exceed the highest index in VIEW_IDS. The largest is 35, so 36 slots
        // are needed; fewer would make mapBindings write past the end of the array.
        this(root, mapBindings(null, root, 36, null, VIEW_IDS));
    }

    // Index 2 holds an included layout, bound only when present
    private ContentSecretsBinding(View root, Object[] bindings) {
        // A view missing from the tree leaves its slot null, which passes through the cast as
        // null, while a view of another type throws ClassCastException. Four parameters get a
        // literal null where ContentVaultBinding passes its slots 24, 8, 9 and 18.
        super(root, (MaterialButton) bindings[33], (RelativeLayout) bindings[11], (RecyclerView) bindings[35],
                (MaterialButton) bindings[31], (View) bindings[8], (AppCompatTextView) bindings[7],
                (View) bindings[3], (LinearLayout) bindings[1],
                bindings[2] != null ? VaultHeaderBinding.bind((View) bindings[2]) : null,
                (MaterialButton) bindings[30], (RelativeLayout) bindings[22], null, (View) bindings[0],
                (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[17], (RelativeLayout) bindings[14],
                (SwipeRefreshLayout) bindings[34], null, null, (LinearLayout) bindings[27],
                (AppCompatTextView) bindings[29], (RelativeLayout) bindings[26], null,
                (AppCompatTextView) bindings[28]);
        // Field initializers run after super returns, so contentLayout and rootLayout already hold
        // the base's views here. A null slot 1 or 0 would throw NullPointerException.
        contentLayout.setTag(null);
        rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding later.
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Schedules executeBindings, which resets mDirtyFlags to 0.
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
        // Reports every variable id as accepted but stores nothing, so setting a variable never
        // changes the views.
        return true;
    }
}
