/*
 * Data binding for a list row that shows a TPASecrets entry's icon, app name and label. Setting a
 * model stores it, raises a dirty bit and schedules a rebind. On the next pass, executeBindings
 * snapshots and clears the bits under the lock, reads the model's fields, and pushes them to the
 * icon and two text views through the shared BindingAdapters calls.
 */
package app.databinding;

import app.paywall.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

public final class LoadingItemBinding extends ItemBaseBinding {
    public static final SparseIntArray viewIds;
    /**
     * Bit 1 means the model changed and bit 2 means a full invalidate; the constructor replaces
     * the initial -1 with 2.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing inside the lock means a model set while the views are being updated raises
            // a fresh bit and gets its own pass.
            this.dirtyFlags = 0;
        }
        TPASecrets viewModel = this.viewModel;
        // For example, after setViewModel alone flags is 1 and after invalidateAll it is 2, and
        // both give a nonzero result. A result of 0 means nothing changed, and no view is touched.
        long changed = flags & 3;
        String appName;
        String label;
        String logoUrl;
        int appLogo;
        // A null model still reaches the adapters below, as logo 0 and null strings.
        if (changed == 0 || viewModel == null) {
            appLogo = 0;
            appName = null;
            label = null;
            logoUrl = null;
        } else {
            appName = viewModel.getAppName();
            label = viewModel.getLabel();
            logoUrl = viewModel.getIconPath();
            appLogo = viewModel.getAppLogo();
        }
        if (changed != 0) {
            BindingAdapters.setAppIcon(this.icon, appLogo, logoUrl);
            BindingAdapters.setTextOrHide(this.title, appName);
            BindingAdapters.setTextOrHide(this.subtitle, label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    public LoadingItemBinding(View view) {
        this(view, mapBindings(null, view, 6, null, viewIds));
    }

    // Receives the views resolved from the layout so they can be handed to the base constructor.
    private LoadingItemBinding(View view, Object[] bindings) {
        super(view, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (LinearLayout) bindings[0]);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.parent.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131363769, 4);
        viewIds.put(2131362224, 5);
    }

    @Override
    public final void onRequestRebind(TPASecrets viewModel) {
        // The model is read only when the pass runs, so several calls before one frame collapse
        // into a single update with the last model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        markChanged(7);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setViewModel(TPASecrets viewModel) {
        onRequestRebind(viewModel);
    }

}
