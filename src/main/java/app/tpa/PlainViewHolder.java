package app.tpa;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a row with no subviews to bind.
 */
public final class PlainViewHolder extends RecyclerView.ViewHolder {
    public PlainViewHolder(View view) {
        super(view);
    }
}
