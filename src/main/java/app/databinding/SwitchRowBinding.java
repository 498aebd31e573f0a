/*
 * Switch-row binding that maps the root into a 20-slot array through VIEW_INDICES. It hands
 * fourteen cast slots to SwitchRowViewHolder (three buttons plus a fourth, texts, two relative
 * layouts, a linear layout, a progress bar and a SwitchCompat), then flags itself dirty and asks
 * for its first bind. With no variables, a bind only resets dirtyFlags, which hasPendingBindings
 * reads and invalidateAll raises again.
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

public final class SwitchRowBinding extends SwitchRowViewHolder {
    /**
     * Id-to-slot table covering slots 1 to 19, with the same entries as SwitchRowAltBinding and
     * SwitchRowCopyBinding.
     */
    public static final SparseIntArray VIEW_INDICES;
    /**
     * Every method that reads or writes it, except the constructor's first write, does so inside
     * synchronized(this).
     */
    public long dirtyFlags;

    public SwitchRowBinding(View view) {
        // 20 slots cover indices 0 to 19; index 0 holds the root.
        this(view, K2.i.i(view, 20, VIEW_INDICES));
    }

    // Views are looked up once and handed to the base constructor by slot index.
    private SwitchRowBinding(View view, Object[] bindings) {
        // A wrong view type at any slot fails here: slot 8 and slot 1 must be RelativeLayouts, and
        // slot 12 a LinearLayout.
        super(view, (AppCompatButton) bindings[18], (AppCompatTextView) bindings[11], (RelativeLayout) bindings[8], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[17], (LinearLayout) bindings[12], (ProgressBar) bindings[15], (SwitchCompat) bindings[14], (View) bindings[0], (AppCompatButton) bindings[19], (AppCompatTextView) bindings[4], (AppCompatButton) bindings[6], (RelativeLayout) bindings[1], (AppCompatButton) bindings[7]);
        this.dirtyFlags = -1;
        // The root arrives as divider from slot 0, and its tag is cleared before setRootTag runs.
        this.divider.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Until executeBindings runs, hasPendingBindings reports true.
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
        // Only the flag is cleared, from 1 to 0.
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
        // Raises the flag to 1 and requests a rebind; calling it twice leaves it at 1.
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
