/*
 * Binds the reset_passphrase_positive_account_item layout, giving typed access to three text views
 * (email, issuer, warning) and two image views. inflate builds the view tree and hands it to bind.
 * bind resolves each of the five children by id in declaration order and throws at the first one
 * that is missing, so a binding exists only when all five are present.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ResetPassphrasePositiveAccountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView issuer;

  @NonNull
  public final TextView warning;

  private ResetPassphrasePositiveAccountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView email, @NonNull ImageView imageView, @NonNull ImageView imageView3,
      @NonNull TextView issuer, @NonNull TextView warning) {
    this.rootView = rootView;
    this.email = email;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.issuer = issuer;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPassphrasePositiveAccountItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPassphrasePositiveAccountItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only contributes layout parameters;
    // attaching happens below when requested, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.reset_passphrase_positive_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPassphrasePositiveAccountItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment precedes its lookup, so a break leaves id naming the view that was not
    // found. For example, if email is absent, the message names that resource and none of the
    // later four are searched.
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.issuer;
      TextView issuer = ViewBindings.findChildViewById(rootView, id);
      if (issuer == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ResetPassphrasePositiveAccountItemBinding((ConstraintLayout) rootView, email,
          imageView, imageView3, issuer, warning);
    }
    // Failing here instead of returning a partial binding guarantees all public fields of a
    // returned instance are non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
