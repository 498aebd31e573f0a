package app.devicelist;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder associated with each item in the [RecyclerView].
 */
public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields start null and must be assigned by whoever creates the holder before they are
     * read.
     */
    public AppCompatTextView primaryText;
    public ImageView primaryIcon;
    public ImageView secondaryIcon;
    public AppCompatTextView secondaryText;
    public View separator;

    public DeviceViewHolder(View view) {
        super(view);
    }
}
