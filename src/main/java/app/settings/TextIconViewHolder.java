/*
 * Holds a row's title, icon and container views for a RecyclerView; all three stay null until the
 * adapter assigns them.
 */
package app.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class TextIconViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView titleText;
    public AppCompatImageView icon;
    public View container;

    public TextIconViewHolder(View item) {
        super(item);
    }
}
