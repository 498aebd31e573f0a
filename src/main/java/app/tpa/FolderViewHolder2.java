/*
 * Row holder for the folder list; its five view fields start null and are filled by
 * GroupReorderAdapter.onCreateViewHolder right after construction.
 */
package app.tpa;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FolderViewHolder2 extends RecyclerView.ViewHolder {
    public TextView nameView;
    public EditText nameEditor;
    public ImageButton editButton;
    public ImageButton confirmButton;
    public ImageButton deleteButton;

    public FolderViewHolder2(View view) {
        super(view);
    }
}
