/*
 * Binds the guest settings layout, a LinearLayout root with fifteen required children: layouts,
 * text views, buttons and images, a scroll view, and an included header wrapped in a nested
 * CommonBgWithProfileBinding. Both inflate overloads create the root and pass it to bind, which
 * checks the fifteen IDs one after another. bind either builds the binding from them or throws a
 * NullPointerException naming the first ID that is absent. Callers reach the views through the
 * final public fields and the root through getRoot.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.R;

public final class ActivityGuestUserSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RelativeLayout darkTheme;

  @NonNull
  public final AppCompatImageView editProfile;

  @NonNull
  public final LinearLayout feedback;

  /**
   * Holds a nested binding for the included header, not a View; its children are read through that
   * object.
   */
  @NonNull
  public final CommonBgWithProfileBinding headerLayout;

  @NonNull
  public final NestedScrollView settingsScrollView;

  @NonNull
  public final AppCompatTextView signIn;

  @NonNull
  public final MaterialButton signUp;

  @NonNull
  public final ImageView themeIcon;

  @NonNull
  public final AppCompatTextView themeItem;

  @NonNull
  public final AppCompatTextView userDisplayName;

  @NonNull
  public final ImageView userProfileImg;

  @NonNull
  public final RelativeLayout userProfileLayout;

  @NonNull
  public final LinearLayout watchSettings;

  private ActivityGuestUserSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutUs, @NonNull LinearLayout actionLayout,
      @NonNull RelativeLayout darkTheme, @NonNull AppCompatImageView editProfile,
      @NonNull LinearLayout feedback, @NonNull CommonBgWithProfileBinding headerLayout,
      @NonNull NestedScrollView settingsScrollView, @NonNull AppCompatTextView signIn,
      @NonNull MaterialButton signUp, @NonNull ImageView themeIcon,
      @NonNull AppCompatTextView themeItem, @NonNull AppCompatTextView userDisplayName,
      @NonNull ImageView userProfileImg, @NonNull RelativeLayout userProfileLayout,
      @NonNull LinearLayout watchSettings) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.actionLayout = actionLayout;
    this.darkTheme = darkTheme;
    this.editProfile = editProfile;
    this.feedback = feedback;
    this.headerLayout = headerLayout;
    this.settingsScrollView = settingsScrollView;
    this.signIn = signIn;
    this.signUp = signUp;
    this.themeIcon = themeIcon;
    this.themeItem = themeItem;
    this.userDisplayName = userDisplayName;
    this.userProfileImg = userProfileImg;
    this.userProfileLayout = userProfileLayout;
    this.watchSettings = watchSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the returned root has no
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return this layout's root instead of
    // parent, which bind needs. Attaching is then done by addView when requested, and that call
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_guest_user_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind comes last, a root already added to parent stays there even when bind throws
    // for a missing view.
    return bind(root);
  }

  @NonNull
  public static ActivityGuestUserSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The fifteen lookups run in the order written; with both about_us and watch_settings absent,
    // the search stops at about_us, and that is the name reported.
    missingId: {
      id = R.id.about_us;
      LinearLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.dark_theme;
      RelativeLayout darkTheme = ViewBindings.findChildViewById(rootView, id);
      if (darkTheme == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      AppCompatImageView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // Taken as a plain View since it only feeds the nested header binding built next.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Only reached once the header view is known to exist, so the nested bind is never given
      // null.
      CommonBgWithProfileBinding binding_headerLayout = CommonBgWithProfileBinding.bind(headerLayout);

      id = R.id.settings_scroll_view;
      NestedScrollView settingsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (settingsScrollView == null) {
        break missingId;
      }

      id = R.id.sign_in;
      AppCompatTextView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.sign_up;
      // The lookup result is cast to MaterialButton at this assignment. A view with this ID but
      // another class therefore throws ClassCastException instead of taking the missing-ID path;
      // the same holds for every typed lookup here.
      MaterialButton signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.theme_icon;
      ImageView themeIcon = ViewBindings.findChildViewById(rootView, id);
      if (themeIcon == null) {
        break missingId;
      }

      id = R.id.theme_item;
      AppCompatTextView themeItem = ViewBindings.findChildViewById(rootView, id);
      if (themeItem == null) {
        break missingId;
      }

      id = R.id.user_display_name;
      AppCompatTextView userDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (userDisplayName == null) {
        break missingId;
      }

      id = R.id.user_profile_img;
      ImageView userProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImg == null) {
        break missingId;
      }

      id = R.id.user_profile_layout;
      RelativeLayout userProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLayout == null) {
        break missingId;
      }

      id = R.id.watch_settings;
      LinearLayout watchSettings = ViewBindings.findChildViewById(rootView, id);
      if (watchSettings == null) {
        break missingId;
      }

      // Only the root is cast here; if the layout's root is not a LinearLayout, this throws
      // ClassCastException after all lookups have passed.
      return new ActivityGuestUserSettingsBinding((LinearLayout) rootView, aboutUs, actionLayout,
          darkTheme, editProfile, feedback, binding_headerLayout, settingsScrollView, signIn,
          signUp, themeIcon, themeItem, userDisplayName, userProfileImg, userProfileLayout,
          watchSettings);
    }
    // Resolves the ID stored before the failed lookup into its full resource name, so the error
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
