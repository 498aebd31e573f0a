/*
 * Holds the avatar, title, subtitle and divider views of one account row, looked up once so
 * binding code can set them directly.
 */
package app.landing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.accounts.lannovo.R;

import kotlin.jvm.internal.Intrinsics;

public final class AccountViewHolder extends ViewHolder {
    public final ShapeableImageView avatar;
    public final TextView title;
    public final TextView subtitle;
    public final View divider;

    /**
     * Each lookup is null-checked, so a layout missing any of the four ids throws
     * NullPointerException here, at creation, not later when the row is bound.
     */
    public AccountViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.avatar);
        Intrinsics.checkNotNull(findViewById);
        // The avatar view must be a ShapeableImageView, or this cast throws ClassCastException.
        this.avatar = (ShapeableImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.title);
        Intrinsics.checkNotNull(findViewById2);
        this.title = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.subtitle);
        Intrinsics.checkNotNull(findViewById3);
        this.subtitle = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.divider);
        Intrinsics.checkNotNull(findViewById4);
        this.divider = findViewById4;
    }
}
