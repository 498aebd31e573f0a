/*
 * Gives typed access to the views of the more-actions bottom sheet, whose root is a LinearLayout
 * holding six option rows (create folder, export, gauth import, import, manage folder, reorder)
 * and two icons. Inflate builds the tree from its layout resource and passes the root to bind.
 * Bind casts the root into the bottomSheet field, then resolves the eight children by id in
 * alphabetical order, so when several views are absent only the first in that order is reported.
 * The private constructor just stores the views bind found.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class BottomSheetFragmentAuthenticatorMoreActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final AppCompatImageView createFolderIcon;

  @NonNull
  public final LinearLayout createFolderLayout;

  @NonNull
  public final AppCompatImageView editTpaIcon;

  @NonNull
  public final LinearLayout exportLayout;

  @NonNull
  public final LinearLayout gauthImportLayout;

  @NonNull
  public final LinearLayout importLayout;

  @NonNull
  public final LinearLayout manageFolderLayout;

  @NonNull
  public final LinearLayout reorderLayout;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private BottomSheetFragmentAuthenticatorMoreActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull AppCompatImageView createFolderIcon,
      @NonNull LinearLayout createFolderLayout, @NonNull AppCompatImageView editTpaIcon,
      @NonNull LinearLayout exportLayout, @NonNull LinearLayout gauthImportLayout,
      @NonNull LinearLayout importLayout, @NonNull LinearLayout manageFolderLayout,
      @NonNull LinearLayout reorderLayout) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.createFolderIcon = createFolderIcon;
    this.createFolderLayout = createFolderLayout;
    this.editTpaIcon = editTpaIcon;
    this.exportLayout = exportLayout;
    this.gauthImportLayout = gauthImportLayout;
    this.importLayout = importLayout;
    this.manageFolderLayout = manageFolderLayout;
    this.reorderLayout = reorderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns a LinearLayout, matching the root type of this layout rather than a generic View.
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentAuthenticatorMoreActionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentAuthenticatorMoreActionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's root; the parent, if
    // any, only provides its layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_authenticator_more_actions, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentAuthenticatorMoreActionsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any lookup runs.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // Lookups follow alphabetical order of the ids, from create_folder_icon to reorder_layout;
      // this order decides which id is named when more than one is missing.
      id = R.id.create_folder_icon;
      AppCompatImageView createFolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (createFolderIcon == null) {
        break missingId;
      }

      id = R.id.create_folder_layout;
      LinearLayout createFolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (createFolderLayout == null) {
        break missingId;
      }

      id = R.id.edit_tpa_icon;
      AppCompatImageView editTpaIcon = ViewBindings.findChildViewById(rootView, id);
      if (editTpaIcon == null) {
        break missingId;
      }

      id = R.id.export_layout;
      LinearLayout exportLayout = ViewBindings.findChildViewById(rootView, id);
      if (exportLayout == null) {
        break missingId;
      }

      id = R.id.gauth_import_layout;
      LinearLayout gauthImportLayout = ViewBindings.findChildViewById(rootView, id);
      if (gauthImportLayout == null) {
        break missingId;
      }

      id = R.id.import_layout;
      LinearLayout importLayout = ViewBindings.findChildViewById(rootView, id);
      if (importLayout == null) {
        break missingId;
      }

      id = R.id.manage_folder_layout;
      LinearLayout manageFolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageFolderLayout == null) {
        break missingId;
      }

      id = R.id.reorder_layout;
      LinearLayout reorderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reorderLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new BottomSheetFragmentAuthenticatorMoreActionsBinding((LinearLayout) rootView,
          bottomSheet, createFolderIcon, createFolderLayout, editTpaIcon, exportLayout,
          gauthImportLayout, importLayout, manageFolderLayout, reorderLayout);
    }
    // For example, if both export_layout and reorder_layout are absent, the break happens at
    // export_layout, so only that name appears and reorder_layout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
