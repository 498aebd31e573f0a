/*
 * A plain view binding (no data binding runtime) for a RelativeLayout root holding two ImageViews,
 * v3SortToggleIcon and v3SortToggleOverlay, with an int variant kept alongside.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ToggleLayoutBinding implements ViewBinding {

    public final RelativeLayout root;
    public final ImageView v3SortToggleIcon;
    public final ImageView v3SortToggleOverlay;
    public final int variant;

    public ToggleLayoutBinding(RelativeLayout root, ImageView v3SortToggleIcon, ImageView v3SortToggleOverlay, int signId) {
        // The variant comes from the signId argument and is fixed for the object's life.
        this.variant = signId;
        this.root = root;

        this.v3SortToggleIcon = v3SortToggleIcon;

        this.v3SortToggleOverlay = v3SortToggleOverlay;
    }

    @Override
    public final View getRoot() {
        // Every case, default included, returns the same root, so variant does not change the
        // result.
        switch (variant) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }
}
