/*
 * Holds the views of one account-group row; AccountsAdapter.onCreateViewHolder fills every field
 * after construction, so they stay null until then.
 */
package app.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public AccountAdapter innerAdapter;

    public CheckBox checkBox;
    public RecyclerView accountsRecycler;
    public ImageView expandButton;

    public AccountViewHolder(View view) {
        super(view);
    }
}
