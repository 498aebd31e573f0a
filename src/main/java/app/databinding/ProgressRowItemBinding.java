/*
 * Finds the views of a progress row layout with nine slots, passes five of them to its base, and
 * keeps a one-bit dirty flag that only marks a pending pass. The public constructor builds the
 * slot array and the private one casts and forwards the slots. executeBindings clears the flag
 * without binding data, and setVariable and onFieldChange ignore their arguments.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressRowItemBinding extends ProgressRowBinding {
    /**
     * Slot 0 is the root layout. Slots 1, 2, 3 and 5 are the ones gathered without reaching the
     * base.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at -1 with all bits set until the constructor assigns 1.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(2131362041, 1);
        viewIds.put(2131362595, 2);
        viewIds.put(2131362692, 3);
        viewIds.put(2131363744, 4);
        viewIds.put(2131362366, 5);
        viewIds.put(2131362679, 6);
        viewIds.put(2131363810, 7);
        viewIds.put(2131362245, 8);
    }

    public ProgressRowItemBinding(View rootView) {
        this(rootView, K2.i.i(rootView, 9, viewIds));
    }

    private ProgressRowItemBinding(View rootView, Object[] bindings) {
        // Nine slots, matching the highest viewIds index 8 plus the root.
        // Several views here are fetched but not handed to the base.
        super(
            rootView,
            (ImageButton) bindings[8],
            (ProgressBar) bindings[6],
            (ConstraintLayout) bindings[0],
            (TextView) bindings[4],
            (AppCompatButton) bindings[7]
        );

        // rootLayout is the base field filled from slot 0, so it is already set here and its tag
        // can be cleared.
        rootLayout.setTag(null);

        setRootTag(rootView);
        synchronized (this) {
            // Set before requestRebind so that a pass started by it sees work to do.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only resets the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only 0 is idle, so both -1 and 1 report pending.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false for all input, so field changes never trigger a rebind.
     */
    @Override public final boolean onFieldChange(int fieldId, int dirty, Object obj) { return false; }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, since 1 is the only bit in use.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Always returns true and keeps neither argument.
        return true;
    }
}
