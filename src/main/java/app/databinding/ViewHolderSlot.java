/*
 * View-binding holder for a row with a title and an icon, built directly from its three views plus
 * an int variant. It uses plain ViewBinding rather than data binding, so it has no dirty state and
 * no rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.accounts.lannovo.v2.ui.vault.base.SecretIconView;

public final class ViewHolderSlot implements androidx.viewbinding.ViewBinding {
    /**
     * Stored from the constructor; getRoot returns the same view for any value.
     */
    public final int variant;
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final SecretIconView iconView;

    public ViewHolderSlot(LinearLayout linearLayout, TextView textView, SecretIconView secretIconView, int i) {
        this.variant = i;
        this.rootLayout = linearLayout;
        this.titleView = textView;
        this.iconView = secretIconView;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
