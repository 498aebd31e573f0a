/*
 * Binds the list header layout using the same slot table and argument order as
 * AltListHeaderBinding. The ten-slot array from mapBindings supplies the base fields, and the root
 * slot is a ScrollView. Because there are no variables or observables, each scheduled pass only
 * resets dirtyFlags to 0, after which hasPendingBindings reports no work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListHeaderBinding extends ListHeaderBaseBinding {
    public static final SparseIntArray VIEW_INDEXES;

    /**
     * All bits set until the constructor narrows it, so a pass is owed from the start.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131362614, 1);
        VIEW_INDEXES.put(2131362926, 2);
        VIEW_INDEXES.put(2131362925, 3);
        VIEW_INDEXES.put(2131363894, 4);
        VIEW_INDEXES.put(2131362924, 5);
        VIEW_INDEXES.put(2131363698, 6);
        VIEW_INDEXES.put(2131363699, 7);
        VIEW_INDEXES.put(2131362245, 8);
        VIEW_INDEXES.put(2131363245, 9);
    }

    public ListHeaderBinding(View root) {
        // 10 is one more than the highest slot, 9, in VIEW_INDEXES; a smaller array could not hold
        // every mapped view.
        this(root, mapBindings(null, root, 10, null, VIEW_INDEXES));
    }

    private ListHeaderBinding(View root, Object[] bindings) {
        super(
                root,
                (ImageButton) bindings[8],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (RecyclerView) bindings[2],
                (TextView) bindings[9],
                (TextView) bindings[7],
                (ImageView) bindings[4]);

        ((ScrollView) bindings[0]).setTag(null);
        // Lets the runtime get this binding back from the root view.
        setRootTag(root);

        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Sets flag 1 again and schedules executeBindings through requestRebind.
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
        // Accepts any variable id without storing a value.
        return true;
    }
}
