/*
 * Gives typed access to the views of the activity_aboutv2 layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind, which finds six required children by id, wraps the bg view
 * in a CommonHeaderBinding and builds the object only when every lookup succeeds. After
 * construction, all fields stay fixed.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ActivityAboutv2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView aboutContent;

  @NonNull
  public final AppCompatTextView aboutTitle;

  @NonNull
  public final AppCompatTextView aboutVersion;

  /**
   * Holds the binding that CommonHeaderBinding.bind returned for the view with id bg, not that
   * view itself.
   */
  @NonNull
  public final CommonHeaderBinding bg;

  @NonNull
  public final AppCompatTextView privacyPolicy;

  @NonNull
  public final AppCompatTextView termsOfService;

  private ActivityAboutv2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView aboutContent, @NonNull AppCompatTextView aboutTitle,
      @NonNull AppCompatTextView aboutVersion, @NonNull CommonHeaderBinding bg,
      @NonNull AppCompatTextView privacyPolicy, @NonNull AppCompatTextView termsOfService) {
    this.rootView = rootView;
    this.aboutContent = aboutContent;
    this.aboutTitle = aboutTitle;
    this.aboutVersion = aboutVersion;
    this.bg = bg;
    this.privacyPolicy = privacyPolicy;
    this.termsOfService = termsOfService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated view rather than the parent.
    // The parent only supplies layout params, and attaching happens below, where a null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_aboutv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutv2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks to the throw below, while success returns from inside the block.
    // Example: if about_content and about_title exist but about_version does not, id still holds
    // R.id.about_version on exit, so the message names that view and later ids go unchecked.
    missingId: {
      id = R.id.about_content;
      AppCompatTextView aboutContent = ViewBindings.findChildViewById(rootView, id);
      if (aboutContent == null) {
        break missingId;
      }

      id = R.id.about_title;
      AppCompatTextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.about_version;
      AppCompatTextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }
      CommonHeaderBinding binding_bg = CommonHeaderBinding.bind(bg);

      id = R.id.privacy_policy;
      AppCompatTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      AppCompatTextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityAboutv2Binding((LinearLayout) rootView, aboutContent, aboutTitle,
          aboutVersion, binding_bg, privacyPolicy, termsOfService);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
