/*
 * Binds a dialog layout with an image, a title, two message texts and one positive button to typed
 * view references. The inflate overloads inflate R.layout.dialog_double_message and pass the root
 * to bind, which looks up six children in order and builds the holder only if all of them are
 * found. Unlike layouts that reuse their root, every field here, pushRootLayout included, comes
 * from a lookup by id, and getRoot returns the cast root.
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

public final class DialogDoubleMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView dialogImage;

  @NonNull
  public final AppCompatTextView dialogMessage;

  @NonNull
  public final AppCompatTextView dialogMessage2;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatButton positiveButton;

  /**
   * Bound to the push_root_layout child found by bind; it is not the object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout pushRootLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private DialogDoubleMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView dialogImage, @NonNull AppCompatTextView dialogMessage,
      @NonNull AppCompatTextView dialogMessage2, @NonNull AppCompatTextView dialogTitle,
      @NonNull AppCompatButton positiveButton, @NonNull RelativeLayout pushRootLayout) {
    this.rootView = rootView;
    this.dialogImage = dialogImage;
    this.dialogMessage = dialogMessage;
    this.dialogMessage2 = dialogMessage2;
    this.dialogTitle = dialogTitle;
    this.positiveButton = positiveButton;
    this.pushRootLayout = pushRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root instead of the parent;
    // when attachToParent is true, parent must be non-null for the addView below.
    @NonNull View root = inflater.inflate(R.layout.dialog_double_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.dialog_image;
      AppCompatImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      AppCompatTextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // The id dialog_message_2 maps to the field dialogMessage2.
      id = R.id.dialog_message_2;
      AppCompatTextView dialogMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage2 == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.positive_button;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.push_root_layout;
      RelativeLayout pushRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushRootLayout == null) {
        break missingId;
      }

      // The only check on the root's type is this cast, which throws ClassCastException unless the
      // root is a RelativeLayout.
      return new DialogDoubleMessageBinding((RelativeLayout) rootView, dialogImage, dialogMessage,
          dialogMessage2, dialogTitle, positiveButton, pushRootLayout);
    }
    // Example: if dialog_image and dialog_message are present but dialog_message_2 is missing, the
    // message ends with id/dialog_message_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
