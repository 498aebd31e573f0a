/*
 * Gives typed access to the views of the activity_profile_crop layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up the four required children by id,
 * and the private constructor stores them in final fields. A binding is therefore returned only
 * when every child was found; otherwise bind throws and nothing is returned. The root itself stays
 * private and is handed out through getRoot.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.zohoaccounts.PhotoCropView;

public final class ActivityProfileCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final AppCompatImageView cancelImage;

  @NonNull
  public final PhotoCropView cropProfileUi;

  @NonNull
  public final AppCompatImageView sendImage;

  /**
   * Private, so bind is the only caller, and every argument reaching here has already passed its
   * null check.
   */
  private ActivityProfileCropBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionLayout, @NonNull AppCompatImageView cancelImage,
      @NonNull PhotoCropView cropProfileUi, @NonNull AppCompatImageView sendImage) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.cancelImage = cancelImage;
    this.cropProfileUi = cropProfileUi;
    this.sendImage = sendImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take the root's layout params from
    // parent without adding it; any attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.activity_profile_crop, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileCropBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_layout;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.cancel_image;
      AppCompatImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.crop_profile_ui;
      PhotoCropView cropProfileUi = ViewBindings.findChildViewById(rootView, id);
      if (cropProfileUi == null) {
        break missingId;
      }

      id = R.id.send_image;
      AppCompatImageView sendImage = ViewBindings.findChildViewById(rootView, id);
      if (sendImage == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other type fails with
      // ClassCastException.
      return new ActivityProfileCropBinding((RelativeLayout) rootView, actionLayout, cancelImage,
          cropProfileUi, sendImage);
    }
    // Reached only through a break, so id holds the first missing child in lookup order; with both
    // cancel_image and send_image absent, only cancel_image is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
