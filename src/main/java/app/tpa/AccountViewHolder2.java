/*
 * Bare RecyclerView holder that only wraps an item view, with no bindings.
 */
package app.tpa;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AccountViewHolder2 extends RecyclerView.ViewHolder {
    public AccountViewHolder2(View view) {
        super(view);
    }
}
