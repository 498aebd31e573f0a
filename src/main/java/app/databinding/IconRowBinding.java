/*
 * Concrete icon-row binding that receives its five views directly instead of building them from an
 * id table. It binds no variables: executeBindings clears dirtyFlags, invalidateAll sets it and
 * asks for a rebind, and hasPendingBindings reports it. The class also republishes its id table
 * and root container as viewsWithIds and rootLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class IconRowBinding extends IconRowBase {
    /**
     * Maps four view ids to slots 1 to 4; the constructor never reads it.
     */
    public static final SparseIntArray VIEW_INDICES;
    /**
     * The constructor never sets it, so it starts at the Java default of 0 and hasPendingBindings
     * is false until invalidateAll runs.
     */
    public long dirtyFlags;

    public IconRowBinding(View view, LinearLayoutCompat linearLayoutCompat, LinearLayout linearLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, LinearLayout linearLayout2) {
        // The rootLayout field initializer runs after this super call returns, so it copies a
        // container that is already set.
        super(view, linearLayoutCompat, linearLayout, appCompatImageView, appCompatTextView, linearLayout2);
    }

    static {
        // Static initializers run in source order, so this block fills VIEW_INDICES before
        // viewsWithIds is assigned from it; both names refer to the same map.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDICES = sparseIntArray;
        sparseIntArray.put(2131362113, 1);
        sparseIntArray.put(2131362114, 2);
        sparseIntArray.put(2131362115, 3);
        sparseIntArray.put(2131362873, 4);
    }

    @Override
    public final void executeBindings() {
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
        synchronized (this) {
            // Moves the flag from 0 to 1 before requesting a rebind, so hasPendingBindings is true
            // until the next executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and discards the value.
        return true;
    }

    /** The id-to-slot table under the name the app's mapper reads. */
    public static final SparseIntArray viewsWithIds = VIEW_INDICES;

    /** The root row under the name the app's mapper clears its layout tag on. */
    public final LinearLayoutCompat rootLayout = container;
}
