/*
 * Binds the incorrect-passphrase dialog layout to typed view references: an image, a title,
 * message and mail text views, a note container and two buttons. The inflate overloads inflate
 * R.layout.dialog_for_incorrect_passphrase and pass the root to bind. bind looks up nine children
 * by id, stops at the first one missing, and otherwise passes them all to the private constructor,
 * so each public field is non-null. The root RelativeLayout is both getRoot and rootLayout.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

/**
 * One instance points at the views of exactly one inflated layout, and its final fields never
 * change after construction.
 */
public final class DialogForIncorrectPassphraseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatImageView dialogImage;

  /** Layout for the custom dialog */
  @NonNull
  public final RelativeLayout dialogLayout;

  /**
   * Bound to the dialog_mail child as a text view; bind fails if the layout does not have it.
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
   * Bound to note_text and typed as a LinearLayout, so the layout must declare that id on a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout noteText;

  /** Layout to mask the content background*/
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Reached only through bind, which has already checked every argument for null.
   */
  private DialogForIncorrectPassphraseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull AppCompatImageView dialogImage,
      @NonNull RelativeLayout dialogLayout, @NonNull AppCompatTextView dialogMail,
      @NonNull AppCompatTextView dialogMessage, @NonNull AppCompatButton dialogNegativeButton,
      @NonNull AppCompatButton dialogPositiveButton, @NonNull AppCompatTextView dialogTitle,
      @NonNull LinearLayout noteText, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dialogImage = dialogImage;
    this.dialogLayout = dialogLayout;
    this.dialogMail = dialogMail;
    this.dialogMessage = dialogMessage;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogPositiveButton = dialogPositiveButton;
    this.dialogTitle = dialogTitle;
    this.noteText = noteText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForIncorrectPassphraseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForIncorrectPassphraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater would return the parent rather than
    // this layout's root; attaching is done below instead, and it needs a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.dialog_for_incorrect_passphrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForIncorrectPassphraseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break here skips the return and falls through to the throw, with id left at the failed
    // lookup.
    missingId: {
      // The lookups run in this order, so if several views are missing, only the earliest one
      // listed here is named.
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

      id = R.id.note_text;
      LinearLayout noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The root is itself the rootLayout view, so it is cast rather than looked up; a root of any
      // other type makes this cast throw.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new DialogForIncorrectPassphraseBinding((RelativeLayout) rootView, contentLayout,
          dialogImage, dialogLayout, dialogMail, dialogMessage, dialogNegativeButton,
          dialogPositiveButton, dialogTitle, noteText, rootLayout);
    }
    // Example: if every lookup succeeds up to dialog_title but note_text is missing, id holds
    // R.id.note_text and the message ends with id/note_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
