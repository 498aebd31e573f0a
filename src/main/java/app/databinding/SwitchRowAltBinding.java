/*
 * Switch-row binding that builds a 20-slot view array from the root with VIEW_INDICES. It casts
 * fourteen slots into SwitchRowViewHolder's fields (buttons, texts, layouts, a progress bar and a
 * SwitchCompat), then marks itself dirty and requests a first bind. The layout binds no variables,
 * so executeBindings just clears dirtyFlags, which hasPendingBindings reports and invalidateAll
 * sets again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

public final class SwitchRowAltBinding extends SwitchRowViewHolder {
    /**
     * Maps view ids to slots 1 to 19; the table matches SwitchRowBinding's and
     * SwitchRowCopyBinding's entry for entry.
     */
    public static final SparseIntArray VIEW_INDICES;
    /**
     * Read and written under synchronized(this) by executeBindings, hasPendingBindings and
     * invalidateAll.
     */
    public long dirtyFlags;

    public SwitchRowAltBinding(View view) {
        // Size 20 covers slots 0 to 19; slot 0 is the root view.
        this(view, K2.i.i(view, 20, VIEW_INDICES));
    }

    // Views are looked up once and handed to the base constructor by slot index.
    private SwitchRowAltBinding(View view, Object[] bindings) {
        // Each cast must match the view at that slot: slot 14 must be a SwitchCompat and slot 15 a
        // ProgressBar, or a ClassCastException is thrown.
        super(view, (AppCompatButton) bindings[18], (AppCompatTextView) bindings[11], (RelativeLayout) bindings[8], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[17], (LinearLayout) bindings[12], (ProgressBar) bindings[15], (SwitchCompat) bindings[14], (View) bindings[0], (AppCompatButton) bindings[19], (AppCompatTextView) bindings[4], (AppCompatButton) bindings[6], (RelativeLayout) bindings[1], (AppCompatButton) bindings[7]);
        this.dirtyFlags = -1;
        // The root, passed in as divider from slot 0, has its tag cleared before setRootTag tags
        // it.
        this.divider.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // hasPendingBindings returns true until executeBindings runs.
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDICES = sparseIntArray;
        sparseIntArray.put(2131363547, 1);
        sparseIntArray.put(2131363549, 2);
        sparseIntArray.put(2131363550, 3);
        sparseIntArray.put(2131363544, 4);
        sparseIntArray.put(2131363546, 5);
        sparseIntArray.put(2131363545, 6);
        sparseIntArray.put(2131363548, 7);
        sparseIntArray.put(2131362420, 8);
        sparseIntArray.put(2131362426, 9);
        sparseIntArray.put(2131362423, 10);
        sparseIntArray.put(2131362419, 11);
        sparseIntArray.put(2131362424, 12);
        sparseIntArray.put(2131362427, 13);
        sparseIntArray.put(2131362428, 14);
        sparseIntArray.put(2131362425, 15);
        sparseIntArray.put(2131362421, 16);
        sparseIntArray.put(2131362422, 17);
        sparseIntArray.put(2131362091, 18);
        sparseIntArray.put(2131363543, 19);
    }

    @Override
    public final void executeBindings() {
        // Resets the flag; nothing else is applied.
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
        // Sets the flag to 1 and schedules a rebind; repeated calls keep it at 1.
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
