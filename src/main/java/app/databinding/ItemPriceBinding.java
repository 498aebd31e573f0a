/*
 * Fills the item layout from a TPASecrets item. setItem stores the item and marks bit 0, while
 * construction and invalidateAll mark bit 1. executeBindings takes and clears the flags, then uses
 * BindingAdapters to write the logo and icon path into icon, the label into amount and the app
 * name into subtitle.
 */
package app.databinding;

import app.paywall.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

public final class ItemPriceBinding extends ItemBinding {
    /**
     * Covers slots 4 to 7 only. Slots 0 to 3 are the button, icon, subtitle and amount views,
     * whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIdIndices.put(2131363769, 4);
        viewIdIndices.put(2131363724, 5);
        viewIdIndices.put(2131363223, 6);
        viewIdIndices.put(2131363725, 7);
    }

    public ItemPriceBinding(View view) {
        this(view, K2.i.i(view, 8, viewIdIndices));
    }

    private ItemPriceBinding(View view, Object[] objArr) {
        super(view, (AppCompatImageView) objArr[1], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[2],
                (LinearLayout) objArr[0], (ProgressBar) objArr[6], (TextView) objArr[7],
                (AppCompatTextView) objArr[4]);
        this.icon.setTag(null);
        this.amount.setTag(null);
        this.subtitle.setTag(null);
        this.button.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String label;
        String appName;
        String iconPath;
        int appLogo;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step, so a setItem that lands during
            // the pass sets bit 0 again and leaves hasPendingBindings true.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TPASecrets item = this.item;
        // Bit 0 marks a changed item, bit 1 a pending full rebind.
        if ((3 & dirtyFlags) == 0 || item == null) {
            appName = null;
            appLogo = 0;
            iconPath = null;
            label = null;
        } else {
            label = item.getLabel();
            appName = item.getAppName();
            iconPath = item.getIconPath();
            appLogo = item.getAppLogo();
        }
        // Example: right after construction the flags are 2, so with no item yet the adapters
        // receive logo 0 and a null path, label and name. After setItem the flags are 1 and the
        // item's values are written. With flags 0 the views are left as they are.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setIcon(this.icon, appLogo, iconPath);
            BindingAdapters.setText(this.amount, label);
            BindingAdapters.setText(this.subtitle, appName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setItem(TPASecrets tPASecrets) {
        // The item is assigned before its bit is set, so any pass that sees bit 0 reads the new
        // value.
        this.item = tPASecrets;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id; the item reaches this binding only through setItem.
        return false;
    }
}
