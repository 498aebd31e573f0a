/*
 * Binds the manage-devices coach-mark layout: a LinearLayout root with a text, an image, a device
 * card and two included layouts. For each included layout, bind finds the included root by id and
 * wraps it in that layout's own binding, ItemDeviceListBinding or CommonBgWithProfileBinding.
 * Callers therefore reach the inner views through deviceLayout and headerLayout. inflate builds
 * R.layout.dialog_manage_devices_coachmark and delegates to bind, which throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class DialogManageDevicesCoachmarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView coachMarkText;

    @NonNull
    public final LinearLayout deviceCard;

    /**
     * A binding over the included device item rather than a View; the item's own views are reached
     * through it.
     */
    @NonNull
    public final ItemDeviceListBinding deviceLayout;

    /**
     * A binding over the included header layout, built from the view found under
     * R.id.header_layout.
     */
    @NonNull
    public final CommonBgWithProfileBinding headerLayout;

    @NonNull
    public final ImageView image1;

    /**
     * The same object as the root view, not a separate child.
     */
    @NonNull
    public final LinearLayout parentLayout;

    private DialogManageDevicesCoachmarkBinding(@NonNull LinearLayout rootView,
            @NonNull TextView coachMarkText, @NonNull LinearLayout deviceCard,
            @NonNull ItemDeviceListBinding deviceLayout,
            @NonNull CommonBgWithProfileBinding headerLayout, @NonNull ImageView image1,
            @NonNull LinearLayout parentLayout) {
        this.rootView = rootView;
        this.coachMarkText = coachMarkText;
        this.deviceCard = deviceCard;
        this.deviceLayout = deviceLayout;
        this.headerLayout = headerLayout;
        this.image1 = image1;
        this.parentLayout = parentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogManageDevicesCoachmarkBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent, so the root carries no container layout params until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogManageDevicesCoachmarkBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root, which bind needs, instead of parent.
        View root = inflater.inflate(R.layout.dialog_manage_devices_coachmark, parent, false);
        // Requires a non-null parent when true; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogManageDevicesCoachmarkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so when a break exits the block it names the view that was
        // missing.
        missingId: {
            id = R.id.coach_mark_text;
            TextView coachMarkText = ViewBindings.findChildViewById(rootView, id);
            if (coachMarkText == null) {
                break missingId;
            }

            id = R.id.device_card;
            LinearLayout deviceCard = ViewBindings.findChildViewById(rootView, id);
            if (deviceCard == null) {
                break missingId;
            }

            id = R.id.device_layout;
            // Found as a plain View because it is the root of an included layout. It is handed to
            // that layout's binding just below.
            View deviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceLayout == null) {
                break missingId;
            }
            // Called only after the null check, so ItemDeviceListBinding.bind receives a view that
            // was actually found and binds the views inside the included item.
            ItemDeviceListBinding binding_deviceLayout = ItemDeviceListBinding.bind(deviceLayout);

            id = R.id.header_layout;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // Same pattern for the header: it is wrapped in CommonBgWithProfileBinding only once
            // its root view has been found.
            CommonBgWithProfileBinding binding_headerLayout = CommonBgWithProfileBinding.bind(headerLayout);

            id = R.id.image1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            // A root cast, not a lookup. It throws ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout parentLayout = (LinearLayout) rootView;

            return new DialogManageDevicesCoachmarkBinding((LinearLayout) rootView, coachMarkText,
                    deviceCard, binding_deviceLayout, binding_headerLayout, image1, parentLayout);
        }
        // Turns the failing numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
