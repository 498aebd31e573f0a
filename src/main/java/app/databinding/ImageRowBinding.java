/*
 * Image-row binding that builds an 8-slot view array from its root with VIEW_INDICES. It passes
 * the root ConstraintLayout (slot 0) and a button (slot 6) to ButtonRowViewHolder, then marks
 * itself dirty and requests its first bind. With no variables, a bind just clears the flag that
 * hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageRowBinding extends ButtonRowViewHolder {
    public static final SparseIntArray VIEW_INDICES;
    public long dirtyFlags;

    public ImageRowBinding(View view) {
        // Size 8 covers slots 0 to 7, the highest slot in VIEW_INDICES.
        this(view, K2.i.i(view, 8, VIEW_INDICES));
    }

    // Views are looked up once and handed to the base constructor by slot index.
    private ImageRowBinding(View view, Object[] bindings) {
        // Slot 0 is the root and is never in the table; slot 6 is cast to AppCompatButton, so the
        // view with that slot's id must be one or the cast throws.
        super(view, (ConstraintLayout) bindings[0], (AppCompatButton) bindings[6]);
        this.dirtyFlags = -1;
        // Clears the root's tag before setRootTag tags it.
        this.constraintLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Until executeBindings runs, hasPendingBindings returns true.
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDICES = sparseIntArray;
        sparseIntArray.put(2131362595, 1);
        sparseIntArray.put(2131362692, 2);
        sparseIntArray.put(2131363744, 3);
        sparseIntArray.put(2131362366, 4);
        sparseIntArray.put(2131362679, 5);
        sparseIntArray.put(2131363810, 6);
        sparseIntArray.put(2131362245, 7);
    }

    @Override
    public final void executeBindings() {
        // Only the flag changes: 1 becomes 0.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Repeated calls keep the flag at 1 and each one requests a rebind.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts and ignores any variable.
        return true;
    }
}
