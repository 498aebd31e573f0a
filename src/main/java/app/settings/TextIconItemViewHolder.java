/*
 * Holds a list row's title, icon and container views; the constructor sets none, so the adapter
 * must assign them before binding.
 */
package app.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class TextIconItemViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView titleText;
    public AppCompatImageView icon;
    public View container;

    public TextIconItemViewHolder(View item) {
        super(item);
    }
}
