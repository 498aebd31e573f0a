/*
 * Concrete binding for the checkable item layout. The constructor maps the root and nine id-keyed
 * views into ten slots and hands them to CheckableItemBaseBinding. The root slot becomes
 * itemLayout and slot 7 becomes rootLayout. With no variables or observables, every binding pass
 * just clears the single pending flag that invalidateAll sets before requestRebind schedules the
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CheckableItemBinding extends CheckableItemBaseBinding {
    public static final SparseIntArray VIEW_INDEXES;

    /**
     * All bits set until construction, so the binding reports pending work from the start.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131362645, 1);
        VIEW_INDEXES.put(2131363568, 2);
        VIEW_INDEXES.put(2131362245, 3);
        VIEW_INDEXES.put(2131362367, 4);
        VIEW_INDEXES.put(2131363443, 5);
        VIEW_INDEXES.put(2131363275, 6);
        VIEW_INDEXES.put(2131362053, 7);
        VIEW_INDEXES.put(2131363450, 8);
        VIEW_INDEXES.put(2131362454, 9);
    }

    public CheckableItemBinding(View root) {
        // Ten slots: the root at 0 and the nine ids of VIEW_INDEXES at 1 to 9.
        this(root, mapBindings(null, root, 10, null, VIEW_INDEXES));
    }

    private CheckableItemBinding(View root, Object[] bindings) {
        super(
                root,
                (ConstraintLayout) bindings[7],
                (ImageButton) bindings[3],
                (TextView) bindings[4],
                (AppCompatButton) bindings[9],
                (TextView) bindings[1],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[6],
                (CheckBox) bindings[5],
                (TextView) bindings[8],
                (TextView) bindings[2]);

        // itemLayout is slot 0, the root, so this clears the root's layout tag before setRootTag
        // stores the binding on it.
        this.itemLayout.setTag(null);
        setRootTag(root);

        // Flag 1 marks the initial pass as owed. invalidateAll writes the same value and also
        // schedules the pass.
        synchronized (this) {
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
        // Every variable id is reported as handled, although nothing is stored.
        return true;
    }
}
