/*
 * Binds the views of one form layout into the fields of its base class and keeps a dirty flag that
 * only records whether a binding pass is pending. The public constructor gathers the views into an
 * array indexed by the slots in viewIds. The private constructor casts chosen slots into the base
 * constructor's argument order. No data is bound: executeBindings only clears the flag, and
 * setVariable and onFieldChange ignore their input.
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

public final class DetailScreenAltBinding extends AbstractFormBinding {
    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 holds the root and is not
     * listed. Slots 4, 11, 14, 17 and 22 are gathered but never passed to the base.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true until the constructor
     * sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(2131362242, 1);
        viewIds.put(2131363727, 2);
        viewIds.put(2131362453, 3);
        viewIds.put(2131361891, 4);
        viewIds.put(2131361850, 5);
        viewIds.put(2131362229, 6);
        viewIds.put(2131362499, 7);
        viewIds.put(2131362230, 8);
        viewIds.put(2131362218, 9);
        viewIds.put(2131362216, 10);
        viewIds.put(2131362215, 11);
        viewIds.put(2131362221, 12);
        viewIds.put(2131362310, 13);
        viewIds.put(2131363584, 14);
        viewIds.put(2131363453, 15);
        viewIds.put(2131363454, 16);
        viewIds.put(2131362220, 17);
        viewIds.put(2131363433, 18);
        viewIds.put(2131363432, 19);
        viewIds.put(2131362232, 20);
        viewIds.put(2131361905, 21);
        viewIds.put(2131362466, 22);
        viewIds.put(2131361904, 23);
        viewIds.put(2131363448, 24);
        viewIds.put(2131363449, 25);
        viewIds.put(2131363172, 26);
        viewIds.put(2131363452, 27);
        viewIds.put(2131363451, 28);
    }

    public DetailScreenAltBinding(View rootView) {
        // The count 29 covers the highest index in viewIds plus the root at 0.
        this(rootView, K2.i.i(rootView, 29, viewIds));
    }

    // Casts must match the view types in the layout for each slot; the argument order is the base
    // constructor's.
    private DetailScreenAltBinding(View rootView, Object[] bindings) {
        // The twentieth argument is null because no slot is given for it here. As an example of
        // the mapping, slot 5 becomes the first edit text and slot 9 the relative layout; any cast
        // throws if the inflated view at that slot has another type.
        super(rootView, (AppCompatEditText) bindings[5], (AppCompatEditText) bindings[7], (AppCompatEditText) bindings[26], (AppCompatEditText) bindings[19], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[2], (View) bindings[12], (View) bindings[1], (View) bindings[3], (View) bindings[18], (View) bindings[24], (View) bindings[27], (View) bindings[15], (ImageView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[20], (ImageView) bindings[13], null, (LinearLayout) bindings[23], (RelativeLayout) bindings[9], (AppCompatImageView) bindings[10], (LinearLayout) bindings[21]);

        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(rootView);
        // The bit is set before requestRebind so that a pass started by that call sees pending
        // work.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole pass, and one call settles any
            // number of earlier invalidations.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false for every field id, so a field change never marks this binding dirty.
     */
    @Override public final boolean onFieldChange(int fieldId, int dirty, Object obj) { return false; }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 1 instead of OR-ing because the one bit is all there is to mark.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value and stores neither.
        return true;
    }
}
