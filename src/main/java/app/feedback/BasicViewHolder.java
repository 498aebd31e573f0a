/*
 * Holds a single inflated row view for a RecyclerView adapter.
 */
package app.feedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BasicViewHolder extends RecyclerView.ViewHolder {
    public final View view;

    public BasicViewHolder(View view) {
        super(view);
        this.view = view;
    }
}
