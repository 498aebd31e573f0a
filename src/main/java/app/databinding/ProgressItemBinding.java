/*
 * Data binding for a list row showing a TPASecrets entry's icon, app name and label. setViewModel
 * stores the model, raises bit 1 and schedules a rebind. executeBindings then snapshots and clears
 * the bits under the lock, reads the model, and sends its values to the icon and two text views
 * through the shared BindingAdapters calls.
 */
package app.databinding;

import app.paywall.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

public final class ProgressItemBinding extends ItemBaseBinding {
    public static final SparseIntArray viewIds;
    /**
     * Bit 1 marks a model change and bit 2 a full invalidate; the constructor overwrites the
     * initial -1 with 2 so that the first pass binds.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing under the lock lets a model set during the view updates raise a new bit and
            // schedule another pass.
            this.dirtyFlags = 0;
        }
        TPASecrets viewModel = this.viewModel;
        // For example, flags 1 (new model) or 2 (invalidate) gives a nonzero mask and updates the
        // views, while flags 0 skips them entirely.
        long changed = flags & 3;
        String appName;
        String label;
        String logoUrl;
        int appLogo;
        // With no model the adapters still run, receiving logo 0 and null strings.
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

    public ProgressItemBinding(View view) {
        // There are seven slots: 0 is the root row, 1 to 3 are the icon, subtitle and title, and 4
        // to 6 are the id-mapped views from viewIds.
        this(view, mapBindings(null, view, 7, null, viewIds));
    }

    // Receives the views resolved from the layout so they can be handed to the base constructor.
    private ProgressItemBinding(View view, Object[] bindings) {
        super(view, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (LinearLayout) bindings[0]);
        // The tags on the bound views and the root are cleared, then setRootTag stores this
        // binding on the root view.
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
        sparseIntArray.put(2131361964, 4);
        viewIds.put(2131363769, 5);
        viewIds.put(2131362224, 6);
    }

    @Override
    public final void onRequestRebind(TPASecrets viewModel) {
        // The model is read only when the pass runs, so several sets before a frame collapse into
        // one update using the last model.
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
