/*
 * RecyclerView holder for one backup code row. The constructor leaves title unset, so the adapter
 * must assign it before binding.
 */
package app.phone;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class BackupCodeViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView title;

    public BackupCodeViewHolder(View view) {
        super(view);
    }
}
