/*
 * Binds the import bottom sheet's layout to fields: the ConstraintLayout root, three
 * LinearLayouts, and several images and text views. inflate reads the layout and hands the root to
 * bind. bind casts the root, looks up eight children in order, and either builds the instance or
 * throws naming the first missing one. Fields are final and set once by the private constructor,
 * so the object holds nothing beyond these references.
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

public final class BottomSheetImportBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same object also sits in bottomSheet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root by a cast, not looked up by ID.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final AppCompatImageView editTpaIcon;

  @NonNull
  public final AppCompatTextView editTpaText;

  @NonNull
  public final LinearLayout googleAuthenticator;

  @NonNull
  public final AppCompatImageView manualEnterImage;

  @NonNull
  public final LinearLayout lannovo;

  @NonNull
  public final LinearLayout rearrangeTpa;

  @NonNull
  public final AppCompatImageView rearrangeTpaImage;

  @NonNull
  public final AppCompatTextView titleAuth1;

  /**
   * Private, with arguments in the order bind passes them. Adding a view means extending this
   * parameter list, the fields and bind together.
   */
  private BottomSheetImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull AppCompatImageView editTpaIcon,
      @NonNull AppCompatTextView editTpaText, @NonNull LinearLayout googleAuthenticator,
      @NonNull AppCompatImageView manualEnterImage, @NonNull LinearLayout lannovo,
      @NonNull LinearLayout rearrangeTpa, @NonNull AppCompatImageView rearrangeTpaImage,
      @NonNull AppCompatTextView titleAuth1) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.editTpaIcon = editTpaIcon;
    this.editTpaText = editTpaText;
    this.googleAuthenticator = googleAuthenticator;
    this.manualEnterImage = manualEnterImage;
    this.lannovo = lannovo;
    this.rearrangeTpa = rearrangeTpa;
    this.rearrangeTpaImage = rearrangeTpaImage;
    this.titleAuth1 = titleAuth1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach, so the inflater returns the
    // layout root that bind needs. The addView below attaches it, and throws NullPointerException
    // if parent is null.
    View root = inflater.inflate(R.layout.bottom_sheet_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetImportBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup must succeed. On the first null, control leaves this block with id naming that
    // view; if seven of the eight are present and lannovo is missing, the message names lannovo.
    missingId: {
      // The cast happens first. If the root is not a ConstraintLayout, ClassCastException is
      // thrown before any child is looked up.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.edit_tpa_icon;
      AppCompatImageView editTpaIcon = ViewBindings.findChildViewById(rootView, id);
      if (editTpaIcon == null) {
        break missingId;
      }

      id = R.id.edit_tpa_text;
      AppCompatTextView editTpaText = ViewBindings.findChildViewById(rootView, id);
      if (editTpaText == null) {
        break missingId;
      }

      id = R.id.google_authenticator;
      LinearLayout googleAuthenticator = ViewBindings.findChildViewById(rootView, id);
      if (googleAuthenticator == null) {
        break missingId;
      }

      id = R.id.manual_enter_image;
      AppCompatImageView manualEnterImage = ViewBindings.findChildViewById(rootView, id);
      if (manualEnterImage == null) {
        break missingId;
      }

      id = R.id.lannovo;
      LinearLayout lannovo = ViewBindings.findChildViewById(rootView, id);
      if (lannovo == null) {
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

      id = R.id.title_auth_1;
      AppCompatTextView titleAuth1 = ViewBindings.findChildViewById(rootView, id);
      if (titleAuth1 == null) {
        break missingId;
      }

      return new BottomSheetImportBinding((ConstraintLayout) rootView, bottomSheet, editTpaIcon,
          editTpaText, googleAuthenticator, manualEnterImage, lannovo, rearrangeTpa,
          rearrangeTpaImage, titleAuth1);
    }
    // getResourceName expands the missing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
