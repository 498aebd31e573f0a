/*
 * Gives one binding type to three different layouts, chosen by which constructor ran. Variant 0 is
 * the device list screen built by inflate. Variant 1 is built from a RelativeLayout with a
 * SwipeRefreshLayout, a RecyclerView and a PageStatusBinding. Variant 2 is the single item that
 * bind reads from a view tree. Each constructor puts its views into the shared fields under
 * different meanings, so code that reads a field must know the variant, and getRoot uses the
 * variant to pick which stored view is the root.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.databinding.ActivityDeviceListBinding;

public final class ContentBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Holds 0, 1 or 2, fixed by the constructor. It decides what getRoot returns and how the other
     * fields should be read.
     */
    public final int variant;
    public final LinearLayout root;
    public final View closeButton;
    public final AppCompatTextView titleLabel;
    public final View iconView;
    public final View list;
    public final View captionText;
    public final View footerLayout;
    /**
     * Typed Object because the variants store different things here: a MultiLayoutBinding in
     * variant 0, a MaterialButton in variant 1 and a plain View in variant 2.
     */
    public final Object extraView;
    /**
     * Holds a nested ContentBinding in variant 0, a PageStatusBinding in variant 1 and an
     * ImageView in variant 2, which is why the field is typed Object.
     */
    public final Object nestedBinding;
    public final View subtitleText;

    /**
     * Variant 0, used by inflate. extraView receives the header's MultiLayoutBinding, and
     * nestedBinding receives the primary item's ContentBinding.
     */
    public ContentBinding(
            LinearLayout root,
            LinearLayout closeButton,
            LinearLayout iconView,
            MultiLayoutBinding extraView,
            LinearLayout captionText,
            ContentBinding nestedBinding,
            AppCompatTextView titleLabel,
            RecyclerView list,
            LinearLayout footerLayout,
            AppCompatTextView subtitleText
    ) {
        this.variant = 0;
        this.root = root;
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.extraView = extraView;
        this.captionText = captionText;
        this.nestedBinding = nestedBinding;
        this.titleLabel = titleLabel;
        this.list = list;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        // Variant 1 keeps its RelativeLayout root in captionText, so that field is returned for
        // it. Variants 0 and 2 keep their root in root.
        switch (variant) {
            case 1:  return (RelativeLayout) captionText;
            default: return root;
        }
    }

    /**
     * Variant 1 stores its RelativeLayout in captionText, not in root, and root holds a separate
     * LinearLayout. getRoot therefore reads captionText for this variant.
     */
    public ContentBinding(
            RelativeLayout captionText,
            MaterialButton footerLayout,
            MaterialButton extraView,
            LinearLayout root,
            AppCompatTextView titleLabel,
            LinearLayout closeButton,
            LinearLayout iconView,
            PageStatusBinding nestedBinding,
            SwipeRefreshLayout subtitleText,
            RecyclerView list
    ) {
        this.variant = 1;
        this.captionText = captionText;
        this.footerLayout = footerLayout;
        this.extraView = extraView;
        this.root = root;
        this.titleLabel = titleLabel;
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.nestedBinding = nestedBinding;
        this.subtitleText = subtitleText;
        this.list = list;
    }

    /**
     * Looks up nine children of rootView in a fixed order and builds a variant-2 binding whose
     * root is rootView itself. The first lookup that returns null ends the chain, and that
     * lookup's id is reported in the exception.
     */
    public static ContentBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so after any null result it names the
        // missing view for the message at the end.
        int id = 2131362355;
        ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, 2131362355);
        if (btnClose != null) {
            id = 2131362381;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = 2131362382;
                AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = 2131362383;
                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // The root must itself be a LinearLayout. Any other class fails this cast
                        // with ClassCastException before the remaining lookups run.
                        LinearLayout iconView = (LinearLayout) rootView;
                        id = 2131362386;
                        AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (descriptionText != null) {
                            id = 2131362387;
                            AppCompatTextView iconText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (iconText != null) {
                                id = 2131362769;
                                View pageStatus = ViewBindings.findChildViewById(rootView, id);
                                if (pageStatus != null) {
                                    id = 2131363054;
                                    ImageView actionText = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (actionText != null) {
                                        id = 2131363259;
                                        AppCompatTextView pageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (pageText != null) {
                                            // Arguments follow the variant-2 constructor's order,
                                            // so the locals land in fields with other names:
                                            // subtitleText becomes titleLabel, titleText becomes
                                            // subtitleText, descriptionText becomes captionText,
                                            // iconText becomes footerLayout, pageStatus becomes
                                            // extraView, actionText becomes nestedBinding and
                                            // pageText becomes list.
                                            return new ContentBinding(iconView, btnClose, subtitleText, icon, titleText, descriptionText, iconText, pageStatus, actionText, pageText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * The device list screen (activity_device_list, variant 0): the device and error layouts, the
     * header (bindHeader), the primary device card and its item (bind), the titles and the
     * secondary device list.
     */
    public static ContentBinding inflate(LayoutInflater inflater) {
        // The inflated screen supplies all ten views. The nested bind call throws if the primary
        // item lacks any of its nine required children.
        ActivityDeviceListBinding devices = ActivityDeviceListBinding.inflate(inflater);
        return new ContentBinding(devices.getRoot(), devices.deviceLayout1, devices.errorMassageLayout,
                MultiLayoutBinding.bindHeader(devices.headerLayout.getRoot()), devices.primaryDeviceCard,
                bind(devices.primaryDeviceLayout.getRoot()), devices.primaryDeviceTitle, devices.secDeviceList,
                devices.secDevicesErrorMassageLayout, devices.secDevicesTitle);
    }

    /**
     * Variant 2, used by bind. root is the item's own LinearLayout, and list holds a text view
     * rather than a RecyclerView.
     */
    public ContentBinding(
            LinearLayout root,
            ImageButton closeButton,
            AppCompatTextView titleLabel,
            AppCompatImageView iconView,
            AppCompatTextView subtitleText,
            AppCompatTextView captionText,
            AppCompatTextView footerLayout,
            View extraView,
            ImageView nestedBinding,
            AppCompatTextView list
    ) {
        this.variant = 2;
        this.root = root;
        this.closeButton = closeButton;
        this.titleLabel = titleLabel;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerLayout = footerLayout;
        this.extraView = extraView;
        this.nestedBinding = nestedBinding;
        this.list = list;
    }
}
