/*
 * Concrete binding for the edit form. mapBindings collects ten views: slot 0 is the root and slots
 * 1 to 9 come from the ids in sViewsWithIds. The constructor then hands six of them to the base in
 * its parameter order. The layout binds no variables, so a binding pass only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.R;
import androidx.databinding.ViewDataBinding;

public final class EditFormBinding extends AbstractEditFormBinding {
    /**
     * Each id maps to the array slot its view lands in; for example editAppOwner goes to slot 8,
     * which the constructor passes as the base's second argument.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.layoutTitle, 1);
        sViewsWithIds.put(R.id.headerText, 2);
        sViewsWithIds.put(R.id.edit_scroll_view, 3);
        sViewsWithIds.put(R.id.editLabel, 4);
        sViewsWithIds.put(R.id.editUserName, 5);
        sViewsWithIds.put(R.id.editAppNote, 6);
        sViewsWithIds.put(R.id.editAppSecret, 7);
        sViewsWithIds.put(R.id.editAppOwner, 8);
        sViewsWithIds.put(R.id.labelText, 9);
    }

    public EditFormBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private EditFormBinding(View root, Object[] bindings) {
        super(root, (EditText) bindings[6], (EditText) bindings[8], (EditText) bindings[7], (EditText) bindings[4], (EditText) bindings[5], (TextView) bindings[9]);
        TextView headerText = (TextView) bindings[2];
        LinearLayout scrollContent = (LinearLayout) bindings[3];
        TextView layoutTitle = (TextView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag((Object) null);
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
