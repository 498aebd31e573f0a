/*
 * Binds a settings panel layout that has no variables or computed values. The constructor builds a
 * 24-slot view array through viewIdToIndex, casts the entries into the superclass fields and marks
 * one pending bind. executeBindings then only clears that mark, because no view here is written
 * from data. hasPendingBindings, invalidateAll and the constructor share mDirtyFlags under the
 * same lock as executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class SettingsPanelBinding extends SettingsBinding {

    /**
     * Static map from view id to slot index, 1 through 23, with each index used once and all
     * entries filled before any instance is built.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIdToIndex.put(2131363496, 1);
        viewIdToIndex.put(2131362652, 2);
        viewIdToIndex.put(2131363866, 3);
        viewIdToIndex.put(2131363855, 4);
        viewIdToIndex.put(2131363551, 5);
        viewIdToIndex.put(2131363528, 6);
        viewIdToIndex.put(2131361940, 7);
        viewIdToIndex.put(2131361938, 8);
        viewIdToIndex.put(2131361939, 9);
        viewIdToIndex.put(2131362534, 10);
        viewIdToIndex.put(2131363204, 11);
        viewIdToIndex.put(2131362759, 12);
        viewIdToIndex.put(2131363498, 13);
        viewIdToIndex.put(2131362758, 14);
        viewIdToIndex.put(2131363497, 15);
        viewIdToIndex.put(2131363175, 16);
        viewIdToIndex.put(2131362561, 17);
        viewIdToIndex.put(2131361807, 18);
        viewIdToIndex.put(2131361810, 19);
        viewIdToIndex.put(2131362756, 20);
        viewIdToIndex.put(2131363821, 21);
        viewIdToIndex.put(2131363962, 22);
        viewIdToIndex.put(2131363502, 23);
    }

    public SettingsPanelBinding(View view) {
        // The this(...) delegation computes the array ahead of the super call, so the private
        // constructor can cast from it.
        this(view, ViewDataBinding.i(view, 24, viewIdToIndex));
    }

    private SettingsPanelBinding(View view, Object[] objArray) {
        // The size of 24 is the highest mapped index (23) plus one. Slot 0 is the root, which is
        // not in the map.
        // The null argument fills a superclass slot with no view here. The argument order must
        // follow the superclass signature.
        super(view, (LinearLayoutCompat) objArray[18], (AppCompatTextView) objArray[19], (SwitchCompat) objArray[8], (LinearLayoutCompat) objArray[9], (LinearLayoutCompat) objArray[7], (AppCompatTextView) objArray[10], (LinearLayoutCompat) objArray[17], null, (TextView) objArray[20], (View) objArray[14], (LinearLayoutCompat) objArray[16], (LinearLayoutCompat) objArray[11],
                (LinearLayoutCompat) objArray[15], (LinearLayoutCompat) objArray[13], (LinearLayoutCompat) objArray[23], (MaterialButton) objArray[6], (MaterialButton) objArray[5], (TextView) objArray[21], (TextView) objArray[22]);
        ((LinearLayout) objArray[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Replacing the initial -1 with 1 leaves one pending bind, which the executeBindings
            // run through requestRebind then clears.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is read from the mask, so zeroing it is the whole pass. hasPendingBindings then
        // reports false until invalidateAll sets 1 again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * No observed fields exist here, so every change report is declined with false.
     */
    @Override
    public final boolean onFieldChange(int i1, int i2, Object object) { return false; }

    @Override
    public final void invalidateAll() {
        // Stores the same value as the constructor, so the next pass behaves like the first.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing; no field in this class holds a variable.
        return true;
    }
}
