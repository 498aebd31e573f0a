/*
 * Holds the views of one logo list row for a RecyclerView; the constructor only passes the row
 * view up, so all five view fields start null.
 */
package app.sessions;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class LogoItemViewHolder extends ViewHolder {
    public AppCompatTextView titleView;
    public AppCompatTextView subtitleView;
    public AppCompatTextView detailView;
    public View actionView;
    public View iconView;
    public LogoItemViewHolder(View itemView) {
        super(itemView);
    }
}
