/*
 * Binds the custom_snackbar layout, a RelativeLayout root holding a button, an image, two text
 * views and a plain view. The container field is the root itself, so customSnackbarContainer and
 * getRoot() refer to the same layout. Views come either from inflate, which builds the tree, or
 * from an existing tree passed to bind. bind checks four children by their specific types and the
 * line as any View, then constructs the binding.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class CustomSnackbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root, not by id.
   */
  @NonNull
  public final RelativeLayout customSnackbarContainer;

  @NonNull
  public final Button gotoButton;

  @NonNull
  public final ImageView ivCustomView;

  @NonNull
  public final TextView tvCustomView;

  @NonNull
  public final TextView tvDescription;

  /**
   * Typed as plain View, so any view carrying the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private CustomSnackbarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customSnackbarContainer, @NonNull Button gotoButton,
      @NonNull ImageView ivCustomView, @NonNull TextView tvCustomView,
      @NonNull TextView tvDescription, @NonNull View viewLine) {
    this.rootView = rootView;
    this.customSnackbarContainer = customSnackbarContainer;
    this.gotoButton = gotoButton;
    this.ivCustomView = ivCustomView;
    this.tvCustomView = tvCustomView;
    this.tvDescription = tvDescription;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the step below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    missingId: {
      // This cast runs before id is assigned; that compiles because every break out of the block
      // comes after an assignment. A root of another type throws ClassCastException here, before
      // any lookup.
      RelativeLayout customSnackbarContainer = (RelativeLayout) rootView;

      // From here each null lookup breaks out with id naming that view. If goto_button and
      // view_line are both missing, goto_button is reported.
      id = R.id.goto_button;
      Button gotoButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoButton == null) {
        break missingId;
      }

      id = R.id.iv_custom_view;
      ImageView ivCustomView = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomView == null) {
        break missingId;
      }

      id = R.id.tv_custom_view;
      TextView tvCustomView = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CustomSnackbarBinding((RelativeLayout) rootView, customSnackbarContainer,
          gotoButton, ivCustomView, tvCustomView, tvDescription, viewLine);
    }
    // Converts the recorded id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
