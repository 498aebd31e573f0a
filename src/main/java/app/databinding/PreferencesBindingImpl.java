/*
 * Builds the settings-page binding from a 13-slot array. viewIdIndex assigns twelve ids to slots 1
 * through 12, slot 0 is cast to LinearLayout and its tag is cleared, and selected slots are cast
 * into the typed fields of PreferencesBinding. Like CardBinding, it keeps only a dirty flag, and
 * executeBindings clears that flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

public final class PreferencesBindingImpl extends PreferencesBinding {

    /**
     * For example, id 2131363259 maps to slot 8, which the private constructor casts to
     * LinearLayoutCompat and passes on as rowTwo.
     */
    public static final SparseIntArray viewIdIndex;

    public long dirtyFlags = -1L;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(2131363743, 1);
        viewIdIndex.put(2131362917, 2);
        viewIdIndex.put(2131362388, 3);
        viewIdIndex.put(2131363481, 4);
        viewIdIndex.put(2131363295, 5);
        viewIdIndex.put(2131363293, 6);
        viewIdIndex.put(2131362910, 7);
        viewIdIndex.put(2131363259, 8);
        viewIdIndex.put(2131362911, 9);
        viewIdIndex.put(2131362919, 10);
        viewIdIndex.put(2131363125, 11);
        viewIdIndex.put(2131362244, 12);
    }

    public PreferencesBindingImpl(View root) {
        // Chaining through the private constructor lets the single array from K2.i.i feed both the
        // super call and the constructor body.
        this(root, K2.i.i(root, 13, viewIdIndex));
    }

    private PreferencesBindingImpl(View root, Object[] bindings) {
        // Slot 1 becomes includedRow through bindHeader only when it holds a view, and null
        // otherwise. A slot holding a view of the wrong class fails its cast here, before any
        // field is set.
        super(root, (LinearLayoutCompat) bindings[12], (AppCompatTextView) bindings[3], (SwitchCompat) bindings[10],
                (LinearLayoutCompat) bindings[11], (LinearLayoutCompat) bindings[8], (SwitchCompat) bindings[6],
                (LinearLayoutCompat) bindings[5], (AppCompatTextView) bindings[4],
                bindings[1] != null ? MultiLayoutBinding.bindHeader((View) bindings[1]) : null);
        ((LinearLayout) bindings[0]).setTag(null);
        // This runs after the super call has stored the views and after slot 0's tag has been
        // cleared.
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all this does, so hasPendingBindings turns false until
        // invalidateAll sets the flag again.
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing the value.
        return true;
    }
}
