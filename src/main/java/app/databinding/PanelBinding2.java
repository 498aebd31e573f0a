package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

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
}
