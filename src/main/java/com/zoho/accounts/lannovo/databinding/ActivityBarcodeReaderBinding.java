/*
 * Gives typed access to the views of the activity_barcode_reader layout, whose root is a
 * ConstraintLayout. inflate builds the tree, and bind finds six child views by id, while
 * relativeLayout is the root itself rather than a looked-up child. The binding is constructed only
 * when every lookup succeeds; otherwise the first missing view is named in a NullPointerException.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ActivityBarcodeReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView bottomBarPickFromGallery;

  @NonNull
  public final FrameLayout fmContainer;

  @NonNull
  public final TextView manualEntry;

  @NonNull
  public final AppCompatTextView pageTitle;

  /**
   * Same object as the one getRoot returns, typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final AppCompatImageView upButton;

  private ActivityBarcodeReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull TextView bottomBarPickFromGallery,
      @NonNull FrameLayout fmContainer, @NonNull TextView manualEntry,
      @NonNull AppCompatTextView pageTitle, @NonNull ConstraintLayout relativeLayout,
      @NonNull AppCompatImageView upButton) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomBarPickFromGallery = bottomBarPickFromGallery;
    this.fmContainer = fmContainer;
    this.manualEntry = manualEntry;
    this.pageTitle = pageTitle;
    this.relativeLayout = relativeLayout;
    this.upButton = upButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root for bind. Attaching, if asked, goes through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_barcode_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeReaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups follow declaration order and stop at the first null. Example: with bottom_bar and
    // bottom_bar_pick_from_gallery found but fm_container missing, id stays R.id.fm_container,
    // which the message names, and the rest are skipped.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar_pick_from_gallery;
      TextView bottomBarPickFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarPickFromGallery == null) {
        break missingId;
      }

      id = R.id.fm_container;
      FrameLayout fmContainer = ViewBindings.findChildViewById(rootView, id);
      if (fmContainer == null) {
        break missingId;
      }

      id = R.id.manual_entry;
      TextView manualEntry = ViewBindings.findChildViewById(rootView, id);
      if (manualEntry == null) {
        break missingId;
      }

      id = R.id.page_title;
      AppCompatTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // No id lookup here: the root is cast directly. This step never triggers the missing-view
      // path, but it throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.up_button;
      AppCompatImageView upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as relativeLayout.
      return new ActivityBarcodeReaderBinding((ConstraintLayout) rootView, bottomBar,
          bottomBarPickFromGallery, fmContainer, manualEntry, pageTitle, relativeLayout, upButton);
    }
    // Converts the last assigned id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
