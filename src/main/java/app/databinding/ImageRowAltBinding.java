/*
 * Image-row binding over a ConstraintLayout root. It receives its views from the caller and keeps
 * only a dirty flag, because the layout binds no variables. Its id table is also republished as
 * viewsWithIds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageRowAltBinding extends CardBindingBase {
    public static final SparseIntArray VIEW_INDICES;
    /**
     * Starts at 0, because the constructor never sets it; invalidateAll raises it to 1.
     */
    public long dirtyFlags;

    public ImageRowAltBinding(View view, ConstraintLayout constraintLayout) {
        // Only the root view and the ConstraintLayout reach CardBindingBase.
        super(view, constraintLayout);
    }

    static {
        // Covers slots 1 to 8. Six of these ids also appear in ImageRowBinding's table, each one
        // slot higher here; for example, the id at slot 2 here is at slot 1 there. This block runs
        // before viewsWithIds is assigned, so that alias is never null.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDICES = sparseIntArray;
        sparseIntArray.put(2131362041, 1);
        sparseIntArray.put(2131362595, 2);
        sparseIntArray.put(2131362692, 3);
        sparseIntArray.put(2131363744, 4);
        sparseIntArray.put(2131362366, 5);
        sparseIntArray.put(2131362679, 6);
        sparseIntArray.put(2131362549, 7);
        sparseIntArray.put(2131362245, 8);
    }

    @Override
    public final void executeBindings() {
        // Resets the flag only; there are no expressions to evaluate.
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
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag goes to 1 and a rebind is requested; the next executeBindings puts it back
            // to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and its value ignored.
        return true;
    }

    /** The id-to-slot table under the name the app's mapper reads. */
    public static final SparseIntArray viewsWithIds = VIEW_INDICES;
}
