/*
 * Caches the five child views of a secret row, found by id once when the holder is built, so
 * binding can set them directly. Each lookup is checked for null and cast to its AppCompat type. A
 * layout that lacks one of these ids, or uses another view type, fails at construction.
 */
package app.tpa;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zoho.accounts.lannovo.R;
import kotlin.jvm.internal.Intrinsics;


public final class SecretViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    /**
     * Looked up from trailing_icon; SecretListAdapter2 hides it when it creates checkable rows.
     */
    public final AppCompatImageView badgeView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public final AppCompatImageView leadingIcon;
    /**
     * Looked up from iv_checkbox; the adapter shows it and swaps its image by selection on each
     * bind.
     */
    public final AppCompatImageView checkView;

    public SecretViewHolder2(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.leading_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.leadingIcon = (AppCompatImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.titleView = (AppCompatTextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.secondary_text);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.subtitleView = (AppCompatTextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.trailing_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.badgeView = (AppCompatImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.iv_checkbox);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.checkView = (AppCompatImageView) findViewById5;
    }
}
