/*
 * Concrete activity_recovery binding. The public constructor builds a 16-slot view array from the
 * root using VIEW_INDICES; the private constructor casts chosen slots into the base fields, then
 * marks the binding dirty and requests a rebind. The layout has no variables, so executeBindings
 * only clears dirtyFlags, while hasPendingBindings and invalidateAll read and write that same flag
 * under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class DetailSettingsBinding extends BaseSettingsBinding {
    /**
     * Maps view ids to array slots 1 to 15; slot 0 is the root, headerLayout, which is not in the
     * table.
     */
    public static final SparseIntArray VIEW_INDICES;
    /**
     * Nonzero means a rebind is pending; executeBindings, hasPendingBindings and invalidateAll
     * touch it only inside synchronized(this).
     */
    public long dirtyFlags;

    public DetailSettingsBinding(View view) {
        // The size 16 covers slots 0 through 15, the highest slot VIEW_INDICES uses.
        this(view, K2.i.i(view, 16, VIEW_INDICES));
    }

    // Views are looked up once and handed to the base constructor by slot index.
    private DetailSettingsBinding(View view, Object[] bindings) {
        // emptyState is bound only when a view exists at slot 1; otherwise that field is null.
        // Slot 0, the root, becomes headerLayout.
        super(view, (MaterialButton) bindings[11], (LinearLayout) bindings[12], (AppCompatTextView) bindings[14], (LinearLayout) bindings[7], (AppCompatTextView) bindings[9], (MaterialButton) bindings[6], (MaterialButton) bindings[15], (AppCompatTextView) bindings[3], (LinearLayoutCompat) bindings[2], (RelativeLayout) bindings[0], (AppCompatTextView) bindings[5], (RecyclerView) bindings[10], bindings[1] != null ? MultiLayoutBinding.bindHeader((View) bindings[1]) : null);
        // Any nonzero value counts as pending; the locked write below settles it to 1.
        this.dirtyFlags = -1;
        // Clears the root's tag before setRootTag tags the root view.
        this.headerLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules the first bind; until executeBindings runs, hasPendingBindings reports true.
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDICES = sparseIntArray;
        sparseIntArray.put(2131363743, 1);
        sparseIntArray.put(2131363096, 2);
        sparseIntArray.put(2131363095, 3);
        sparseIntArray.put(2131363129, 4);
        sparseIntArray.put(2131363132, 5);
        sparseIntArray.put(2131362489, 6);
        sparseIntArray.put(2131362014, 7);
        sparseIntArray.put(2131362013, 8);
        sparseIntArray.put(2131362016, 9);
        sparseIntArray.put(2131363266, 10);
        sparseIntArray.put(2131361893, 11);
        sparseIntArray.put(2131362004, 12);
        sparseIntArray.put(2131362003, 13);
        sparseIntArray.put(2131362005, 14);
        sparseIntArray.put(2131362624, 15);
    }

    @Override
    public final void executeBindings() {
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
