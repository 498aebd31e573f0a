/*
 * Concrete binding for a layout with a title, a note, a note container and a RecyclerView.
 * mapBindings fills five slots, with the root in 0 and the rest by id, and all four views go to
 * the base constructor. No variables are bound, so each pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.R;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerHeaderBinding extends com.zoho.accounts.lannovo.databinding.BottomSheetMigrationResetPassphraseViewAccountsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.note_text, 2);
        sViewsWithIds.put(R.id.note, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public RecyclerHeaderBinding(View root) {
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private RecyclerHeaderBinding(View root, Object[] bindings) {
        // Views are passed in the order note, note_text, recycler_view, title, not in slot order,
        // so this order must match the base constructor's parameters.
        super(null, root, 0, (AppCompatTextView) bindings[3], (LinearLayout) bindings[2], (RecyclerView) bindings[4], (TextView) bindings[1]);
        ((LinearLayoutCompat) bindings[0]).setTag((Object) null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Stores nothing; every variable id is reported as accepted.
        return true;
    }
}
