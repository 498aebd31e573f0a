/*
 * One ViewBinding type covers several layouts, told apart by variant. Variant 0 comes from
 * inflating image_header, 1 from the FrameLayout constructor, and 3 from bind on an existing root.
 * Each instance keeps the root plus one view as iconView. getRoot casts the root back to the
 * layout type expected for that variant.
 */
package app.databinding;

import app.R;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class ImageHeaderBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup root;
    public final View iconView;

    public ImageHeaderBinding(int variant2, View iconView2, ViewGroup root2) {
        this.variant = variant2;
        this.root = root2;
        this.iconView = iconView2;
    }

    public static ImageHeaderBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.image_header, null, false);
        // id always names the view currently being checked, so a failed lookup reports the first
        // missing view. Only headerLayoutLogo is kept; the other four are checked for presence
        // alone.
        int id = R.id.headerLogo;
        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.headerLogo)) != null) {
            id = R.id.headerLayoutLogo;
            ImageView headerLayoutLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.headerLayoutLogo);
            if (headerLayoutLogo != null) {
                id = R.id.headerLayoutRight;
                if (ViewBindings.findChildViewById(rootView, R.id.headerLayoutRight) != null) {
                    id = R.id.multiLabel1;
                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.multiLabel1)) != null) {
                        id = R.id.multiIcon;
                        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.multiIcon)) != null) {
                            return new ImageHeaderBinding(0, headerLayoutLogo, (RelativeLayout) rootView);
                        }
                    }
                }
            }
        }
        // Reached when any of the five lookups returns null; getResourceName turns the int id into
        // a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Variant 3, tutorial3_layout: the root RelativeLayout is also the view kept as iconView.
     */
    public static ImageHeaderBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ImageHeaderBinding(3, rootView, (RelativeLayout) rootView);
    }

    @Override
    public final View getRoot() {
        // The cast must match the root stored for the variant; a variant 0 instance whose root is
        // not a RelativeLayout throws ClassCastException here.
        switch (this.variant) {
            case 0:
                return (RelativeLayout) this.root;
            case 1:
                return (FrameLayout) this.root;
            case 2:
                return (FrameLayout) this.root;
            case 3:
                return (RelativeLayout) this.root;
            default:
                return (LinearLayout) this.root;
        }
    }

    /**
     * Variant 1 keeps the RecyclerView as iconView, so readers of this variant must cast iconView
     * back to RecyclerView.
     */
    public ImageHeaderBinding(FrameLayout rootView, RecyclerView progressList, AppCompatImageView addButton) {
        this.variant = 1;
        this.root = rootView;
        this.iconView = progressList;
    }
}
