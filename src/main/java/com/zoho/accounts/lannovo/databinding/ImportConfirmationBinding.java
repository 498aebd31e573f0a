/*
 * Gives typed access to the views of the import confirmation layout, whose root is a ScrollView.
 * The inflate methods inflate that layout and pass its root to bind, and bind can also be called
 * on a root inflated elsewhere. bind looks up eighteen child views by id, one after another in a
 * fixed order, and at the first one missing it throws with that view's resource name. The
 * ScrollView root is exposed twice: privately through getRoot and publicly as importConfirmation,
 * both holding the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.R;

public final class ImportConfirmationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bullet21;

  @NonNull
  public final TextView bullet22;

  @NonNull
  public final TextView bullet23;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Refers to the same ScrollView as rootView. bind fills it from the root itself, so it needs no
   * lookup and can never be the missing view.
   */
  @NonNull
  public final ScrollView importConfirmation;

  @NonNull
  public final TextView note;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final TextView subText21;

  @NonNull
  public final TextView subText22;

  @NonNull
  public final TextView subText23;

  @NonNull
  public final TextView subTitle1;

  @NonNull
  public final TextView subTitle2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Private; only bind calls it, passing arguments in this exact parameter order. Adding or
   * removing a view means changing the field, this list and the call in bind together.
   */
  private ImportConfirmationBinding(@NonNull ScrollView rootView, @NonNull TextView bullet21,
      @NonNull TextView bullet22, @NonNull TextView bullet23, @NonNull ImageButton closeButton,
      @NonNull ScrollView importConfirmation, @NonNull TextView note,
      @NonNull MaterialButton positiveButton, @NonNull TextView subText21,
      @NonNull TextView subText22, @NonNull TextView subText23, @NonNull TextView subTitle1,
      @NonNull TextView subTitle2, @NonNull TextView textView, @NonNull TextView textView10,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.bullet21 = bullet21;
    this.bullet22 = bullet22;
    this.bullet23 = bullet23;
    this.closeButton = closeButton;
    this.importConfirmation = importConfirmation;
    this.note = note;
    this.positiveButton = positiveButton;
    this.subText21 = subText21;
    this.subText22 = subText22;
    this.subText23 = subText23;
    this.subTitle1 = subTitle1;
    this.subTitle2 = subTitle2;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching happens on the next
    // lines so that bind gets the layout root rather than the parent, and attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.import_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportConfirmationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id first and breaks on null, so after a break id names exactly the view that
    // was not found. The checks run in the order written, and only the first miss is reported.
    missingId: {
      id = R.id.bullet_2_1;
      // Local names with underscores match the ids; they reach the camel-case fields through the
      // constructor's argument order, not by name.
      TextView bullet_2_1 = ViewBindings.findChildViewById(rootView, id);
      if (bullet_2_1 == null) {
        break missingId;
      }

      id = R.id.bullet_2_2;
      TextView bullet_2_2 = ViewBindings.findChildViewById(rootView, id);
      if (bullet_2_2 == null) {
        break missingId;
      }

      id = R.id.bullet_2_3;
      TextView bullet_2_3 = ViewBindings.findChildViewById(rootView, id);
      if (bullet_2_3 == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // No id is set for this step because it reuses the root; if the root is not a ScrollView,
      // the cast raises ClassCastException, not the missing-view error.
      ScrollView importConfirmation = (ScrollView) rootView;

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.positive_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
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

      id = R.id.sub_text_2_3;
      TextView subText_2_3 = ViewBindings.findChildViewById(rootView, id);
      if (subText_2_3 == null) {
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

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reaching this return proves all eighteen lookups found a view. The root is cast again for
      // the private field, which is the same object as importConfirmation.
      return new ImportConfirmationBinding((ScrollView) rootView, bullet_2_1, bullet_2_2,
          bullet_2_3, closeButton, importConfirmation, note, positiveButton, subText_2_1,
          subText_2_2, subText_2_3, subTitle1, subTitle2, textView, textView10, textView5, textView6,
          textView7, textView8, textView9);
    }
    // Example: with bullet_2_1 through sub_title_2 present but textView absent, the break happens
    // with id equal to R.id.textView, and the thrown message ends with id/textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
