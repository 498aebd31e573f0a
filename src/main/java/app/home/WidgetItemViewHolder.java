/*
 * Looks up the five child views of a row once, when the holder is created, so binding code reads
 * fields instead of searching the view tree. Each result is cast to the AppCompat type its field
 * declares, so a layout whose views have other types makes the constructor throw
 * ClassCastException.
 */
package app.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.R;

public final class WidgetItemViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView badgeIconView;
    public final AppCompatImageView iconView;
    public final AppCompatImageView secondIconView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    public WidgetItemViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.icon);
        this.iconView = (AppCompatImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.label);
        this.titleView = (AppCompatTextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.desc);
        this.subtitleView = (AppCompatTextView) findViewById3;
        // The iv_mark view is kept as secondIconView, which AccountAdapter hides when it creates
        // the holder.
        View findViewById4 = view.findViewById(R.id.iv_mark);
        this.secondIconView = (AppCompatImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.iv_badge_icon);
        this.badgeIconView = (AppCompatImageView) findViewById5;
    }
}
