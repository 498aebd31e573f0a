/*
 * Gives typed access to the views of the passphrase dialog layout: a RelativeLayout root plus
 * twelve child views located by id, covering a title, message, mail text, image, two buttons, a
 * passphrase field with its input layout, a forgot-passphrase link and a note area. Both inflate
 * overloads build the layout and pass the new view to bind, and bind can also wrap a view that was
 * inflated elsewhere. bind looks up each required id in a fixed order and stops at the first one
 * it cannot find, turning that id into a readable resource name for the exception. All fields are
 * final and set once, so an instance never changes.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.accounts.lannovo.R;

public final class DialogWithPassphraseBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the root view for this field and for rootLayout, so the two
   * are the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatImageView dialogImage;

  @NonNull
  public final RelativeLayout dialogLayout;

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

  @NonNull
  public final TextView forgotPassphrase;

  @NonNull
  public final AppCompatEditText inputPassphrase;

  @NonNull
  public final TextInputLayout inputPassphraseTextInputLayout;

  @NonNull
  public final LinearLayout noteText;

  /**
   * Not found by id: bind casts the root view itself into this field. It is therefore the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private DialogWithPassphraseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull AppCompatImageView dialogImage,
      @NonNull RelativeLayout dialogLayout, @NonNull AppCompatTextView dialogMail,
      @NonNull AppCompatTextView dialogMessage, @NonNull AppCompatButton dialogNegativeButton,
      @NonNull AppCompatButton dialogPositiveButton, @NonNull AppCompatTextView dialogTitle,
      @NonNull TextView forgotPassphrase, @NonNull AppCompatEditText inputPassphrase,
      @NonNull TextInputLayout inputPassphraseTextInputLayout, @NonNull LinearLayout noteText,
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
    this.forgotPassphrase = forgotPassphrase;
    this.inputPassphrase = inputPassphrase;
    this.inputPassphraseTextInputLayout = inputPassphraseTextInputLayout;
    this.noteText = noteText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static DialogWithPassphraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithPassphraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so the inflater returns the layout's own root rather than
    // the parent; a non-null parent still supplies layout params. Attaching is done by hand below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_with_passphrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all twelve ids. The root itself must be a RelativeLayout, or
   * the casts before the constructor call throw ClassCastException.
   */
  @NonNull
  public static DialogWithPassphraseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // A break skips the return and falls through to the exception. For example, if note_text is
    // absent, id ends as R.id.note_text and the eleven earlier lookups have all succeeded.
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

      id = R.id.forgot_passphrase;
      TextView forgotPassphrase = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassphrase == null) {
        break missingId;
      }

      id = R.id.input_passphrase;
      AppCompatEditText inputPassphrase = ViewBindings.findChildViewById(rootView, id);
      if (inputPassphrase == null) {
        break missingId;
      }

      id = R.id.input_passphrase_text_input_layout;
      TextInputLayout inputPassphraseTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputPassphraseTextInputLayout == null) {
        break missingId;
      }

      id = R.id.note_text;
      LinearLayout noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new DialogWithPassphraseBinding((RelativeLayout) rootView, contentLayout, dialogImage,
          dialogLayout, dialogMail, dialogMessage, dialogNegativeButton, dialogPositiveButton,
          dialogTitle, forgotPassphrase, inputPassphrase, inputPassphraseTextInputLayout, noteText,
          rootLayout);
    }
    // The id is only turned into a resource name on the failure path, so a successful bind does no
    // name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; the message ends with the entry name, such as
    // id/input_passphrase.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
