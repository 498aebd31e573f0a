/*
 * Builds a secret-details binding by mapping 26 view ids to array slots and passing the root with
 * those ids to K2.i.i. The array entries it returns are cast to their widget classes and fed into
 * SecretDetailBinding in a fixed order. The only state kept here is mDirtyFlags: construction and
 * invalidateAll set it to 1 and call requestRebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero. Variables and field changes are not bound.
 */
package app.databinding;

import android.view.View;

public final class SecretItemBinding2 extends SecretDetailBinding  {

    /**
     * Keys are view ids and values are slots 1 to 26, each used once; slot 0 has no entry, and the
     * constructor casts it to LinearLayout.
     */
    public static final  android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362661, 1);
        sViewsWithIds.put(2131362245, 2);
        sViewsWithIds.put(2131362480, 3);
        sViewsWithIds.put(2131363139, 4);
        sViewsWithIds.put(2131363158, 5);
        sViewsWithIds.put(2131363142, 6);
        sViewsWithIds.put(2131363883, 7);
        sViewsWithIds.put(2131363428, 8);
        sViewsWithIds.put(2131363427, 9);
        sViewsWithIds.put(2131362327, 10);
        sViewsWithIds.put(2131362326, 11);
        sViewsWithIds.put(2131363849, 12);
        sViewsWithIds.put(2131362789, 13);
        sViewsWithIds.put(2131363848, 14);
        sViewsWithIds.put(2131363034, 15);
        sViewsWithIds.put(2131363039, 16);
        sViewsWithIds.put(2131363033, 17);
        sViewsWithIds.put(2131361994, 18);
        sViewsWithIds.put(2131362762, 19);
        sViewsWithIds.put(2131362438, 20);
        sViewsWithIds.put(2131362947, 21);
        sViewsWithIds.put(2131363805, 22);
        sViewsWithIds.put(2131363288, 23);
        sViewsWithIds.put(2131362439, 24);
        sViewsWithIds.put(2131362360, 25);
        sViewsWithIds.put(2131362315, 26);
    }

    public SecretItemBinding2(View root) {
        // 27 is one more than the highest slot in sViewsWithIds, matching the indices 0 to 26 that
        // the constructor reads.
        this(root, K2.i.i(root, 27, sViewsWithIds));
    }
    private SecretItemBinding2(View root, Object[] bindings) {
        // Arguments follow SecretDetailBinding's parameter order, not slot order: slot 18 comes
        // first and slot 12 last. Each cast throws ClassCastException if that slot holds another
        // class, so a layout change must keep both orders in step.
        super(root
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[20]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (com.zoho.accounts.lannovo.v2.ui.vault.base.SecretIconView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Setting the flag before requestRebind means hasPendingBindings already returns true
        // while the first rebind is outstanding.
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
     * Java runs this initializer after the super call returns, so all ones is seen only until the
     * constructor writes 1; both values are nonzero and count as pending.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Always false, so only invalidateAll marks this binding dirty again.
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
        // Reports every variable id as accepted and keeps none of the values.
        return true;
    }
}
