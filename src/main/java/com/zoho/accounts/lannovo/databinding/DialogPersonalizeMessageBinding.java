/*
 * Gives typed access to the personalize-message dialog: close icon, image, title, message,
 * positive button and an inner layout. Both inflate overloads funnel into bind, which checks the
 * six child ids in order. It builds the object only when all are present, and otherwise throws
 * with the first missing id's resource name.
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

public final class DialogPersonalizeMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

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
   * Private so instances come only from bind, which guarantees every field is non-null.
   */
  private DialogPersonalizeMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView dialogImage,
      @NonNull AppCompatTextView dialogMessage, @NonNull AppCompatTextView dialogTitle,
      @NonNull AppCompatButton positiveButton, @NonNull RelativeLayout pushRootLayout) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.dialogImage = dialogImage;
    this.dialogMessage = dialogMessage;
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
  public static DialogPersonalizeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the view is returned detached and the caller must add it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalizeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root rather than the parent. A
    // true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_personalize_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalizeMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The lookups run from close_icon through push_root_layout. Because id is set before each one,
    // a break leaves id at the first view not found under rootView.
    missingId: {
      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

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
      // Looked up as a child rather than taken from the root, so the layout must contain a nested
      // view with this id.
      RelativeLayout pushRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushRootLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root has another type fails here
      // with ClassCastException.
      return new DialogPersonalizeMessageBinding((RelativeLayout) rootView, closeIcon, dialogImage,
          dialogMessage, dialogTitle, positiveButton, pushRootLayout);
    }
    // Reached only through a break. The id is resolved to its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
