/*
 * Wraps a card layout whose root is a ConstraintLayout, and keeps a single dirty flag where bound
 * variables would otherwise be. The constructor reads slot 0 of the array that K2.i.i returns for
 * the root and the id table, then marks the binding dirty and calls requestRebind. executeBindings
 * then only clears the flag, because no variable or field change feeds any view here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding extends CardBindingBase {

    /**
     * Maps seven view ids to slots 1 through 7 of the 8-slot array the constructor requests. Slot
     * 0 is not in the table, and it is the slot cast to ConstraintLayout.
     */
    public static final SparseIntArray viewIdIndex;

    /**
     * A nonzero value means bindings are pending. The constructor and invalidateAll set it to 1,
     * executeBindings sets it to 0, and each of those accesses holds the instance lock.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(2131363739, 1);
        viewIdIndex.put(2131362493, 2);
        viewIdIndex.put(2131362494, 3);
        viewIdIndex.put(2131363256, 4);
        viewIdIndex.put(2131363257, 5);
        viewIdIndex.put(2131362361, 6);
        viewIdIndex.put(2131362870, 7);
    }

    public CardBinding(View root) {
        // Slot 0 must hold a ConstraintLayout, or this cast throws ClassCastException before any
        // field is set.
        super(root, (ConstraintLayout) K2.i.i(root, 8, CardBinding.viewIdIndex)[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The answer stays true from construction or invalidateAll until executeBindings runs.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int index, Object object) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }
}
