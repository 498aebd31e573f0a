/*
 * Wraps the bottom_sheet_edit_folder layout and exposes two LinearLayout rows, two icons, a title
 * and the ConstraintLayout root as typed fields. inflate creates the view tree and passes its root
 * to bind, which can also take a root inflated elsewhere. bind resolves the required children in a
 * fixed order and builds the binding only when all five are found; otherwise it throws with the
 * resource name of the first missing one. The root is held twice, privately for getRoot and
 * publicly as editFolderBottomSheet, and every field is final.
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

public final class BottomSheetEditFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout deleteGroup;

  /**
   * Same object as rootView, obtained in bind by casting the root.
   */
  @NonNull
  public final ConstraintLayout editFolderBottomSheet;

  @NonNull
  public final LinearLayout editGroup;

  @NonNull
  public final AppCompatImageView editTpaIcon;

  @NonNull
  public final AppCompatTextView groupTitle;

  @NonNull
  public final AppCompatImageView manualEnterImage;

  private BottomSheetEditFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deleteGroup, @NonNull ConstraintLayout editFolderBottomSheet,
      @NonNull LinearLayout editGroup, @NonNull AppCompatImageView editTpaIcon,
      @NonNull AppCompatTextView groupTitle, @NonNull AppCompatImageView manualEnterImage) {
    this.rootView = rootView;
    this.deleteGroup = deleteGroup;
    this.editFolderBottomSheet = editFolderBottomSheet;
    this.editGroup = editGroup;
    this.editTpaIcon = editTpaIcon;
    this.groupTitle = groupTitle;
    this.manualEnterImage = manualEnterImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout's root, which bind
    // casts; parent must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_edit_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditFolderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so the exception names the first missing view: if
      // delete_group is found but edit_group is not, it names edit_group and the last three are
      // not searched.
      id = R.id.delete_group;
      LinearLayout deleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (deleteGroup == null) {
        break missingId;
      }

      // Sits between lookups but is a cast, so it neither changes id nor breaks; a
      // non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout editFolderBottomSheet = (ConstraintLayout) rootView;

      id = R.id.edit_group;
      LinearLayout editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.edit_tpa_icon;
      AppCompatImageView editTpaIcon = ViewBindings.findChildViewById(rootView, id);
      if (editTpaIcon == null) {
        break missingId;
      }

      id = R.id.group_title;
      AppCompatTextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.manual_enter_image;
      AppCompatImageView manualEnterImage = ViewBindings.findChildViewById(rootView, id);
      if (manualEnterImage == null) {
        break missingId;
      }

      // Reached only when all five child lookups returned non-null views.
      return new BottomSheetEditFolderBinding((ConstraintLayout) rootView, deleteGroup,
          editFolderBottomSheet, editGroup, editTpaIcon, groupTitle, manualEnterImage);
    }
    // Turns the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
