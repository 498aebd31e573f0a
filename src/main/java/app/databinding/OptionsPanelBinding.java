/*
 * Gathers the views of an options panel with eight slots and passes the buttons, layouts, text
 * view and an optional header helper to its base. A one-bit dirty flag only marks a pending pass.
 * executeBindings just clears it, and setVariable and onFieldChange ignore their input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

public final class OptionsPanelBinding extends ButtonPanelBinding {
    /**
     * Slot 0 is the root RelativeLayout. Slot 3 is gathered as well but not passed to the base.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts as -1 with every bit set, and the constructor then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(2131363743, 1);
        viewIds.put(2131363127, 2);
        viewIds.put(2131363125, 3);
        viewIds.put(2131363126, 4);
        viewIds.put(2131363489, 5);
        viewIds.put(2131362357, 6);
        viewIds.put(2131363038, 7);
    }

    public OptionsPanelBinding(View rootView) {
        // 8 is the highest slot, 7, plus the root at 0.
        this(rootView, mapBindings(null, rootView, 8, null, viewIds));
    }

    private OptionsPanelBinding(View rootView, Object[] bindings) {
        // The header slot can be null when that view is absent from the inflated layout; the
        // helper is then passed as null. Slot 2 (the content layout) is not passed to the base.
        super(rootView, (MaterialButton) bindings[6], (LinearLayout) bindings[7], (RelativeLayout) bindings[0],
                (AppCompatTextView) bindings[4], (MaterialButton) bindings[5],
                bindings[1] != null ? MultiLayoutBinding.bindHeader((View) bindings[1]) : null);

        // The same slot-0 view goes to the base as the relative layout, and the cast fails if the
        // root has another type.
        RelativeLayout headerLayout = (RelativeLayout) bindings[0];
        headerLayout.setTag(null);

        setRootTag(rootView);
        synchronized (this) {
            // Set before requestRebind so that a pass it starts finds work pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass binds no data, so this clear is its only effect.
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
     * Takes the object before the flag, as the overridden signature requires. Returns false for
     * all input.
     */
    @Override public final boolean onFieldChange(int id, Object obj, int dirtyFlag) { return false; }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit is assigned, not OR-ed.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value without storing them.
        return true;
    }
}
