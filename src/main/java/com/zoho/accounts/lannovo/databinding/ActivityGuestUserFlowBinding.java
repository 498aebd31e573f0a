/*
 * Binds the guest user flow layout, whose CoordinatorLayout root holds a bottom bar with three
 * navigation texts, a container frame, and an included header that gets its own nested binding.
 * bind looks up each child in order, wraps the header view with CommonBgWithProfileBinding.bind,
 * and reuses the root as parentLayout. The first missing ID ends the lookup with a
 * NullPointerException naming it. The inflate overloads only create the root and then defer to
 * bind.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ActivityGuestUserFlowBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomAppbar;

  /**
   * Nested binding for the included header rather than a view; the header's own children are
   * reached through it.
   */
  @NonNull
  public final CommonBgWithProfileBinding headerLayout;

  @NonNull
  public final TextView navigationAppPromotionText;

  @NonNull
  public final TextView navigationAuthenticatorText;

  @NonNull
  public final TextView navigationSettingsText;

  /**
   * Same object as the private root view, exposed publicly as a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final FrameLayout vpContainer;

  private ActivityGuestUserFlowBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomAppbar, @NonNull CommonBgWithProfileBinding headerLayout,
      @NonNull TextView navigationAppPromotionText, @NonNull TextView navigationAuthenticatorText,
      @NonNull TextView navigationSettingsText, @NonNull CoordinatorLayout parentLayout,
      @NonNull FrameLayout vpContainer) {
    this.rootView = rootView;
    this.bottomAppbar = bottomAppbar;
    this.headerLayout = headerLayout;
    this.navigationAppPromotionText = navigationAppPromotionText;
    this.navigationAuthenticatorText = navigationAuthenticatorText;
    this.navigationSettingsText = navigationSettingsText;
    this.parentLayout = parentLayout;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestUserFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestUserFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned root the inflated layout; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_guest_user_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestUserFlowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_appbar;
      LinearLayout bottomAppbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppbar == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // Fetched as a plain View because it is only used to build the nested header binding on the
      // next line.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind always gets an existing view; it is handed
      // the header's root, not this layout's root.
      CommonBgWithProfileBinding binding_headerLayout = CommonBgWithProfileBinding.bind(headerLayout);

      id = R.id.navigation_app_promotion_text;
      TextView navigationAppPromotionText = ViewBindings.findChildViewById(rootView, id);
      if (navigationAppPromotionText == null) {
        break missingId;
      }

      id = R.id.navigation_authenticator_text;
      TextView navigationAuthenticatorText = ViewBindings.findChildViewById(rootView, id);
      if (navigationAuthenticatorText == null) {
        break missingId;
      }

      id = R.id.navigation_settings_text;
      TextView navigationSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (navigationSettingsText == null) {
        break missingId;
      }

      // No lookup or null check is needed, because parentLayout is the root itself. This cast
      // therefore needs a CoordinatorLayout root and throws ClassCastException otherwise.
      CoordinatorLayout parentLayout = (CoordinatorLayout) rootView;

      id = R.id.vpContainer;
      FrameLayout vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      return new ActivityGuestUserFlowBinding((CoordinatorLayout) rootView, bottomAppbar,
          binding_headerLayout, navigationAppPromotionText, navigationAuthenticatorText,
          navigationSettingsText, parentLayout, vpContainer);
    }
    // Reached only from a break, with id naming the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
