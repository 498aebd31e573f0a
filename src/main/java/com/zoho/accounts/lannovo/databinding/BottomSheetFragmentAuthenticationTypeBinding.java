/*
 * Gives typed access to the views of the authentication-type bottom sheet: a title text and two
 * row layouts, scan_qr_code and manual_enter_secret, each with its own image view. Inflate builds
 * the tree from the layout resource and delegates to bind. Bind fills the root-level field by
 * casting and resolves the five children by id, stopping at the first that is missing. Callers
 * keep the returned instance to reach these views without repeated lookups.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class BottomSheetFragmentAuthenticationTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final AppCompatImageView manualEnterImage;

  @NonNull
  public final LinearLayout manualEnterSecret;

  @NonNull
  public final AppCompatImageView qrImage;

  @NonNull
  public final LinearLayout scanQrCode;

  @NonNull
  public final AppCompatTextView titleAddAuth;

  /**
   * Private, so callers can only obtain an instance through bind, after every lookup has
   * succeeded.
   */
  private BottomSheetFragmentAuthenticationTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull AppCompatImageView manualEnterImage,
      @NonNull LinearLayout manualEnterSecret, @NonNull AppCompatImageView qrImage,
      @NonNull LinearLayout scanQrCode, @NonNull AppCompatTextView titleAddAuth) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.manualEnterImage = manualEnterImage;
    this.manualEnterSecret = manualEnterSecret;
    this.qrImage = qrImage;
    this.scanQrCode = scanQrCode;
    this.titleAddAuth = titleAddAuth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentAuthenticationTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; use the three-argument form to size the
    // root for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentAuthenticationTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done by hand below so that bind
    // still receives the layout's own root.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_authentication_type, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentAuthenticationTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before any
      // id is looked up, not with the missing-view message.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.manual_enter_image;
      AppCompatImageView manualEnterImage = ViewBindings.findChildViewById(rootView, id);
      if (manualEnterImage == null) {
        break missingId;
      }

      id = R.id.manual_enter_secret;
      LinearLayout manualEnterSecret = ViewBindings.findChildViewById(rootView, id);
      if (manualEnterSecret == null) {
        break missingId;
      }

      id = R.id.qr_image;
      AppCompatImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.scan_qr_code;
      LinearLayout scanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCode == null) {
        break missingId;
      }

      id = R.id.title_add_auth;
      AppCompatTextView titleAddAuth = ViewBindings.findChildViewById(rootView, id);
      if (titleAddAuth == null) {
        break missingId;
      }

      // Reached only after all five lookups returned a view.
      return new BottomSheetFragmentAuthenticationTypeBinding((ConstraintLayout) rootView,
          bottomSheet, manualEnterImage, manualEnterSecret, qrImage, scanQrCode, titleAddAuth);
    }
    // The id left from the failed lookup names the missing view; for example, without qr_image the
    // two manual_enter lookups pass, id is R.id.qr_image, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
