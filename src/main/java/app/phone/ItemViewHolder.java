/*
 * RecyclerView holder for a list row with a title, an icon and a container view. The constructor
 * sets none of them, so the adapter must fill them in after creating the holder.
 */
package app.phone;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView title;
    public View container;
    public AppCompatImageView icon;

    public ItemViewHolder(View view) {
        super(view);
    }
}
