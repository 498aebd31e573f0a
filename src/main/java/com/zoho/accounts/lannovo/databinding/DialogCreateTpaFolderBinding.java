/*
 * Wraps the folder-name dialog layout in typed view references, either by inflating
 * R.layout.dialog_create_tpa_folder or by binding a root that is already inflated. Both inflate
 * overloads end in bind, which looks up each required child by id and passes them all to the
 * private constructor, so every public field is non-null once an instance exists. The root
 * RelativeLayout is returned by getRoot and also stored as rootLayout. If any child is missing,
 * binding stops with a NullPointerException that names that id.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

/**
 * An instance holds no state of its own beyond references to the live views of one inflated
 * layout, so changes made through its fields show up in that layout directly.
 */
public final class DialogCreateTpaFolderBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  /** Layout for the custom dialog */
  @NonNull
  public final RelativeLayout dialogLayout;

  /** Negative button for the dialog  */
  @NonNull
  public final AppCompatButton dialogNegativeButton;

  /** Positive button for the dialog  */
  @NonNull
  public final AppCompatButton dialogPositiveButton;

  /** Title for the dialog */
  @NonNull
  public final AppCompatTextView dialogTitle;

  /** Input box for folder name */
  @NonNull
  public final AppCompatEditText inputFolderNameView;

  /** Layout to mask the content background*/
  @NonNull
  public final RelativeLayout rootLayout;

  private DialogCreateTpaFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearIcon, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout dialogLayout, @NonNull AppCompatButton dialogNegativeButton,
      @NonNull AppCompatButton dialogPositiveButton, @NonNull AppCompatTextView dialogTitle,
      @NonNull AppCompatEditText inputFolderNameView, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.contentLayout = contentLayout;
    this.dialogLayout = dialogLayout;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogPositiveButton = dialogPositiveButton;
    this.dialogTitle = dialogTitle;
    this.inputFolderNameView = inputFolderNameView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateTpaFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateTpaFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and attachToRoot stays
    // false because with true the inflater would return the parent rather than this layout's root,
    // and bind would then search the wrong view; parent must be non-null whenever attachToParent
    // is true, or addView throws.
    @NonNull View root = inflater.inflate(R.layout.dialog_create_tpa_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateTpaFolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      RelativeLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.dialog_negative_button;
      AppCompatButton dialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.dialog_positive_button;
      AppCompatButton dialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.input_folder_name_view;
      AppCompatEditText inputFolderNameView = ViewBindings.findChildViewById(rootView, id);
      if (inputFolderNameView == null) {
        break missingId;
      }

      // The root is itself the rootLayout view, so it is cast rather than looked up; a root that
      // is not a RelativeLayout makes this cast throw ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new DialogCreateTpaFolderBinding((RelativeLayout) rootView, clearIcon, contentLayout,
          dialogLayout, dialogNegativeButton, dialogPositiveButton, dialogTitle,
          inputFolderNameView, rootLayout);
    }
    // Example: if clear_icon and content_layout are found but dialog_layout is not, id holds
    // R.id.dialog_layout, the message ends with id/dialog_layout, and the later views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
