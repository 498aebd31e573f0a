/*
 * Binds a RelativeLayout root holding three image-and-layout pairs to BaseSecretBinding2. Slot 1
 * is an included layout, bound through MultiLayoutBinding.bindButton only when present. The pairs
 * come from slots 10 with 8, 7 with 5 and 13 with 11, and the root becomes footerLayout. After
 * construction the root's tag is cleared, the binding is stored on the root and one dirty bit
 * schedules a pass that only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;


public final class PasswordEntryBinding extends BaseSecretBinding2 {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363743, 1);
        VIEW_IDS.put(2131362351, 2);
        VIEW_IDS.put(2131362350, 3);
        VIEW_IDS.put(2131363784, 4);
        VIEW_IDS.put(2131362606, 5);
        VIEW_IDS.put(2131362604, 6);
        VIEW_IDS.put(2131362605, 7);
        VIEW_IDS.put(2131362338, 8);
        VIEW_IDS.put(2131362336, 9);
        VIEW_IDS.put(2131362337, 10);
        VIEW_IDS.put(2131362806, 11);
        VIEW_IDS.put(2131362804, 12);
        VIEW_IDS.put(2131362805, 13);
    }

    public long mDirtyFlags = -1L;

    public PasswordEntryBinding(View root) {
        // Fourteen slots hold indices 0 through 13, the highest in VIEW_IDS.
        this(root, ViewDataBinding.mapBindings(null, root, 14, null, VIEW_IDS));
    }

    // Index 1 holds an included layout, bound only when present
    private PasswordEntryBinding(View root, Object[] bindings) {
        // Mapped slots 2, 3, 4, 6, 9 and 12 are found but not kept. Any absent view arrives as
        // null, and a wrong view type throws ClassCastException.
        super(root, (AppCompatImageView) bindings[10], (RelativeLayout) bindings[8],
                (AppCompatImageView) bindings[7], (RelativeLayout) bindings[5],
                (AppCompatImageView) bindings[13], (RelativeLayout) bindings[11], (RelativeLayout) bindings[0],
                bindings[1] != null ? MultiLayoutBinding.bindButton((View) bindings[1]) : null);
        // footerLayout is slot 0, the root, so this clears the root's lookup tag.
        this.footerLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Until the queued pass runs, hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
