/*
 * Holds the views of one brand list row for a RecyclerView; the constructor only passes the row
 * view up, so all five view fields start null until assigned.
 */
package app.sessions;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class BrandItemViewHolder extends ViewHolder {
    public AppCompatTextView titleView;
    public AppCompatTextView subtitleView;
    public AppCompatTextView detailView;
    public View actionView;
    public View iconView;
    public BrandItemViewHolder(View itemView) {
        super(itemView);
    }
}
