/*
 * Wraps a ListSearchBinding, using its root LinearLayout as the item view.
 */
package app.vault.fields;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.databinding.ListSearchBinding;

public final class FileFieldViewHolder extends ViewHolder {
    public final ListSearchBinding binding;

    public FileFieldViewHolder(ListSearchBinding listSearchBinding) {
        super((LinearLayout) listSearchBinding.getRoot());
        this.binding = listSearchBinding;
    }
}
