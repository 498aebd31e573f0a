/*
 * Gives typed access to the views of the activity_personalize layout, whose root is a relative
 * layout. Its rows cover the default home screen, authenticator and MFA settings, a description
 * text, an action layout, home screen options, and three theme choices, each with a check image.
 * The shared title_layout header is exposed twice, once through CommonHeaderBinding and once
 * through MultiLayoutBinding. Both inflate methods end in bind. bind resolves eighteen ids in a
 * fixed order, wraps the header view, and either builds the binding or throws, naming the first
 * missing id. All fields are final and fixed once constructed.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.MultiLayoutBinding;

import com.zoho.accounts.lannovo.R;

/**
 * Built only by bind through the private constructor; one instance per inflated view tree.
 */
public final class ActivityPersonalizeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; rootLayout holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView defaultHomeScreen;

  @NonNull
  public final LinearLayout defaultHomeScreenHeadingLayout;

  /**
   * Filled by casting the root itself instead of an id lookup, so it is identical to getRoot's
   * result.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatTextView setAuthenticator;

  @NonNull
  public final AppCompatImageView setAuthenticatorEnable;

  @NonNull
  public final RelativeLayout setAuthenticatorLayout;

  @NonNull
  public final AppCompatTextView setMfa;

  @NonNull
  public final AppCompatImageView setMfaEnable;

  @NonNull
  public final RelativeLayout setMfaLayout;

  /**
   * Wraps the title_layout view through CommonHeaderBinding.bind, not the raw view; toolbar wraps
   * that same view too.
   */
  @NonNull
  public final CommonHeaderBinding titleLayout;

  @NonNull
  public final AppCompatTextView tpaSyncEnableDesc;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final LinearLayout homeScreenOptions;

  /**
   * Three theme rows, dark, system and light, each paired with a check image further down. A
   * caller shows the chosen theme by using the matching pair.
   */
  @NonNull
  public final RelativeLayout themeDarkLayout;

  @NonNull
  public final RelativeLayout themeSystemLayout;

  @NonNull
  public final RelativeLayout themeLightLayout;

  @NonNull
  public final AppCompatImageView themeDarkCheck;

  @NonNull
  public final AppCompatImageView themeSystemCheck;

  @NonNull
  public final AppCompatImageView themeLightCheck;

  /**
   * The header inside title_layout (its title text and back button), as the shared header binding.
   */
  @NonNull
  public final MultiLayoutBinding toolbar;

  /**
   * Takes twenty-one non-null views and bindings in exactly bind's order. Many parameters share a
   * type, especially the RelativeLayout and AppCompatImageView theme pairs, so a misordered call
   * would compile and bind the wrong views.
   */
  private ActivityPersonalizeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView defaultHomeScreen,
      @NonNull LinearLayout defaultHomeScreenHeadingLayout, @NonNull RelativeLayout rootLayout,
      @NonNull AppCompatTextView setAuthenticator,
      @NonNull AppCompatImageView setAuthenticatorEnable,
      @NonNull RelativeLayout setAuthenticatorLayout, @NonNull AppCompatTextView setMfa,
      @NonNull AppCompatImageView setMfaEnable, @NonNull RelativeLayout setMfaLayout,
      @NonNull CommonHeaderBinding titleLayout, @NonNull AppCompatTextView tpaSyncEnableDesc,
      @NonNull RelativeLayout actionLayout, @NonNull LinearLayout homeScreenOptions, @NonNull RelativeLayout themeDarkLayout, @NonNull RelativeLayout themeSystemLayout, @NonNull RelativeLayout themeLightLayout, @NonNull AppCompatImageView themeDarkCheck, @NonNull AppCompatImageView themeSystemCheck, @NonNull AppCompatImageView themeLightCheck,
      @NonNull MultiLayoutBinding toolbar) {
    this.rootView = rootView;
    this.defaultHomeScreen = defaultHomeScreen;
    this.defaultHomeScreenHeadingLayout = defaultHomeScreenHeadingLayout;
    this.rootLayout = rootLayout;
    this.setAuthenticator = setAuthenticator;
    this.setAuthenticatorEnable = setAuthenticatorEnable;
    this.setAuthenticatorLayout = setAuthenticatorLayout;
    this.setMfa = setMfa;
    this.setMfaEnable = setMfaEnable;
    this.setMfaLayout = setMfaLayout;
    this.titleLayout = titleLayout;
    this.tpaSyncEnableDesc = tpaSyncEnableDesc;
    this.actionLayout = actionLayout;
    this.homeScreenOptions = homeScreenOptions;
    this.themeDarkLayout = themeDarkLayout;
    this.themeSystemLayout = themeSystemLayout;
    this.themeLightLayout = themeLightLayout;
    this.themeDarkCheck = themeDarkCheck;
    this.themeSystemCheck = themeSystemCheck;
    this.themeLightCheck = themeLightCheck;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, giving the root no container layout parameters.
   */
  @NonNull
  public static ActivityPersonalizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the root is added by hand below. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_personalize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since it is cast for rootLayout after two lookups and again
   * at the return. Any other type throws ClassCastException there, not the missing-view error.
   */
  @NonNull
  public static ActivityPersonalizeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // The first missing view breaks out of this block with id still set to its id. No binding is
    // built, and the throw below reports that id.
    missingId: {
      id = R.id.default_home_screen;
      // ViewBindings.findChildViewById searches below the root's children, not the root itself,
      // and returns null when the id is absent.
      AppCompatTextView defaultHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (defaultHomeScreen == null) {
        break missingId;
      }

      id = R.id.default_home_screen_heading_layout;
      LinearLayout defaultHomeScreenHeadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultHomeScreenHeadingLayout == null) {
        break missingId;
      }

      // Cast right after the first two lookups, so a non-RelativeLayout root fails here once
      // default_home_screen and its heading layout are found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.set_authenticator;
      AppCompatTextView setAuthenticator = ViewBindings.findChildViewById(rootView, id);
      if (setAuthenticator == null) {
        break missingId;
      }

      id = R.id.set_authenticator_enable;
      AppCompatImageView setAuthenticatorEnable = ViewBindings.findChildViewById(rootView, id);
      if (setAuthenticatorEnable == null) {
        break missingId;
      }

      id = R.id.set_authenticator_layout;
      RelativeLayout setAuthenticatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (setAuthenticatorLayout == null) {
        break missingId;
      }

      id = R.id.set_mfa;
      AppCompatTextView setMfa = ViewBindings.findChildViewById(rootView, id);
      if (setMfa == null) {
        break missingId;
      }

      id = R.id.set_mfa_enable;
      AppCompatImageView setMfaEnable = ViewBindings.findChildViewById(rootView, id);
      if (setMfaEnable == null) {
        break missingId;
      }

      id = R.id.set_mfa_layout;
      RelativeLayout setMfaLayout = ViewBindings.findChildViewById(rootView, id);
      if (setMfaLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Kept as a plain View because it is only handed to the two header bindings, never stored
      // directly.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Called as soon as title_layout is found, before the remaining lookups. It therefore runs
      // even when a later view is missing and bind goes on to throw.
      CommonHeaderBinding binding_titleLayout = CommonHeaderBinding.bind(titleLayout);

      id = R.id.tpa_sync_enable_desc;
      AppCompatTextView tpaSyncEnableDesc = ViewBindings.findChildViewById(rootView, id);
      if (tpaSyncEnableDesc == null) {
        break missingId;
      }

      id = R.id.action_layout;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.home_screen_options;
      LinearLayout homeScreenOptions = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenOptions == null) {
        break missingId;
      }

      // The six theme lookups run in the order dark, system, light for the layouts, then the same
      // order for the checks.
      id = R.id.theme_dark_layout;
      RelativeLayout themeDarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeDarkLayout == null) {
        break missingId;
      }

      id = R.id.theme_system_layout;
      RelativeLayout themeSystemLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeSystemLayout == null) {
        break missingId;
      }

      id = R.id.theme_light_layout;
      RelativeLayout themeLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeLightLayout == null) {
        break missingId;
      }

      id = R.id.theme_dark_check;
      AppCompatImageView themeDarkCheck = ViewBindings.findChildViewById(rootView, id);
      if (themeDarkCheck == null) {
        break missingId;
      }

      id = R.id.theme_system_check;
      AppCompatImageView themeSystemCheck = ViewBindings.findChildViewById(rootView, id);
      if (themeSystemCheck == null) {
        break missingId;
      }

      id = R.id.theme_light_check;
      AppCompatImageView themeLightCheck = ViewBindings.findChildViewById(rootView, id);
      if (themeLightCheck == null) {
        break missingId;
      }

      // Built only after all eighteen lookups succeed, from the same title_layout view used at the
      // CommonHeaderBinding step, so both header fields describe one view.
      MultiLayoutBinding toolbar = MultiLayoutBinding.bindHeader(titleLayout);

      // Example: if theme_light_check is missing, every earlier lookup and the CommonHeaderBinding
      // step have already run. The block then exits at the last lookup, so this return and the
      // toolbar step are skipped.
      return new ActivityPersonalizeBinding((RelativeLayout) rootView, defaultHomeScreen,
          defaultHomeScreenHeadingLayout, rootLayout, setAuthenticator, setAuthenticatorEnable,
          setAuthenticatorLayout, setMfa, setMfaEnable, setMfaLayout, binding_titleLayout,
          tpaSyncEnableDesc, actionLayout, homeScreenOptions, themeDarkLayout, themeSystemLayout, themeLightLayout, themeDarkCheck, themeSystemCheck, themeLightCheck, toolbar);
    }
    // Converts the failed integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
