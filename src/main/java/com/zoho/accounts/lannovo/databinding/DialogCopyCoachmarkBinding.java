/*
 * Binds the dialog_copy_coachmark layout, a LinearLayout root with a coach mark text view, an
 * image, and two included layouts. Each included layout gets its own nested binding class. bind
 * finds each included root by id, checks it is present, then passes it to that class's bind, so
 * nested fields are reached through headerLayout and itemTpa. The parentLayout field is the root
 * itself, the same object getRoot() returns.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class DialogCopyCoachmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coachMarkText;

  /**
   * Nested binding built from the view found under header_layout.
   */
  @NonNull
  public final CommonBgWithProfileBinding headerLayout;

  @NonNull
  public final ImageView image1;

  /**
   * Nested binding built from the view found under item_tpa.
   */
  @NonNull
  public final ItemAuthenticatorExternalBinding itemTpa;

  @NonNull
  public final LinearLayout parentLayout;

  private DialogCopyCoachmarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coachMarkText, @NonNull CommonBgWithProfileBinding headerLayout,
      @NonNull ImageView image1, @NonNull ItemAuthenticatorExternalBinding itemTpa,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.coachMarkText = coachMarkText;
    this.headerLayout = headerLayout;
    this.image1 = image1;
    this.itemTpa = itemTpa;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyCoachmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyCoachmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below only when requested; a true flag with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.dialog_copy_coachmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyCoachmarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    missingId: {
      id = R.id.coach_mark_text;
      TextView coachMarkText = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkText == null) {
        break missingId;
      }

      // The included layout is first found as a plain View so its absence is reported under
      // header_layout. Only then is it handed to the nested binding's bind.
      id = R.id.header_layout;
      View header_layout = ViewBindings.findChildViewById(rootView, id);
      if (header_layout == null) {
        break missingId;
      }
      // Runs before image1 is looked up, so whatever this nested bind does happens before later
      // lookups in this layout.
      CommonBgWithProfileBinding headerLayout = CommonBgWithProfileBinding.bind(header_layout);

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.item_tpa;
      View item_tpa = ViewBindings.findChildViewById(rootView, id);
      if (item_tpa == null) {
        break missingId;
      }
      // Same pattern as headerLayout: the found view is wrapped by the nested binding class.
      ItemAuthenticatorExternalBinding itemTpa = ItemAuthenticatorExternalBinding.bind(item_tpa);

      // Root cast taken as parentLayout; a root of another type throws ClassCastException here.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new DialogCopyCoachmarkBinding((LinearLayout) rootView, coachMarkText, headerLayout,
          image1, itemTpa, parentLayout);
    }
    // Names the id from the last failed lookup in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
