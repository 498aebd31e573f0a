/*
 * Gives typed access to the views of a second import confirmation layout, again rooted at a
 * ScrollView, with two MaterialButton children and a ConstraintLayout box among its fourteen
 * looked-up views. Inflating goes through inflate, which passes the new root to bind, and bind
 * also accepts a root inflated elsewhere. bind resolves each child by id in a fixed order and, at
 * the first one absent, throws an exception naming that resource. As in the other confirmation
 * binding, the root doubles as the public importConfirmation field.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.R;

public final class ImportConfirmationForGoogleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Same object as rootView, taken from the root in bind without a lookup, so it is never the view
   * reported missing.
   */
  @NonNull
  public final ScrollView importConfirmation;

  @NonNull
  public final ConstraintLayout inGoogleAuthenticatorBox;

  @NonNull
  public final TextView or;

  @NonNull
  public final MaterialButton scanFromGallery;

  @NonNull
  public final MaterialButton scanQr;

  @NonNull
  public final TextView subText1;

  @NonNull
  public final TextView subText2;

  @NonNull
  public final TextView subText21;

  @NonNull
  public final TextView subText22;

  @NonNull
  public final TextView subText3;

  @NonNull
  public final TextView subText4;

  @NonNull
  public final TextView subTitle1;

  @NonNull
  public final TextView subTitle2;

  @NonNull
  public final TextView textView;

  /**
   * Private and reached only from bind, which passes each view by position. Swapping two
   * same-typed arguments, such as two TextViews, would still compile but would put views in the
   * wrong fields.
   */
  private ImportConfirmationForGoogleBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton closeButton, @NonNull ScrollView importConfirmation,
      @NonNull ConstraintLayout inGoogleAuthenticatorBox, @NonNull TextView or,
      @NonNull MaterialButton scanFromGallery, @NonNull MaterialButton scanQr,
      @NonNull TextView subText1, @NonNull TextView subText2, @NonNull TextView subText21,
      @NonNull TextView subText22, @NonNull TextView subText3, @NonNull TextView subText4,
      @NonNull TextView subTitle1, @NonNull TextView subTitle2, @NonNull TextView textView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.importConfirmation = importConfirmation;
    this.inGoogleAuthenticatorBox = inGoogleAuthenticatorBox;
    this.or = or;
    this.scanFromGallery = scanFromGallery;
    this.scanQr = scanQr;
    this.subText1 = subText1;
    this.subText2 = subText2;
    this.subText21 = subText21;
    this.subText22 = subText22;
    this.subText3 = subText3;
    this.subText4 = subText4;
    this.subTitle1 = subTitle1;
    this.subTitle2 = subTitle2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportConfirmationForGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportConfirmationForGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root. The parent, if any, only informs
    // the root's layout params before the manual addView below, which throws NullPointerException
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.import_confirmation_for_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportConfirmationForGoogleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is written before every lookup, so on a break it identifies the failed view; the return
    // is reached only after all fourteen are found.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Taken directly from the root with no id assignment; a root of another type throws
      // ClassCastException here, before any later lookup runs.
      ScrollView importConfirmation = (ScrollView) rootView;

      id = R.id.in_google_authenticator_box;
      // The generic lookup result is cast to ConstraintLayout on assignment, so a view with this
      // id but of another class fails with ClassCastException rather than yielding null.
      ConstraintLayout inGoogleAuthenticatorBox = ViewBindings.findChildViewById(rootView, id);
      if (inGoogleAuthenticatorBox == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.scanFromGallery;
      MaterialButton scanFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (scanFromGallery == null) {
        break missingId;
      }

      id = R.id.scanQr;
      MaterialButton scanQr = ViewBindings.findChildViewById(rootView, id);
      if (scanQr == null) {
        break missingId;
      }

      id = R.id.sub_text_1;
      TextView subText_1 = ViewBindings.findChildViewById(rootView, id);
      if (subText_1 == null) {
        break missingId;
      }

      id = R.id.sub_text_2;
      TextView subText_2 = ViewBindings.findChildViewById(rootView, id);
      if (subText_2 == null) {
        break missingId;
      }

      id = R.id.sub_text_2_1;
      TextView subText_2_1 = ViewBindings.findChildViewById(rootView, id);
      if (subText_2_1 == null) {
        break missingId;
      }

      id = R.id.sub_text_2_2;
      TextView subText_2_2 = ViewBindings.findChildViewById(rootView, id);
      if (subText_2_2 == null) {
        break missingId;
      }

      id = R.id.sub_text_3;
      TextView subText_3 = ViewBindings.findChildViewById(rootView, id);
      if (subText_3 == null) {
        break missingId;
      }

      id = R.id.sub_text_4;
      TextView subText_4 = ViewBindings.findChildViewById(rootView, id);
      if (subText_4 == null) {
        break missingId;
      }

      id = R.id.sub_title_1;
      TextView subTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle1 == null) {
        break missingId;
      }

      id = R.id.sub_title_2;
      TextView subTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ImportConfirmationForGoogleBinding((ScrollView) rootView, closeButton,
          importConfirmation, inGoogleAuthenticatorBox, or, scanFromGallery, scanQr, subText_1,
          subText_2, subText_2_1, subText_2_2, subText_3, subText_4, subTitle1, subTitle2, textView);
    }
    // Example: if only scanQr is missing, the four lookups before it pass, id equals R.id.scanQr
    // at the break, and the message ends with id/scanQr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
