/*
 * Binds a panel of four text views under a ConstraintLayout root, built from a 17-slot view array,
 * and on each pending pass sets all four texts to null. Dirty state is one lock-guarded flags
 * field: the constructor and invalidateAll set bit 1 and call requestRebind, and executeBindings
 * takes and clears the flags before it writes. There are no variables or observed fields, so
 * setVariable and onFieldChange change nothing.
 */
package app.databinding;

import app.paywall.TextBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBindingImpl extends PanelBinding {

    /**
     * Maps twelve id keys to slots 5 through 16; slots 0 to 4 are not listed, and those are the
     * ones the constructor casts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363239, 5);
        sViewsWithIds.put(2131363530, 6);
        sViewsWithIds.put(2131363242, 7);
        sViewsWithIds.put(2131362242, 8);
        sViewsWithIds.put(2131363539, 9);
        sViewsWithIds.put(2131363536, 10);
        sViewsWithIds.put(2131363535, 11);
        sViewsWithIds.put(2131362826, 12);
        sViewsWithIds.put(2131363037, 13);
        sViewsWithIds.put(2131363036, 14);
        sViewsWithIds.put(2131363035, 15);
        sViewsWithIds.put(2131362364, 16);
    }

    /**
     * Starts with every bit set; the constructor replaces it with 0x2 before it asks for a rebind.
     */
    public long dirtyFlags = -1;

    public CardBindingImpl(View view) {
        this(view, K2.i.i(view, 17, sViewsWithIds));
    }

    private CardBindingImpl(View view, Object[] bindings) {
        super(view,
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[4]);
        // Clears the tag on the root and on each text view that executeBindings writes to.
        this.contentLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(view);
        synchronized(this) {
            dirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        // Copies and zeroes the flags inside the lock, so bits set while the writes below run are
        // kept for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The mask covers bits 0 and 1. After the constructor or invalidateAll the flags are 0x2,
        // and 0x2 & 0x3 is 2, so all four texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.firstText, (String) null);
            TextBindingAdapter.setText(this.secondText, (String) null);
            TextBindingAdapter.setText(this.thirdText, (String) null);
            TextBindingAdapter.setText(this.fourthText, (String) null);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
