/*
 * Row holder for a group; the constructor looks up the icon, title, subtitle and content container
 * views once, so binding code can use the fields without searching again.
 */
package app.tpa;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.ScopedViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * The casts assume the layout's views are exactly these widget types; a view of another type
 * throws ClassCastException when the holder is created.
 */
public final class GroupViewHolder extends ScopedViewHolder {
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final LinearLayout container;

    public GroupViewHolder(View itemView) {
        super(itemView);

        // Each lookup is checked for null at once, so a layout lacking one of these ids fails at
        // construction rather than on first bind.
        View findViewById = itemView.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.icon = (AppCompatImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.title = (AppCompatTextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.subtitle);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.subtitle = (AppCompatTextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.content_container);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.container = (LinearLayout) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.extra_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        AppCompatImageView appCompatImageView = (AppCompatImageView) findViewById5;
    }
}
