/*
 * Binds a row layout that has no variables. Six view ids map to slots 1 to 6, five LinearLayout
 * entries go to the superclass, and the dirty flag is set, checked and cleared but guards no view
 * writes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public final class ImageRowBinding2 extends PanelBinding3 {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIdToIndex.put(2131362312, 1);
        viewIdToIndex.put(2131362311, 2);
        viewIdToIndex.put(2131363283, 3);
        viewIdToIndex.put(2131362859, 4);
        viewIdToIndex.put(2131363790, 5);
        viewIdToIndex.put(2131362620, 6);
    }

    public ImageRowBinding2(View view) {
        // Seven slots: the highest mapped index, 6, plus one, with slot 0 not in the map.
        this(view, ViewDataBinding.i(view, 7, viewIdToIndex));
    }

    private ImageRowBinding2(View view, Object[] view3) {
        super(view, (LinearLayout) view3[0], (LinearLayout) view3[1], (LinearLayout) view3[4], (LinearLayout) view3[3], (LinearLayout) view3[5]);
        this.rowOne.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Any nonzero value marks a pending bind; 1 is the only value the constructor and
            // invalidateAll store.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int i1, int i2, Object object) { return false; }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, unlike DetailScreenBinding, which returns
        // false.
        return true;
    }
}
