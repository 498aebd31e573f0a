/*
 * Collects the views of a larger form layout with 33 slots, rooted at a RelativeLayout, and hands
 * 24 of them to its base class. This includes an image view at slot 27 for the twentieth argument.
 * A one-bit dirty flag, set in the constructor and by invalidateAll, only marks that a pass is
 * pending. executeBindings clears it without binding anything, and setVariable and onFieldChange
 * ignore their input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class FormScreenBinding extends AbstractFormBinding {
    /**
     * Slot 0 is the root. Slots 1, 4, 7, 17, 18, 21, 23, 28 and 32 are gathered but not passed to
     * the base.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Begins at -1 with every bit set, so hasPendingBindings is true before the constructor
     * narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(2131361891, 1);
        viewIds.put(2131362242, 2);
        viewIds.put(2131363727, 3);
        viewIds.put(2131361851, 4);
        viewIds.put(2131362229, 5);
        viewIds.put(2131361850, 6);
        viewIds.put(2131362502, 7);
        viewIds.put(2131362230, 8);
        viewIds.put(2131362499, 9);
        viewIds.put(2131363433, 10);
        viewIds.put(2131362232, 11);
        viewIds.put(2131363432, 12);
        viewIds.put(2131362221, 13);
        viewIds.put(2131362310, 14);
        viewIds.put(2131363453, 15);
        viewIds.put(2131363454, 16);
        viewIds.put(2131362220, 17);
        viewIds.put(2131362217, 18);
        viewIds.put(2131362218, 19);
        viewIds.put(2131362216, 20);
        viewIds.put(2131362215, 21);
        viewIds.put(2131361905, 22);
        viewIds.put(2131362466, 23);
        viewIds.put(2131361904, 24);
        viewIds.put(2131363448, 25);
        viewIds.put(2131363449, 26);
        viewIds.put(2131361908, 27);
        viewIds.put(2131363173, 28);
        viewIds.put(2131363172, 29);
        viewIds.put(2131363452, 30);
        viewIds.put(2131363451, 31);
        viewIds.put(2131362411, 32);
        viewIds.put(2131362453, 33);
    }

    public FormScreenBinding(View rootView) {
        // The count 34 covers the highest index in viewIds plus the root at 0.
        this(rootView, K2.i.i(rootView, 34, viewIds));
    }

    // Casts must match the view types in the layout for each slot; the argument order is the base
    // constructor's.
    private FormScreenBinding(View rootView, Object[] bindings) {
        // Every one of the 24 base arguments is filled from a slot. For example, slot 6 becomes
        // the first edit text, slot 19 the relative layout and slot 27 the fifth image view. A
        // view of the wrong type at any slot throws here.
        super(rootView, (AppCompatEditText) bindings[6], (AppCompatEditText) bindings[9], (AppCompatEditText) bindings[29], (AppCompatEditText) bindings[12], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[31], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[3], (View) bindings[13], (View) bindings[2], (View) bindings[33], (View) bindings[10], (View) bindings[25], (View) bindings[30], (View) bindings[15], (ImageView) bindings[5], (ImageView) bindings[8], (ImageView) bindings[11], (ImageView) bindings[14], (ImageView) bindings[27], (LinearLayout) bindings[24], (RelativeLayout) bindings[19], (AppCompatImageView) bindings[20], (LinearLayout) bindings[22]);

        ((RelativeLayout) bindings[0]).setTag(null);

        setRootTag(rootView);
        // The bit is set before requestRebind, so a pass begun there sees pending work.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Binding nothing, the pass reduces to clearing the flag under the same lock that sets
            // it.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Every nonzero value, -1 included, counts as pending.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false for all input, so a field change never marks a rebind.
     */
    @Override public final boolean onFieldChange(int fieldId, int dirty, Object obj) { return false; }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, since 1 is the only bit.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ignores the id and value and always returns true.
        return true;
    }
}
