/*
 * Binds the guest flow screen's views by resource id into one final holder. The static bind method
 * is the only way to build it, since the constructor is private. It looks up the settings,
 * timely-passwords and authenticator tab texts and the counter icon, in that order, and stops at
 * the first one missing. The header and the progress row are looked up without a check.
 */
package com.zoho.accounts.lannovo.v2.ui.guestuserflow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

/**
 * The guest flow screen (guest_user_flow_activity): the three bottom tabs (titleView the settings
 * tab, iconView the timely-passwords tab, actionB the authenticator tab), the compose header and
 * the toolbar's progress counter (progressLayout).
 */
public final class GuestUserFlowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleView;
    public final TextView iconView;
    public final TextView actionB;
    public final ComposeView header;
    public final ProgressLayout progressLayout;

    /** The toolbar's counter icon and, where the layout has one, its progress row. */
    public static final class ProgressLayout {
        public final View counterIcon;
        public final View progressRow;

        /**
         * Package-private, so outside code gets a ProgressLayout only through bind.
         */
        ProgressLayout(View counterIcon, View progressRow) {
            this.counterIcon = counterIcon;
            this.progressRow = progressRow;
        }
    }

    private GuestUserFlowBinding(LinearLayout rootView, TextView titleView, TextView iconView, TextView actionB,
            ComposeView header, ProgressLayout progressLayout) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.actionB = actionB;
        this.header = header;
        this.progressLayout = progressLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GuestUserFlowBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so the exception at the end can name
        // the view that was missing.
        int id = R.id.navigation_settings_text;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = R.id.navigation_app_promotion_text;
            TextView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = R.id.navigation_authenticator_text;
                TextView actionB = ViewBindings.findChildViewById(rootView, id);
                if (actionB != null) {
                    id = R.id.counterIcon;
                    View counterIcon = ViewBindings.findChildViewById(rootView, id);
                    if (counterIcon != null) {
                        // The header and the progress row may be absent (null).
                        ComposeView header = ViewBindings.findChildViewById(rootView, R.id.guest_header);
                        View progressRow = ViewBindings.findChildViewById(rootView, R.id.progressRow);
                        // The root is cast to LinearLayout; a root of any other type fails here
                        // with a ClassCastException.
                        return new GuestUserFlowBinding((LinearLayout) rootView, titleView, iconView, actionB, header,
                                new ProgressLayout(counterIcon, progressRow));
                    }
                }
            }
        }
        // Reached only when one of the four required lookups returns null. For example, if the
        // settings text is found but the timely-passwords text is not, id still holds
        // navigation_app_promotion_text, and that resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
