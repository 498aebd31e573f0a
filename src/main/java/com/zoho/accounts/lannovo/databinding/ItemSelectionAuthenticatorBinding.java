/*
 * Holds typed references to the views of the item_selection_authenticator layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * each required child by id and then creates the holder through the private constructor. Code that
 * inflated the view elsewhere can call bind directly. The root object is exposed twice, through
 * getRoot and through the layout field.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ItemSelectionAuthenticatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView authAccountIcon;

  @NonNull
  public final AppCompatTextView authEmail;

  @NonNull
  public final AppCompatTextView authName;

  /**
   * This is not a child lookup: bind assigns the root view itself here, so layout and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatImageView selectedIcon;

  private ItemSelectionAuthenticatorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView authAccountIcon, @NonNull AppCompatTextView authEmail,
      @NonNull AppCompatTextView authName, @NonNull LinearLayout layout,
      @NonNull AppCompatImageView selectedIcon) {
    this.rootView = rootView;
    this.authAccountIcon = authAccountIcon;
    this.authEmail = authEmail;
    this.authName = authName;
    this.layout = layout;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectionAuthenticatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to obtain layout params, and the view is attached by
   * hand afterwards. When attachToParent is true, parent must not be null, because addView is
   * called on it.
   */
  @NonNull
  public static ItemSelectionAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selection_authenticator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectionAuthenticatorBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break out of this labeled block therefore leaves id
    // naming the first required view that was not found, in the order checked here.
    missingId: {
      id = R.id.auth_account_icon;
      AppCompatImageView authAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (authAccountIcon == null) {
        break missingId;
      }

      id = R.id.auth_email;
      AppCompatTextView authEmail = ViewBindings.findChildViewById(rootView, id);
      if (authEmail == null) {
        break missingId;
      }

      id = R.id.auth_name;
      AppCompatTextView authName = ViewBindings.findChildViewById(rootView, id);
      if (authName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed in is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.selected_icon;
      AppCompatImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      return new ItemSelectionAuthenticatorBinding((LinearLayout) rootView, authAccountIcon,
          authEmail, authName, layout, selectedIcon);
    }
    // This is reached only through a break. The id is turned into its resource name for the
    // message, so a missing auth_email child gives a message ending in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
