/*
 * RecyclerView row holder for a secret entry. It finds the title, subtitle and icon views once, at
 * construction, so each bind can set them without searching the layout again.
 */
package app.tpa;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class SecretViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView iconView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    public SecretViewHolder(View view) {
        super(view);
        // Each cast throws ClassCastException at construction if the view found has a different
        // type.
        View viewFindViewById = view.findViewById(R.id.account_name_text);
        this.titleView = (AppCompatTextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.user_name_text);
        this.subtitleView = (AppCompatTextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.app_logoImg);
        this.iconView = (AppCompatImageView) viewFindViewById3;
    }
}
