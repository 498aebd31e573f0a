/*
 * Wraps the views of the activity_settings layout in one object so callers reach each view through
 * a typed field. The inflate methods create the layout and pass its root to bind. bind looks up
 * every required descendant by id, checking them in a fixed order, and builds the object only if
 * all are found. Otherwise it throws with the name of the first id that was missing. After
 * construction the object holds no further state beyond these final view references.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.accounts.lannovo.R;

/**
 * Instances come only from bind, through inflate or directly, so holding one means every listed
 * view was found under the same root.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its LinearLayout type instead
   * of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is a descendant of the root, found by its layout id in bind. None
   * is null, because bind throws before the constructor runs if any lookup fails.
   */
  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final AppCompatTextView aboutVersion;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final MaterialButton addAccount;

  @NonNull
  public final MaterialButton changePassword;

  @NonNull
  public final RelativeLayout darkTheme;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final AppCompatImageView editProfile;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout personalize;

  @NonNull
  public final LinearLayout privacy;

  @NonNull
  public final LinearLayout recovery;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout securityPolicy;

  @NonNull
  public final NestedScrollView settingsScrollView;

  @NonNull
  public final LinearLayout signout;

  @NonNull
  public final ImageView themeIcon;

  @NonNull
  public final AppCompatTextView themeItem;

  @NonNull
  public final LinearLayout tour;

  @NonNull
  public final LinearLayout tpaSettings;

  @NonNull
  public final AppCompatTextView userDisplayName;

  @NonNull
  public final AppCompatTextView userEmail;

  @NonNull
  public final ShapeableImageView userProfileImg;

  @NonNull
  public final RelativeLayout userProfileLayout;

  @NonNull
  public final LinearLayout watchSettings;

  /**
   * Private so that only bind can build an instance, after checking every argument for null; the
   * constructor stores the references and checks nothing itself.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutUs,
      @NonNull AppCompatTextView aboutVersion, @NonNull RelativeLayout actionLayout,
      @NonNull MaterialButton addAccount, @NonNull MaterialButton changePassword,
      @NonNull RelativeLayout darkTheme, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull AppCompatImageView editProfile,
      @NonNull LinearLayout feedback, @NonNull LinearLayout personalize,
      @NonNull LinearLayout privacy, @NonNull LinearLayout recovery,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout securityPolicy,
      @NonNull NestedScrollView settingsScrollView, @NonNull LinearLayout signout,
      @NonNull ImageView themeIcon, @NonNull AppCompatTextView themeItem, @NonNull LinearLayout tour,
      @NonNull LinearLayout tpaSettings, @NonNull AppCompatTextView userDisplayName,
      @NonNull AppCompatTextView userEmail, @NonNull ShapeableImageView userProfileImg,
      @NonNull RelativeLayout userProfileLayout, @NonNull LinearLayout watchSettings) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.aboutVersion = aboutVersion;
    this.actionLayout = actionLayout;
    this.addAccount = addAccount;
    this.changePassword = changePassword;
    this.darkTheme = darkTheme;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.editProfile = editProfile;
    this.feedback = feedback;
    this.personalize = personalize;
    this.privacy = privacy;
    this.recovery = recovery;
    this.rootLayout = rootLayout;
    this.securityPolicy = securityPolicy;
    this.settingsScrollView = settingsScrollView;
    this.signout = signout;
    this.themeIcon = themeIcon;
    this.themeItem = themeItem;
    this.tour = tour;
    this.tpaSettings = tpaSettings;
    this.userDisplayName = userDisplayName;
    this.userEmail = userEmail;
    this.userProfileImg = userProfileImg;
    this.userProfileLayout = userProfileLayout;
    this.watchSettings = watchSettings;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get a LinearLayout
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. The returned root has no
   * parent and must be added to a view tree by the caller, for example through setContentView.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets LayoutInflater use parent to build layout params for the root,
    // while the attach step stays under the flag below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_settings layout. Casting it to LinearLayout throws
   * ClassCastException if the root is any other type.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the most recent lookup, so after a break out of this block it
    // names the view that was not found.
    missingId: {
      id = R.id.about_us;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast on assignment, so a view that has this id but is of another class fails
      // with ClassCastException.
      LinearLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.about_version;
      AppCompatTextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.action_layout;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.add_account;
      MaterialButton addAccount = ViewBindings.findChildViewById(rootView, id);
      if (addAccount == null) {
        break missingId;
      }

      id = R.id.change_password;
      MaterialButton changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.dark_theme;
      RelativeLayout darkTheme = ViewBindings.findChildViewById(rootView, id);
      if (darkTheme == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider_5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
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

      id = R.id.personalize;
      LinearLayout personalize = ViewBindings.findChildViewById(rootView, id);
      if (personalize == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.recovery;
      LinearLayout recovery = ViewBindings.findChildViewById(rootView, id);
      if (recovery == null) {
        break missingId;
      }

      // The root carries no lookup because it is rootView itself. findChildViewById would not
      // match the root's own id, so the root is cast here instead.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.security_policy;
      LinearLayout securityPolicy = ViewBindings.findChildViewById(rootView, id);
      if (securityPolicy == null) {
        break missingId;
      }

      id = R.id.settings_scroll_view;
      NestedScrollView settingsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (settingsScrollView == null) {
        break missingId;
      }

      id = R.id.signout;
      LinearLayout signout = ViewBindings.findChildViewById(rootView, id);
      if (signout == null) {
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

      id = R.id.tour;
      LinearLayout tour = ViewBindings.findChildViewById(rootView, id);
      if (tour == null) {
        break missingId;
      }

      id = R.id.tpa_settings;
      LinearLayout tpaSettings = ViewBindings.findChildViewById(rootView, id);
      if (tpaSettings == null) {
        break missingId;
      }

      id = R.id.user_display_name;
      AppCompatTextView userDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (userDisplayName == null) {
        break missingId;
      }

      id = R.id.user_email;
      AppCompatTextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_profile_img;
      ShapeableImageView userProfileImg = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when every lookup above returned a view. The root is passed twice, once as
      // rootView and once as rootLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, aboutUs, aboutVersion,
          actionLayout, addAccount, changePassword, darkTheme, divider2, divider3, divider4,
          divider5, editProfile, feedback, personalize, privacy, recovery, rootLayout,
          securityPolicy, settingsScrollView, signout, themeIcon, themeItem, tour, tpaSettings,
          userDisplayName, userEmail, userProfileImg, userProfileLayout, watchSettings);
    }
    // For example, if about_us is found but about_version is not, id is still R.id.about_version
    // here. getResourceName then gives its full name in package:id/about_version form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a resource or inflation error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
