/*
 * Concrete binding for a compact profile settings screen whose layout declares no variables.
 * mapBindings fills 25 slots, with the root in slot 0 and 24 id-mapped views after it. The private
 * constructor casts most of them for the base class and binds the included layout in slot 1
 * separately, then requests one rebind. Each later pass simply clears the dirty flag.
 */
package app.databinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.button.MaterialButton;

public final class ProfileSettingsCompactBinding extends SettingsBinding {
    /**
     * Each entry maps a view id to the slot that view occupies in the array mapBindings returns;
     * slot 0 is the root.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables to copy into views, so executing a pass just resets the flag.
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
        // Returning false means no observable field can trigger a rebind.
        return false;
    }

    public ProfileSettingsCompactBinding(View view) {
        // The slot count 25 is one more than the highest slot in viewIds; a smaller count would
        // leave slot 24 outside the array.
        this(view, mapBindings(null, view, 25, null, viewIds));
    }

    // Receives the views resolved from the layout so they can be handed to the base constructor.
    private ProfileSettingsCompactBinding(View view, Object[] bindings) {
        // The included layout in slot 1 gets its own binding from MultiLayoutBinding.bind, or null
        // when that slot is empty. The other slots are cast directly, so a type mismatch fails
        // with ClassCastException during construction.
        super(view, (LinearLayoutCompat) bindings[19], (AppCompatTextView) bindings[20], (SwitchCompat) bindings[9], (LinearLayoutCompat) bindings[10], (LinearLayoutCompat) bindings[8], (AppCompatTextView) bindings[11], (LinearLayoutCompat) bindings[18], bindings[1] != null ? MultiLayoutBinding.bind((View) bindings[1]) : null, (TextView) bindings[22], (View) bindings[15], (LinearLayoutCompat) bindings[17], (LinearLayoutCompat) bindings[12], (LinearLayoutCompat) bindings[16], (LinearLayoutCompat) bindings[14], (LinearLayoutCompat) bindings[24], (MaterialButton) bindings[7], (MaterialButton) bindings[6], (TextView) bindings[21], (TextView) bindings[23]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Until the first pass clears it, this flag keeps hasPendingBindings true.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362661, 1);
        sparseIntArray.put(2131363496, 2);
        sparseIntArray.put(2131362652, 3);
        sparseIntArray.put(2131363866, 4);
        sparseIntArray.put(2131363855, 5);
        sparseIntArray.put(2131363551, 6);
        sparseIntArray.put(2131363528, 7);
        sparseIntArray.put(2131361940, 8);
        sparseIntArray.put(2131361938, 9);
        sparseIntArray.put(2131361939, 10);
        sparseIntArray.put(2131362534, 11);
        sparseIntArray.put(2131363204, 12);
        sparseIntArray.put(2131362759, 13);
        sparseIntArray.put(2131363498, 14);
        sparseIntArray.put(2131362758, 15);
        sparseIntArray.put(2131363497, 16);
        sparseIntArray.put(2131363175, 17);
        sparseIntArray.put(2131362561, 18);
        sparseIntArray.put(2131361807, 19);
        sparseIntArray.put(2131361810, 20);
        sparseIntArray.put(2131363821, 21);
        sparseIntArray.put(2131362756, 22);
        sparseIntArray.put(2131363962, 23);
        sparseIntArray.put(2131363502, 24);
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
