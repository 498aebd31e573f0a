/*
 * Concrete binding for a scrollable content panel whose layout declares no variables. The public
 * constructor lets mapBindings resolve the root and the id-mapped views into eight slots, and the
 * private one passes five of them to the base class and schedules one rebind. Every later pass
 * only resets the dirty flag, because there is nothing to copy into the views.
 */
package app.databinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public final class ContentPanelBinding extends BaseContentBinding {
    /**
     * Keys are view ids and values are the slots mapBindings fills; slot 0 holds the root.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables to apply, a pass only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    public ContentPanelBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewIds));
    }

    // Receives the views resolved from the layout so they can be handed to the base constructor.
    private ContentPanelBinding(View view, Object[] bindings) {
        // Slot 4 becomes the title container, 7 the title label, 3 the body container, and 1 and 2
        // the secondary and tertiary labels.
        super(view, (RelativeLayout) bindings[4], (AppCompatTextView) bindings[7], (LinearLayout) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131363856, 1);
        sparseIntArray.put(2131363889, 2);
        sparseIntArray.put(2131363722, 3);
        sparseIntArray.put(2131363104, 4);
        sparseIntArray.put(2131363223, 5);
        sparseIntArray.put(2131363827, 6);
        sparseIntArray.put(2131363333, 7);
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
        return true;
    }
}
