/*
 * Gives typed access to the ten child views of the promo screen layout and to its RelativeLayout
 * root. A caller either inflates the layout through one of the inflate methods, which pass the new
 * root on to bind, or hands an already inflated view straight to bind. bind finds each child by id
 * in a fixed order and builds the instance only when every lookup succeeds. Otherwise it throws on
 * the first id that is missing.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.R;

public final class FragmentZohoPromoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView contentHeading1;

  @NonNull
  public final AppCompatTextView contentHeading2;

  @NonNull
  public final AppCompatTextView contentInfo1;

  @NonNull
  public final AppCompatTextView contentInfo2;

  @NonNull
  public final LinearLayout contentLayout1;

  @NonNull
  public final LinearLayout contentLayout2;

  @NonNull
  public final AppCompatTextView signIn;

  @NonNull
  public final MaterialButton signUp;

  @NonNull
  public final AppCompatTextView welcomeHeading1;

  @NonNull
  public final AppCompatTextView welcomeHeading2;

  /**
   * Private, so bind is the only way in, and bind calls it only after null-checking every child;
   * that is what backs the NonNull marks on the public fields.
   */
  private FragmentZohoPromoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView contentHeading1, @NonNull AppCompatTextView contentHeading2,
      @NonNull AppCompatTextView contentInfo1, @NonNull AppCompatTextView contentInfo2,
      @NonNull LinearLayout contentLayout1, @NonNull LinearLayout contentLayout2,
      @NonNull AppCompatTextView signIn, @NonNull MaterialButton signUp,
      @NonNull AppCompatTextView welcomeHeading1, @NonNull AppCompatTextView welcomeHeading2) {
    this.rootView = rootView;
    this.contentHeading1 = contentHeading1;
    this.contentHeading2 = contentHeading2;
    this.contentInfo1 = contentInfo1;
    this.contentInfo2 = contentInfo2;
    this.contentLayout1 = contentLayout1;
    this.contentLayout2 = contentLayout2;
    this.signIn = signIn;
    this.signUp = signUp;
    this.welcomeHeading1 = welcomeHeading1;
    this.welcomeHeading2 = welcomeHeading2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZohoPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, so
    // whoever later adds this root to a container must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZohoPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout root that bind needs. The parent is still passed so the root gets
    // layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_zoho_promo, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand after inflation; calling with attachToParent true and a
      // null parent throws NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZohoPromoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup writes id before searching, so a break leaves id on the view that failed. The
    // return at the end of the block runs only when all ten were found.
    missingId: {
      id = R.id.content_heading1;
      AppCompatTextView contentHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (contentHeading1 == null) {
        break missingId;
      }

      id = R.id.content_heading2;
      AppCompatTextView contentHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (contentHeading2 == null) {
        break missingId;
      }

      id = R.id.content_info1;
      AppCompatTextView contentInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (contentInfo1 == null) {
        break missingId;
      }

      id = R.id.content_info2;
      AppCompatTextView contentInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (contentInfo2 == null) {
        break missingId;
      }

      id = R.id.content_layout1;
      LinearLayout contentLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout1 == null) {
        break missingId;
      }

      id = R.id.content_layout2;
      LinearLayout contentLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout2 == null) {
        break missingId;
      }

      id = R.id.sign_in;
      AppCompatTextView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.sign_up;
      MaterialButton signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.welcome_heading1;
      AppCompatTextView welcomeHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeHeading1 == null) {
        break missingId;
      }

      id = R.id.welcome_heading2;
      AppCompatTextView welcomeHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeHeading2 == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentZohoPromoBinding((RelativeLayout) rootView, contentHeading1,
          contentHeading2, contentInfo1, contentInfo2, contentLayout1, contentLayout2, signIn,
          signUp, welcomeHeading1, welcomeHeading2);
    }
    // Example: if sign_up is absent, the seven earlier lookups pass, id holds R.id.sign_up at the
    // break, and the message ends with id/sign_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
