/*
 * Holds a single inflated row view for a RecyclerView adapter.
 */
package app.feedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public final View view;

    public SimpleViewHolder(View view) {
        super(view);
        this.view = view;
    }
}
