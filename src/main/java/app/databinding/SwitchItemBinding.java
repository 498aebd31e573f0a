/*
 * Concrete binding for the settings screen. The constructor maps a RelativeLayout root and fifteen
 * id-keyed views into sixteen slots. It wraps the included layout in slot 1 with
 * MultiLayoutBinding.bindHeader and hands the views to SwitchItemBaseBinding. No variables or
 * observables exist, so each pass scheduled by invalidateAll only resets dirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

public final class SwitchItemBinding extends SwitchItemBaseBinding {
    public static final SparseIntArray VIEW_INDEXES;

    /**
     * All bits set until the constructor narrows it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131363743, 1);
        VIEW_INDEXES.put(2131363886, 2);
        VIEW_INDEXES.put(2131362527, 3);
        VIEW_INDEXES.put(2131362526, 4);
        VIEW_INDEXES.put(2131362525, 5);
        VIEW_INDEXES.put(2131363876, 6);
        VIEW_INDEXES.put(2131363875, 7);
        VIEW_INDEXES.put(2131363873, 8);
        VIEW_INDEXES.put(2131363872, 9);
        VIEW_INDEXES.put(2131361987, 10);
        VIEW_INDEXES.put(2131363874, 11);
        VIEW_INDEXES.put(2131363878, 12);
        VIEW_INDEXES.put(2131363877, 13);
        VIEW_INDEXES.put(2131363879, 14);
        VIEW_INDEXES.put(2131362612, 15);
    }

    public SwitchItemBinding(View root) {
        // 16 slots, because the highest index in VIEW_INDEXES is 15.
        this(
                root,
                mapBindings(null, root, 16, null, VIEW_INDEXES)
        );
    }

    private SwitchItemBinding(View root, Object[] bindings) {
        // contentBinding is built only when slot 1 was found; otherwise it stays null instead of
        // the bind failing.
        super(
                root,
                (AppCompatTextView) bindings[10],
                (SwitchCompat) bindings[5],
                (bindings[1] != null) ? MultiLayoutBinding.bindHeader((View) bindings[1]) : null,
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[8],
                (AppCompatTextView) bindings[11],
                (SwitchCompat) bindings[7],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[12],
                (AppCompatTextView) bindings[14]
        );

        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so the runtime can find it from the view.
        setRootTag(root);

        synchronized (this) {
            // Flag 1 marks the first pass as owed; invalidateAll repeats it and schedules the
            // pass.
            dirtyFlags = 0x1L;
        }

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }
}
