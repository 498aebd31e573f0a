/*
 * Binds one secret row. setItem stores the secret, sets dirty bit 1 and requests a rebind.
 * executeBindings then clears the flags and sends the secret's label, app name and icon to
 * BindingAdapters. Four private aliases give the inherited row views the names this class uses.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import app.R;
import app.paywall.BindingAdapters;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ProgressCardAltBinding extends ItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the item changed and bit 2 a full invalidation; the constructor and
     * invalidateAll both set 2.
     */
    public long mDirtyFlags = -1L;

    /** The row's views under this layout's names: slot 1 (the icon), 3 (the code), 2 (the timer) and 0 (the row). */
    private final AppCompatImageView btnDelete = icon;
    /**
     * These initializers run after the super constructor returns, so the inherited fields they
     * copy are already assigned.
     */
    private final AppCompatTextView textCode = amount;
    private final AppCompatTextView textTimer = subtitle;
    private final LinearLayout layoutRoot = button;

    static {
        sViewsWithIds.put(R.id.layoutCode, 4);
        sViewsWithIds.put(R.id.codeValueText, 5);
        sViewsWithIds.put(R.id.imageProgress, 6);
        sViewsWithIds.put(R.id.textProgress, 7);
    }

    public ProgressCardAltBinding(View root) {
        // Eight slots: 0 to 3 are views tagged for binding, and 4 to 7 are the ids listed in
        // sViewsWithIds.
        this(root, mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private ProgressCardAltBinding(View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (LinearLayout) bindings[0], (ProgressBar) bindings[6], (TextView) bindings[7], (AppCompatTextView) bindings[5]);
        LinearLayout layoutCode = (LinearLayout) bindings[4];
        this.btnDelete.setTag((Object) null);
        this.textCode.setTag((Object) null);
        this.textTimer.setTag((Object) null);
        this.layoutRoot.setTag((Object) null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int iconRes;
        String iconPath;
        String title;
        String message;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TPASecrets model = this.item;
        // Mask 3 covers both bits. A null item leaves the texts null and the icon as resource 0
        // with a null path, and those values are still sent below.
        if ((dirtyFlags & 3) == 0 || model == null) {
            iconRes = 0;
            iconPath = null;
            title = null;
            message = null;
        } else {
            // The label later goes to textCode and the app name to textTimer, while logo and path
            // go together to loadIcon.
            String title2 = model.getLabel();
            String message2 = model.getAppName();
            String iconPath2 = model.getIconPath();
            int iconRes2 = model.getAppLogo();
            String message3 = message2;
            iconRes = iconRes2;
            iconPath = iconPath2;
            title = title2;
            message = message3;
        }
        // All three views are updated together whenever either bit is set; for example, setItem on
        // a recycled row rewrites icon, label and app name at once.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.loadIcon(this.btnDelete, iconRes, iconPath);
            BindingAdapters.setText(this.textCode, title);
            BindingAdapters.setText(this.textTimer, message);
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
    public final void setItem(TPASecrets Item) {
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
