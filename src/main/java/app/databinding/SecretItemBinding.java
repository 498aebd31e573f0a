/*
 * Binds a row to SecretIconBinding from six views the caller passes in directly, rather than from
 * a mapBindings array. VIEW_IDS and its alias viewsWithIds hold the id-to-slot table, and
 * rootLayout exposes the base's container. No variables are bound, so the dirty-flag methods only
 * track whether invalidateAll has run since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zoho.accounts.lannovo.v2.ui.vault.base.SecretIconView;

public final class SecretItemBinding extends SecretIconBinding {

    public static final SparseIntArray VIEW_IDS;

    public SecretItemBinding(View root,
                             SecretIconView v3HolderLayoutNote,
                             AppCompatImageView v3HolderLayoutNotePrimaryImage,
                             LinearLayout v3HolderLayoutNoteCopyPartialLayout,
                             AppCompatTextView v3HolderLayoutNotePrimaryText,
                             AppCompatTextView v3HolderLayoutNotePrimaryTv,
                             AppCompatImageButton v3HolderLayoutNoteMenuBtn) {
        // Only stores the views; unlike ContentVaultBinding, no setRootTag or requestRebind
        // happens here.
        super(root,
                v3HolderLayoutNote,
                v3HolderLayoutNotePrimaryImage,
                v3HolderLayoutNoteCopyPartialLayout,
                v3HolderLayoutNotePrimaryText,
                v3HolderLayoutNotePrimaryTv,
                v3HolderLayoutNoteMenuBtn);
    }
    /**
     * Defaults to 0 and the constructor never sets it, so hasPendingBindings is false until
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362063, 1);
        VIEW_IDS.put(2131363156, 2);
        VIEW_IDS.put(2131363520, 3);
        VIEW_IDS.put(2131363144, 4);
        VIEW_IDS.put(2131362295, 5);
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
            this.mDirtyFlags = 1L;
        }
        // Queues a pass whose only effect is to reset mDirtyFlags to 0.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /** The id-to-slot table under the name the app's mapper reads. */
    public static final SparseIntArray viewsWithIds = VIEW_IDS;

    /** The root row under the name the app's mapper clears its layout tag on. */
    public final LinearLayout rootLayout = container;

    /**
     * The first-pass flag as the app's mapper sets it; executeBindings has nothing to bind, so
     * mDirtyFlags alone decides hasPendingBindings.
     */
    public long dirtyFlags;
}
