package app.devicelist;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Holder for one row of the device chooser (SessionsAdapter view type 3, layout c_devices); the
 * view fields are assigned by the adapter after construction and stay null until then.
 */
public final class DeviceItemViewHolder extends ViewHolder {
    public AppCompatTextView nameView;
    public AppCompatTextView detailView;
    /** Shown on the row of this device. */
    public ImageView currentMarker;
    /** Shown on the row the user has chosen. */
    public ImageView selectedMarker;
    public View rootView;
    public DeviceItemViewHolder(View itemView) {
        super(itemView);
    }
}
