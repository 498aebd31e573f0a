/*
 * Wraps the two-button dialog layout: a RelativeLayout root and seven child views found by id
 * (title, message, image, two layouts and the positive and negative buttons). inflate builds the
 * layout and hands the view to bind, or callers can bind a view they already have. bind checks the
 * ids in order and fails at the first missing one, naming it in a NullPointerException. Fields are
 * final and set once in the private constructor.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class DialogWithPositiveAndNegativeButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatImageView dialogImage;

  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final AppCompatTextView dialogMessage;

  @NonNull
  public final AppCompatButton dialogNegativeButton;

  @NonNull
  public final AppCompatButton dialogPositiveButton;

  @NonNull
  public final AppCompatTextView dialogTitle;

  /**
   * Filled by casting the root view, not by an id lookup, so it is the same object as getRoot's
   * result.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Reached only from bind, once all seven lookups are known to be non-null.
   */
  private DialogWithPositiveAndNegativeButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull AppCompatImageView dialogImage,
      @NonNull RelativeLayout dialogLayout, @NonNull AppCompatTextView dialogMessage,
      @NonNull AppCompatButton dialogNegativeButton, @NonNull AppCompatButton dialogPositiveButton,
      @NonNull AppCompatTextView dialogTitle, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dialogImage = dialogImage;
    this.dialogLayout = dialogLayout;
    this.dialogMessage = dialogMessage;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogPositiveButton = dialogPositiveButton;
    this.dialogTitle = dialogTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static DialogWithPositiveAndNegativeButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithPositiveAndNegativeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned view is the layout root even when a parent is
    // given. The parent, if present, only supplies layout params, and parent.addView below needs
    // it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_with_positive_and_negative_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, since it is cast for both rootView and rootLayout. A
   * different root type throws ClassCastException after the lookups succeed.
   */
  @NonNull
  public static DialogWithPositiveAndNegativeButtonBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to that view's id. For example, a
    // missing dialog_message leaves id as R.id.dialog_message, and the four lookups before it have
    // already passed.
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_image;
      AppCompatImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      RelativeLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      AppCompatTextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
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

      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new DialogWithPositiveAndNegativeButtonBinding((RelativeLayout) rootView,
          contentLayout, dialogImage, dialogLayout, dialogMessage, dialogNegativeButton,
          dialogPositiveButton, dialogTitle, rootLayout);
    }
    // The resource name is resolved only when a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception; the message ends with the entry name, for example id/dialog_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
