/*
 * Binds the landing-page activity layout to typed view references. `inflate` turns the layout
 * resource into a view tree and ends in `bind`; `bind` can also be called directly on a tree the
 * caller already inflated. `bind` walks the tree, looks up each required child by ID and passes
 * every view it finds to the private constructor. The root must be a CoordinatorLayout, and the
 * header area is wrapped in its own nested CommonBgWithProfileBinding instead of being exposed as
 * a plain view. Both paths either yield an instance whose fields never change or fail with an
 * exception naming the first absent view.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zoho.accounts.lannovo.R;

/**
 * Holds one final reference per required view, so callers reach views through fields instead of
 * repeated lookups; every field is set once in the constructor.
 */
public final class ActivityLandingPageBinding implements ViewBinding {
  /**
   * The inflated tree's root, handed out only through `getRoot`; it is the same object as
   * `parentLayout`.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout bottomAppbar;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView currentDeviceIndicator;

  @NonNull
  public final RelativeLayout diySmallIllustration;

  @NonNull
  public final RelativeLayout diySmallLayout;

  @NonNull
  public final AppCompatTextView diySmallViewTitle;

  /**
   * A nested binding over the included header view rather than the view itself; the header's root
   * view is reached through this binding's `getRoot`.
   */
  @NonNull
  public final CommonBgWithProfileBinding headerLayout;

  @NonNull
  public final ImageView navigationAuthentication;

  @NonNull
  public final LinearLayout navigationAuthenticationLayout;

  @NonNull
  public final TextView navigationAuthenticationText;

  @NonNull
  public final AppCompatImageView navigationNotification;

  @NonNull
  public final LinearLayout navigationNotificationLayout;

  @NonNull
  public final TextView navigationNotificationText;

  @NonNull
  public final ImageView navigationOtpAuth;

  @NonNull
  public final LinearLayout navigationOtpAuthLayout;

  @NonNull
  public final TextView navigationOtpAuthText;

  @NonNull
  public final ImageView navigationSettings;

  @NonNull
  public final LinearLayout navigationSettingsLayout;

  @NonNull
  public final TextView navigationSettingsText;

  /**
   * Same object as `rootView`: `bind` casts the root instead of searching for it, so this field
   * exposes the root publicly under a second name.
   */
  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final RelativeLayout topIllustrationBox;

  @NonNull
  public final FrameLayout vpContainer;

  @NonNull
  public final AppCompatTextView whatsNewTitle;

  /**
   * Private, so instances come only from `bind`, which has already checked that every argument was
   * found.
   */
  private ActivityLandingPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout bottomAppbar,
      @NonNull ImageView closeIcon, @NonNull ImageView currentDeviceIndicator,
      @NonNull RelativeLayout diySmallIllustration, @NonNull RelativeLayout diySmallLayout,
      @NonNull AppCompatTextView diySmallViewTitle, @NonNull CommonBgWithProfileBinding headerLayout,
      @NonNull ImageView navigationAuthentication,
      @NonNull LinearLayout navigationAuthenticationLayout,
      @NonNull TextView navigationAuthenticationText,
      @NonNull AppCompatImageView navigationNotification,
      @NonNull LinearLayout navigationNotificationLayout,
      @NonNull TextView navigationNotificationText, @NonNull ImageView navigationOtpAuth,
      @NonNull LinearLayout navigationOtpAuthLayout, @NonNull TextView navigationOtpAuthText,
      @NonNull ImageView navigationSettings, @NonNull LinearLayout navigationSettingsLayout,
      @NonNull TextView navigationSettingsText, @NonNull CoordinatorLayout parentLayout,
      @NonNull RelativeLayout topIllustrationBox, @NonNull FrameLayout vpContainer,
      @NonNull AppCompatTextView whatsNewTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bottomAppbar = bottomAppbar;
    this.closeIcon = closeIcon;
    this.currentDeviceIndicator = currentDeviceIndicator;
    this.diySmallIllustration = diySmallIllustration;
    this.diySmallLayout = diySmallLayout;
    this.diySmallViewTitle = diySmallViewTitle;
    this.headerLayout = headerLayout;
    this.navigationAuthentication = navigationAuthentication;
    this.navigationAuthenticationLayout = navigationAuthenticationLayout;
    this.navigationAuthenticationText = navigationAuthenticationText;
    this.navigationNotification = navigationNotification;
    this.navigationNotificationLayout = navigationNotificationLayout;
    this.navigationNotificationText = navigationNotificationText;
    this.navigationOtpAuth = navigationOtpAuth;
    this.navigationOtpAuthLayout = navigationOtpAuthLayout;
    this.navigationOtpAuthText = navigationOtpAuthText;
    this.navigationSettings = navigationSettings;
    this.navigationSettingsLayout = navigationSettingsLayout;
    this.navigationSettingsText = navigationSettingsText;
    this.parentLayout = parentLayout;
    this.topIllustrationBox = topIllustrationBox;
    this.vpContainer = vpContainer;
    this.whatsNewTitle = whatsNewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must place `getRoot()` itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the call returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_landing_page, parent, false);
    // Attaching is done by hand after inflation; `parent` must be non-null when `attachToParent`
    // is true, or `addView` is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so an incomplete layout fails at this point with the exception
    // thrown at the end of `bind`.
    return bind(root);
  }

  @NonNull
  public static ActivityLandingPageBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a failed lookup it still names that view,
    // which the code after the block reports.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the throw, so the first missing view in check order is the one reported.
    missingId: {
      id = R.id.animationView;
      // `findChildViewById` searches the descendants of `rootView`, not only its direct children,
      // and returns null when no view has that ID.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bottom_appbar;
      LinearLayout bottomAppbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppbar == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.currentDeviceIndicator;
      ImageView currentDeviceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (currentDeviceIndicator == null) {
        break missingId;
      }

      id = R.id.diy_small_illustration;
      RelativeLayout diySmallIllustration = ViewBindings.findChildViewById(rootView, id);
      if (diySmallIllustration == null) {
        break missingId;
      }

      id = R.id.diy_small_layout;
      RelativeLayout diySmallLayout = ViewBindings.findChildViewById(rootView, id);
      if (diySmallLayout == null) {
        break missingId;
      }

      id = R.id.diy_small_view_title;
      AppCompatTextView diySmallViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (diySmallViewTitle == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // Looked up as a plain View because it is the root of the included header layout; its inner
      // views are resolved next by the nested binding.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested binding is built right after the header's null check, so any checks it makes
      // run before the remaining lookups below.
      CommonBgWithProfileBinding binding_headerLayout = CommonBgWithProfileBinding.bind(headerLayout);

      id = R.id.navigation_authentication;
      ImageView navigationAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (navigationAuthentication == null) {
        break missingId;
      }

      id = R.id.navigation_authentication_layout;
      LinearLayout navigationAuthenticationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationAuthenticationLayout == null) {
        break missingId;
      }

      id = R.id.navigation_authentication_text;
      TextView navigationAuthenticationText = ViewBindings.findChildViewById(rootView, id);
      if (navigationAuthenticationText == null) {
        break missingId;
      }

      id = R.id.navigation_notification;
      AppCompatImageView navigationNotification = ViewBindings.findChildViewById(rootView, id);
      if (navigationNotification == null) {
        break missingId;
      }

      id = R.id.navigation_notification_layout;
      LinearLayout navigationNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationNotificationLayout == null) {
        break missingId;
      }

      id = R.id.navigation_notification_text;
      TextView navigationNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (navigationNotificationText == null) {
        break missingId;
      }

      id = R.id.navigation_otp_auth;
      ImageView navigationOtpAuth = ViewBindings.findChildViewById(rootView, id);
      if (navigationOtpAuth == null) {
        break missingId;
      }

      id = R.id.navigation_otp_auth_layout;
      LinearLayout navigationOtpAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationOtpAuthLayout == null) {
        break missingId;
      }

      id = R.id.navigation_otp_auth_text;
      TextView navigationOtpAuthText = ViewBindings.findChildViewById(rootView, id);
      if (navigationOtpAuthText == null) {
        break missingId;
      }

      id = R.id.navigation_settings;
      ImageView navigationSettings = ViewBindings.findChildViewById(rootView, id);
      if (navigationSettings == null) {
        break missingId;
      }

      id = R.id.navigation_settings_layout;
      LinearLayout navigationSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationSettingsLayout == null) {
        break missingId;
      }

      id = R.id.navigation_settings_text;
      TextView navigationSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (navigationSettingsText == null) {
        break missingId;
      }

      // No lookup here: the root itself is the parent layout, so it is cast directly; a root that
      // is not a CoordinatorLayout throws ClassCastException rather than the missing-view error.
      CoordinatorLayout parentLayout = (CoordinatorLayout) rootView;

      id = R.id.top_illustration_box;
      RelativeLayout topIllustrationBox = ViewBindings.findChildViewById(rootView, id);
      if (topIllustrationBox == null) {
        break missingId;
      }

      id = R.id.vpContainer;
      FrameLayout vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      id = R.id.whats_new_title;
      AppCompatTextView whatsNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null.
      return new ActivityLandingPageBinding((CoordinatorLayout) rootView, animationView,
          bottomAppbar, closeIcon, currentDeviceIndicator, diySmallIllustration, diySmallLayout,
          diySmallViewTitle, binding_headerLayout, navigationAuthentication,
          navigationAuthenticationLayout, navigationAuthenticationText, navigationNotification,
          navigationNotificationLayout, navigationNotificationText, navigationOtpAuth,
          navigationOtpAuthLayout, navigationOtpAuthText, navigationSettings,
          navigationSettingsLayout, navigationSettingsText, parentLayout, topIllustrationBox,
          vpContainer, whatsNewTitle);
    }
    // `getResourceName` turns the numeric ID into package:type/name form; for example, if
    // `animationView` and `bottom_appbar` exist but `close_icon` does not, `id` still holds
    // `R.id.close_icon` and the message ends in id/close_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Any single missing view aborts the whole bind; no partly filled instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
