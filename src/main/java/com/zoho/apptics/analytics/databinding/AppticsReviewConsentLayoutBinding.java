/*
 * Inflates the privacy-review dialog's layout and keeps its root and three child views in fields,
 * so the dialog code reaches them without looking them up again; inflate is the only way to get
 * one, since the constructor is private.
 */
package com.zoho.apptics.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zoho.apptics.analytics.R;

/**
 * Binding of apptics_review_consent_layout, the privacy-review dialog's content: the logo, the
 * title and the description.
 */
public final class AppticsReviewConsentLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView logoImage;
    public final TextView title;
    public final TextView desc;

    private AppticsReviewConsentLayoutBinding(LinearLayout rootView, ImageView logoImage, TextView title, TextView desc) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.title = title;
        this.desc = desc;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppticsReviewConsentLayoutBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root's XML layout parameters are not
        // resolved against any container and the view comes back unattached.
        View root = inflater.inflate(R.layout.apptics_review_consent_layout, null, false);
        // The root cast throws ClassCastException if the layout's root is not a LinearLayout, and
        // a child id missing from the layout leaves its field null.
        return new AppticsReviewConsentLayoutBinding((LinearLayout) root,
                (ImageView) root.findViewById(R.id.logo_image),
                (TextView) root.findViewById(R.id.title),
                (TextView) root.findViewById(R.id.desc));
    }
}
