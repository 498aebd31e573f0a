/*
 * Holds one folder row's checkbox, image, nested list and its adapter; EntryAdapter sets all four
 * right after construction.
 */
package app.tpa;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public ImageView imageView;
    public SecretListAdapter2 innerAdapter;
    public RecyclerView recyclerView;

    public FolderViewHolder(View view) {
        super(view);
    }
}
