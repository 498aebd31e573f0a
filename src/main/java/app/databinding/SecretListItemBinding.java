/*
 * Binds a row to SecretIconBinding from six views the caller hands over directly, in the same
 * shape as SecretItemBinding, with a six-entry id table. viewsWithIds aliases that table and
 * rootLayout aliases the base's container. Since nothing is bound, the flag methods only record
 * whether invalidateAll has been called since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zoho.accounts.lannovo.v2.ui.vault.base.SecretIconView;

public final class SecretListItemBinding extends SecretIconBinding {

    public static final SparseIntArray VIEW_IDS;

    public SecretListItemBinding(View root,
                                 SecretIconView v3HolderListVaultIconLay,
                                 AppCompatImageView v3HolderListVaultDefaultIcon,
                                 LinearLayout v3HolderListRightRecordSecretLay,
                                 AppCompatTextView v3HolderListRightRecordSecretCopyUserTv,
                                 AppCompatTextView v3HolderListRightRecordSecretUserTv,
                                 AppCompatImageButton v3HolderListRightVaultMenuButton) {
        // The constructor only stores the views; the binding is not stored on the root and no
        // first pass is requested.
        super(root,
                v3HolderListVaultIconLay,
                v3HolderListVaultDefaultIcon,
                v3HolderListRightRecordSecretLay,
                v3HolderListRightRecordSecretCopyUserTv,
                v3HolderListRightRecordSecretUserTv,
                v3HolderListRightVaultMenuButton);
    }
    /**
     * Starts at 0 because the constructor leaves it alone, so hasPendingBindings is false until
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags;
    static {
        // Static initializers run in textual order, so this block fills VIEW_IDS before
        // viewsWithIds copies the reference. Placing that field above the block would make it
        // null.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362063, 1);
        VIEW_IDS.put(2131361964, 2);
        VIEW_IDS.put(2131363156, 3);
        VIEW_IDS.put(2131363520, 4);
        VIEW_IDS.put(2131363144, 5);
        VIEW_IDS.put(2131362295, 6);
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
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id while storing nothing.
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
