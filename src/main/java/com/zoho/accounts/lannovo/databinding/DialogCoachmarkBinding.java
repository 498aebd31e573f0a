/*
 * Binds the dialog_coachmark layout, a RelativeLayout root holding left and right arrow images, a
 * centre view, the coach mark text and another image. The parentLayout field is the root itself,
 * so it and getRoot() return the same object. inflate builds the tree and calls bind. bind looks
 * up the five children in order and builds the binding only when all are present; otherwise the
 * first missing id is named in a NullPointerException.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class DialogCoachmarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  /**
   * Plain View type, so the lookup accepts any view with the center_view id.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final TextView coachMarkText;

  @NonNull
  public final ImageView image1;

  /**
   * Same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  private DialogCoachmarkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowLeft,
      @NonNull ImageView arrowRight, @NonNull View centerView, @NonNull TextView coachMarkText,
      @NonNull ImageView image1, @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.centerView = centerView;
    this.coachMarkText = coachMarkText;
    this.image1 = image1;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoachmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoachmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, which calls addView on parent and so needs it non-null.
    View root = inflater.inflate(R.layout.dialog_coachmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoachmarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    // The first null result breaks out with id set to that view. For example, missing both arrows
    // reports arrow_left only.
    missingId: {
      id = R.id.arrow_left;
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.coach_mark_text;
      TextView coachMarkText = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkText == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      // Cast after all lookups succeed, so a root of the wrong type throws ClassCastException
      // rather than the missing-view exception.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new DialogCoachmarkBinding((RelativeLayout) rootView, arrowLeft, arrowRight, centerView,
          coachMarkText, image1, parentLayout);
    }
    // Turns the failing id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
