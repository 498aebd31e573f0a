/*
 * Binds the user-message dialog: an image, title, message text and positive button inside an inner
 * layout, under a RelativeLayout root. inflate builds the view tree and hands it to bind, which
 * checks the five child ids in order. It constructs the binding only when all are found, and
 * otherwise throws naming the first missing id.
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

public final class DialogUserMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView dialogImage;

  @NonNull
  public final AppCompatTextView dialogMessage;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final RelativeLayout pushRootLayout;

  /**
   * Refers to the root view itself, filled by a cast in bind, so it equals rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Private so bind is the only way to obtain an instance.
   */
  private DialogUserMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView dialogImage, @NonNull AppCompatTextView dialogMessage,
      @NonNull AppCompatTextView dialogTitle, @NonNull AppCompatButton positiveButton,
      @NonNull RelativeLayout pushRootLayout, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.dialogImage = dialogImage;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.positiveButton = positiveButton;
    this.pushRootLayout = pushRootLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the inflater's return value. The addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The lookups run image, message, title, button, then inner layout. For example, with
    // dialog_title and positive_button both missing, the error names dialog_title.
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

      // The root is cast rather than looked up, so rootLayout needs no id check, but a
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new DialogUserMessageBinding((RelativeLayout) rootView, dialogImage, dialogMessage,
          dialogTitle, positiveButton, pushRootLayout, rootLayout);
    }
    // Reached only through a break. getResourceName turns the stored id into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
