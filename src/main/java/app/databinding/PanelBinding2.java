package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

/**
 * Shared panel binding; variant decides the cast applied to root in b.
 */
public final class PanelBinding2 implements androidx.viewbinding.ViewBinding {

    public final int variant;

    public final ViewGroup root;
    public final View header;
    public final View body;
    public final View footer;
    public final View toolbar;
    public final View actionRow;
    public final View scrim;
    public final View sheet;
    /**
     * Kept as an Object so any value may be stored with the views.
     */
    public final Object tag;

    public PanelBinding2(
            ViewGroup root,
            View header,
            View body,
            View footer,
            View toolbar,
            View actionRow,
            View scrim,
            View sheet,
            Object tag,
            int variant
    ) {
        // Zero expects a LinearLayoutCompat root, one a LinearLayout, anything else a
        // CoordinatorLayout; a mismatch throws on the cast in b.
        this.variant = variant;
        this.root = root;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.toolbar = toolbar;
        this.actionRow = actionRow;
        this.scrim = scrim;
        this.sheet = sheet;
        this.tag = tag;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:  return (LinearLayoutCompat) root;
            case 1:  return (LinearLayout) root;
            default: return (CoordinatorLayout) root;
        }
    }

    /**
     * Binds panel_tpa_phone's inflated root (a LinearLayoutCompat, variant 0): its seven rows and
     * its detected-accounts text, looked up by id.
     */
    public static PanelBinding2 bind(View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.body;
            View body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.action_row;
            View actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = R.id.scrim;
            View scrim = ViewBindings.findChildViewById(rootView, id);
            if (scrim == null) {
                break missingId;
            }

            id = R.id.sheet;
            View sheet = ViewBindings.findChildViewById(rootView, id);
            if (sheet == null) {
                break missingId;
            }

            id = R.id.tag;
            View tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            return new PanelBinding2((ViewGroup) rootView, header, body, footer, toolbar, actionRow, scrim, sheet, tag, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
