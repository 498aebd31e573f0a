/*
 * Binds a layout to BaseListBinding, passing closeButton, actionButton, recyclerView and the root
 * ConstraintLayout from their mapped slots to the base. Construction clears the root's lookup tag,
 * stores the binding on the root and marks it dirty. executeBindings has nothing to update beyond
 * clearing that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;


public final class ItemPickerBinding extends BaseListBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1 and 3 are mapped but never passed to the base; slot 0 is the root itself.
        VIEW_IDS.put(2131363758, 1);
        VIEW_IDS.put(2131362245, 2);
        VIEW_IDS.put(2131363745, 3);
        VIEW_IDS.put(2131363255, 4);
        VIEW_IDS.put(2131362454, 5);
    }

    public long mDirtyFlags = -1L;

    public ItemPickerBinding(View root) {
        // Six slots cover indices 0 through 5, the highest listed in VIEW_IDS.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, VIEW_IDS));
    }

    private ItemPickerBinding(View root, Object[] bindings) {
        super(root, (ImageButton) bindings[2], (AppCompatButton) bindings[5], (RecyclerView) bindings[4],
                (ConstraintLayout) bindings[0]);
        // contentLayout is slot 0, the root, already stored by the base constructor.
        this.contentLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules the first pass, which only resets mDirtyFlags to 0.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
