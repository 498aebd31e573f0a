/*
 * Holds a list row's title, icon and container views; the constructor leaves all three null until
 * the adapter assigns them.
 */
package app.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class TextIconRowViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView titleText;
    public AppCompatImageView icon;
    public View container;

    public TextIconRowViewHolder(View item) {
        super(item);
    }
}
