/*
 * Binds the mail confirmation dialog layout: a RelativeLayout root and eight child views found by
 * id, covering title, message, mail text, image, two layouts and the positive and negative
 * buttons. The inflate overloads create the layout and pass its root to bind, which is also usable
 * on an existing view. bind searches for the ids in a fixed order and stops at the first one it
 * cannot find, reporting that id's resource name in a NullPointerException. Every field is final,
 * so the set of views is fixed once built.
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

public final class DialogWithPositiveNegativeAndMailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatImageView dialogImage;

  @NonNull
  public final RelativeLayout dialogLayout;

  /**
   * Looked up between dialog_layout and dialog_message, so if it is absent those later views are
   * never searched for.
   */
  @NonNull
  public final AppCompatTextView dialogMail;

  @NonNull
  public final AppCompatTextView dialogMessage;

  @NonNull
  public final AppCompatButton dialogNegativeButton;

  @NonNull
  public final AppCompatButton dialogPositiveButton;

  @NonNull
  public final AppCompatTextView dialogTitle;

  /**
   * Set from the root view itself by a cast in bind, so it and getRoot always give the same
   * object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Private: the only caller is bind, which has already rejected any null view.
   */
  private DialogWithPositiveNegativeAndMailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull AppCompatImageView dialogImage,
      @NonNull RelativeLayout dialogLayout, @NonNull AppCompatTextView dialogMail,
      @NonNull AppCompatTextView dialogMessage, @NonNull AppCompatButton dialogNegativeButton,
      @NonNull AppCompatButton dialogPositiveButton, @NonNull AppCompatTextView dialogTitle,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dialogImage = dialogImage;
    this.dialogLayout = dialogLayout;
    this.dialogMail = dialogMail;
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
   * Shortcut for a detached inflate with no parent.
   */
  @NonNull
  public static DialogWithPositiveNegativeAndMailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithPositiveNegativeAndMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater returning the layout root; a non-null parent only
    // contributes layout params. When attachToParent is true the code below adds the view itself,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_with_positive_negative_and_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root; any other root type makes the casts below throw
   * ClassCastException even though every id was found.
   */
  @NonNull
  public static DialogWithPositiveNegativeAndMailBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id set to the first missing view. For example, if dialog_positive_button
    // is absent, id is R.id.dialog_positive_button, and the six lookups before it have succeeded
    // while dialog_title is not yet checked.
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

      id = R.id.dialog_mail;
      AppCompatTextView dialogMail = ViewBindings.findChildViewById(rootView, id);
      if (dialogMail == null) {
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

      return new DialogWithPositiveNegativeAndMailBinding((RelativeLayout) rootView, contentLayout,
          dialogImage, dialogLayout, dialogMail, dialogMessage, dialogNegativeButton,
          dialogPositiveButton, dialogTitle, rootLayout);
    }
    // The readable name is built only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so no caller has to declare or catch it; the message ends with the entry name,
    // such as id/dialog_mail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
