/*
 * Concrete binding for the notification troubleshooting screen. mapBindings fills four slots, with
 * the root in 0 and the rest by id. The constructor wraps slot 1 in a header MultiLayoutBinding.
 * There are no variables, so a binding pass only clears the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.R;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public final class PanelBinding4 extends AbstractPanelBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.multiRecycler, 1);
        sViewsWithIds.put(R.id.layoutTop, 2);
        sViewsWithIds.put(R.id.layoutFooter, 3);
    }

    public PanelBinding4(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private PanelBinding4(View root, Object[] bindings) {
        // A missing multiRecycler view gives a null cardBinding, but a present one lacking
        // headerTitle or titleButton makes bindHeader throw during construction.
        super(root, (LinearLayout) bindings[3], (LinearLayout) bindings[2], bindings[1] != null ? MultiLayoutBinding.bindHeader((View) bindings[1]) : null);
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
            // Bit 1 is the only flag; setting it and requesting a rebind schedules an
            // executeBindings that clears it again.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
