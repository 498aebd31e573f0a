/*
 * Binds a layout whose root is a ConstraintLayout to CardBindingBase. The six ids in VIEW_IDS are
 * mapped but only slot 0, the root, is passed on. Construction clears the root's tag, stores the
 * binding on the root and sets one dirty bit, which the first executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;


public final class FooterPickerBinding extends CardBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131361978, 1);
        VIEW_IDS.put(2131362053, 2);
        VIEW_IDS.put(2131363450, 3);
        VIEW_IDS.put(2131362454, 4);
        VIEW_IDS.put(2131362245, 5);
        VIEW_IDS.put(2131363443, 6);
    }

    public long mDirtyFlags = -1L;

    public FooterPickerBinding(View root) {
        // The highest index in VIEW_IDS is 6, so the array needs 7 entries.
        this(root, mapBindings(null, root, 7, null, VIEW_IDS));
    }

    private FooterPickerBinding(View root, Object[] bindings) {
        super(root, (ConstraintLayout) bindings[0]);
        // Clears the lookup tag on the root now that mapBindings has read it; a null slot 0 would
        // throw here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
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
        // Resetting to 1 makes hasPendingBindings true again until the queued pass runs.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
