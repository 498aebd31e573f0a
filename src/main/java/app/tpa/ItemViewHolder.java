/*
 * Row holder for a single item. It finds and keeps the label, container, issuer icon and badge
 * views, and gives each holder its own BrandRepository, built with 1 and held as touchHelper.
 */
package app.tpa;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.ScopedViewHolder;
import app.db.query.BrandRepository;
import app.drag.DraggableItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends ScopedViewHolder implements DraggableItem {
    public final TextView label;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final ImageView badge;
    public final BrandRepository touchHelper;

    public ItemViewHolder(View view) {
        super(view);
        // A missing id throws at construction instead of leaving a null field.
        View findViewById = view.findViewById(R.id.label);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.label = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.container_item_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.container = (ConstraintLayout) findViewById2;
        int i = R.id.issuer_icon;
        View findViewById3 = view.findViewById(i);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.icon = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.badge);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.badge = (ImageView) findViewById4;
        // Each holder creates its own instance, so no state in it is shared between rows.
        this.touchHelper = new BrandRepository(1);
    }
}
