/*
 * Holds typed references to the views of the fingerprint bottom sheet layout, so callers reach
 * each child without repeated lookups. Instances come only from bind, which both inflate methods
 * also end in. bind looks up thirteen required children by ID in a fixed order. It either builds
 * the binding with all of them or throws an exception that names the first missing ID. The root
 * must be a RelativeLayout, because bind casts it to one.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.utils.views.CheckView;
import com.zoho.accounts.lannovo.v2.utils.views.ProgressView;

public final class FingerprintBottomSheetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which is the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout biometricView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final CheckView check;

  @NonNull
  public final ImageView imgFingerprint;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RelativeLayout loadingView;

  /**
   * Its ID comes from the shared module's resource class rather than this app's R, so the inflated
   * layout must use that module's ID.
   */
  @NonNull
  public final ProgressView progress;

  @NonNull
  public final AppCompatTextView successMessage;

  @NonNull
  public final LinearLayout titleView;

  /**
   * bind is the only caller, and it has already checked every view for null.
   */
  private FingerprintBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout biometricView, @NonNull Button btnCancel, @NonNull CheckView check,
      @NonNull ImageView imgFingerprint, @NonNull ImageView imgLogo,
      @NonNull TextView itemDescription, @NonNull TextView itemStatus,
      @NonNull TextView itemSubtitle, @NonNull TextView itemTitle,
      @NonNull RelativeLayout loadingView, @NonNull ProgressView progress,
      @NonNull AppCompatTextView successMessage, @NonNull LinearLayout titleView) {
    this.rootView = rootView;
    this.biometricView = biometricView;
    this.btnCancel = btnCancel;
    this.check = check;
    this.imgFingerprint = imgFingerprint;
    this.imgLogo = imgLogo;
    this.itemDescription = itemDescription;
    this.itemStatus = itemStatus;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
    this.loadingView = loadingView;
    this.progress = progress;
    this.successMessage = successMessage;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is always the inflated view, while
    // parent still supplies layout params. Attachment is done by hand below.
    View root = inflater.inflate(R.layout.fingerprint_bottom_sheet, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintBottomSheetBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so that after a break the exception names the exact view
    // that failed.
    int id;
    // Any break skips the return at the end of the block and falls through to the throw.
    missingId: {
      id = R.id.biometric_view;
      // The lookup casts to the declared type. A view with this ID but a different class throws
      // ClassCastException at the assignment, not the missing-view exception.
      RelativeLayout biometricView = ViewBindings.findChildViewById(rootView, id);
      if (biometricView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.check;
      CheckView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.img_fingerprint;
      ImageView imgFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (imgFingerprint == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.item_description;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.loading_view;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.zoho.accounts.lannovo.sharedmodule.R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.success_message;
      AppCompatTextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      id = R.id.title_view;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FingerprintBottomSheetBinding((RelativeLayout) rootView, biometricView, btnCancel,
          check, imgFingerprint, imgLogo, itemDescription, itemStatus, itemSubtitle, itemTitle,
          loadingView, progress, successMessage, titleView);
    }
    // getResourceName gives the package:type/name form. For example, a missing btn_cancel yields a
    // message ending in ":id/btn_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
