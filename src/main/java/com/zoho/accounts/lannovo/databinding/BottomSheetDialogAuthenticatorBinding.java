/*
 * Wraps the bottom_sheet_dialog_authenticator layout, whose ConstraintLayout root holds three
 * LinearLayout rows, three icons and a title, and exposes them as typed fields. The one-argument
 * inflate delegates to the three-argument one, which inflates the layout and hands its root to
 * bind. bind checks the required children in a fixed order and builds the binding only when all
 * are present; otherwise it throws with the resource name of the first absent one. Fields are
 * final and set once by the private constructor, which only bind calls.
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

public final class BottomSheetDialogAuthenticatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is exposed under a second name because bind casts the root rather
   * than looking up a child.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final LinearLayout deleteTpa;

  @NonNull
  public final LinearLayout editTpa;

  @NonNull
  public final AppCompatImageView editTpaIcon;

  @NonNull
  public final AppCompatImageView manualEnterImage;

  @NonNull
  public final LinearLayout rearrangeTpa;

  @NonNull
  public final AppCompatImageView rearrangeTpaImage;

  @NonNull
  public final AppCompatTextView titleAuth;

  private BottomSheetDialogAuthenticatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull LinearLayout deleteTpa,
      @NonNull LinearLayout editTpa, @NonNull AppCompatImageView editTpaIcon,
      @NonNull AppCompatImageView manualEnterImage, @NonNull LinearLayout rearrangeTpa,
      @NonNull AppCompatImageView rearrangeTpaImage, @NonNull AppCompatTextView titleAuth) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.deleteTpa = deleteTpa;
    this.editTpa = editTpa;
    this.editTpaIcon = editTpaIcon;
    this.manualEnterImage = manualEnterImage;
    this.rearrangeTpa = rearrangeTpa;
    this.rearrangeTpaImage = rearrangeTpaImage;
    this.titleAuth = titleAuth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogAuthenticatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root rather than the parent,
    // and bind can cast it; when attachToParent is true the root is added here, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_authenticator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogAuthenticatorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Taken from the root by a cast before any lookup, so it never sets id; a root of another
      // type gives ClassCastException instead of the missing-view message.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // Lookups run in declaration order and each overwrites id first, so if delete_tpa and
      // edit_tpa are found but edit_tpa_icon is not, the exception names edit_tpa_icon and the
      // later four are never searched.
      id = R.id.delete_tpa;
      LinearLayout deleteTpa = ViewBindings.findChildViewById(rootView, id);
      if (deleteTpa == null) {
        break missingId;
      }

      id = R.id.edit_tpa;
      LinearLayout editTpa = ViewBindings.findChildViewById(rootView, id);
      if (editTpa == null) {
        break missingId;
      }

      id = R.id.edit_tpa_icon;
      AppCompatImageView editTpaIcon = ViewBindings.findChildViewById(rootView, id);
      if (editTpaIcon == null) {
        break missingId;
      }

      id = R.id.manual_enter_image;
      AppCompatImageView manualEnterImage = ViewBindings.findChildViewById(rootView, id);
      if (manualEnterImage == null) {
        break missingId;
      }

      id = R.id.rearrange_tpa;
      LinearLayout rearrangeTpa = ViewBindings.findChildViewById(rootView, id);
      if (rearrangeTpa == null) {
        break missingId;
      }

      id = R.id.rearrange_tpa_image;
      AppCompatImageView rearrangeTpaImage = ViewBindings.findChildViewById(rootView, id);
      if (rearrangeTpaImage == null) {
        break missingId;
      }

      id = R.id.title_auth;
      AppCompatTextView titleAuth = ViewBindings.findChildViewById(rootView, id);
      if (titleAuth == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views, so every field of the new
      // binding is non-null.
      return new BottomSheetDialogAuthenticatorBinding((ConstraintLayout) rootView, bottomSheet,
          deleteTpa, editTpa, editTpaIcon, manualEnterImage, rearrangeTpa, rearrangeTpaImage,
          titleAuth);
    }
    // Only reached by a break, so id always holds the ID of a view that was looked up and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
