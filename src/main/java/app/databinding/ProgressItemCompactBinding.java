/*
 * Data binding for a compact list row that shows a TPASecrets entry's icon, app name and label. A
 * new model is stored, flagged with bit 1 and followed by a rebind request. On the next pass,
 * executeBindings takes and clears the bits under the lock, reads the model, and applies the
 * values to the icon and the two text views through the shared BindingAdapters calls.
 */
package app.databinding;

import app.paywall.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

public final class ProgressItemCompactBinding extends ItemBaseBinding {
    public static final SparseIntArray viewIds;
    /**
     * Bit 1 flags a new model and bit 2 an invalidate. The initial -1 is replaced with 2 in the
     * constructor, so the first pass still binds.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Because the bits are cleared inside the lock, a model arriving mid-update sets a
            // fresh bit and gets a pass of its own.
            this.dirtyFlags = 0;
        }
        TPASecrets viewModel = this.viewModel;
        // For example, flags 1 after setViewModel or 2 after invalidateAll yields a nonzero mask
        // and updates the views; flags 0 leaves them untouched.
        long changed = flags & 3;
        String appName;
        String label;
        String logoUrl;
        int appLogo;
        // Even without a model, the adapters are called, with logo 0 and null strings.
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

    public ProgressItemCompactBinding(View view) {
        // mapBindings fills seven slots: the root row in 0, the icon, subtitle and title in 1 to
        // 3, and the three id-mapped views in 4 to 6.
        this(view, mapBindings(null, view, 7, null, viewIds));
    }

    // Receives the views resolved from the layout so they can be handed to the base constructor.
    private ProgressItemCompactBinding(View view, Object[] bindings) {
        super(view, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (LinearLayout) bindings[0]);
        // Tags are cleared on the bound views and the root, and setRootTag then attaches this
        // binding to the root view.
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
        // The pass reads the model at run time, so repeated sets before a frame end in one update
        // with the most recent model.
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
