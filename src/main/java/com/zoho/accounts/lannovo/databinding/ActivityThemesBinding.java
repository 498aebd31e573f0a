/*
 * Binds the views of the activity_themes layout to typed, final fields so an activity can reach
 * them without its own lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each required child by id in a fixed order and builds the binding through the
 * private constructor. If a child is absent, bind stops at the first one in that order and throws
 * a NullPointerException that names it. The layout root must be a RelativeLayout, and it is stored
 * both as the value of getRoot and as rootLayout.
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

import com.zoho.accounts.lannovo.R;

/**
 * Every field is final and set once in the constructor, and bind is the only path that calls that
 * constructor, so each bind or inflate call returns a new instance over whatever views it found.
 */
public final class ActivityThemesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView darkMode;

  @NonNull
  public final AppCompatImageView darkModeEnable;

  @NonNull
  public final RelativeLayout darkModeLayout;

  @NonNull
  public final AppCompatTextView defaultHomeScreen;

  @NonNull
  public final LinearLayout defaultHomeScreenHeadingLayout;

  @NonNull
  public final AppCompatTextView followSystemMode;

  @NonNull
  public final AppCompatImageView followSystemModeEnable;

  @NonNull
  public final RelativeLayout followSystemModeLayout;

  @NonNull
  public final AppCompatTextView lightMode;

  @NonNull
  public final AppCompatImageView lightModeEnable;

  @NonNull
  public final RelativeLayout lightModeLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * A nested binding, not a raw view: bind looks up the title_layout view and passes it to
   * CommonHeaderBinding.bind.
   */
  @NonNull
  public final CommonHeaderBinding titleLayout;

  @NonNull
  public final AppCompatTextView tpaSyncEnableDesc;

  private ActivityThemesBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView darkMode,
      @NonNull AppCompatImageView darkModeEnable, @NonNull RelativeLayout darkModeLayout,
      @NonNull AppCompatTextView defaultHomeScreen,
      @NonNull LinearLayout defaultHomeScreenHeadingLayout,
      @NonNull AppCompatTextView followSystemMode,
      @NonNull AppCompatImageView followSystemModeEnable,
      @NonNull RelativeLayout followSystemModeLayout, @NonNull AppCompatTextView lightMode,
      @NonNull AppCompatImageView lightModeEnable, @NonNull RelativeLayout lightModeLayout,
      @NonNull RelativeLayout rootLayout, @NonNull CommonHeaderBinding titleLayout,
      @NonNull AppCompatTextView tpaSyncEnableDesc) {
    this.rootView = rootView;
    this.darkMode = darkMode;
    this.darkModeEnable = darkModeEnable;
    this.darkModeLayout = darkModeLayout;
    this.defaultHomeScreen = defaultHomeScreen;
    this.defaultHomeScreenHeadingLayout = defaultHomeScreenHeadingLayout;
    this.followSystemMode = followSystemMode;
    this.followSystemModeEnable = followSystemModeEnable;
    this.followSystemModeLayout = followSystemModeLayout;
    this.lightMode = lightMode;
    this.lightModeEnable = lightModeEnable;
    this.lightModeLayout = lightModeLayout;
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    this.tpaSyncEnableDesc = tpaSyncEnableDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a parent and stays
    // detached, for example until it is passed to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params. Attaching is then done by
    // hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null result breaks out of this labeled block to the throw below, with id still holding
    // the view that was missing. Reaching the return means every view was found. For example, if
    // dark_mode and light_mode are both absent, only dark_mode is reported because it is looked up
    // first.
    missingId: {
      id = R.id.dark_mode;
      AppCompatTextView darkMode = ViewBindings.findChildViewById(rootView, id);
      if (darkMode == null) {
        break missingId;
      }

      id = R.id.dark_mode_enable;
      AppCompatImageView darkModeEnable = ViewBindings.findChildViewById(rootView, id);
      if (darkModeEnable == null) {
        break missingId;
      }

      id = R.id.dark_mode_layout;
      RelativeLayout darkModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLayout == null) {
        break missingId;
      }

      id = R.id.default_home_screen;
      AppCompatTextView defaultHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (defaultHomeScreen == null) {
        break missingId;
      }

      id = R.id.default_home_screen_heading_layout;
      LinearLayout defaultHomeScreenHeadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultHomeScreenHeadingLayout == null) {
        break missingId;
      }

      id = R.id.follow_system_mode;
      AppCompatTextView followSystemMode = ViewBindings.findChildViewById(rootView, id);
      if (followSystemMode == null) {
        break missingId;
      }

      id = R.id.follow_system_mode_enable;
      AppCompatImageView followSystemModeEnable = ViewBindings.findChildViewById(rootView, id);
      if (followSystemModeEnable == null) {
        break missingId;
      }

      id = R.id.follow_system_mode_layout;
      RelativeLayout followSystemModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (followSystemModeLayout == null) {
        break missingId;
      }

      id = R.id.light_mode;
      AppCompatTextView lightMode = ViewBindings.findChildViewById(rootView, id);
      if (lightMode == null) {
        break missingId;
      }

      id = R.id.light_mode_enable;
      AppCompatImageView lightModeEnable = ViewBindings.findChildViewById(rootView, id);
      if (lightModeEnable == null) {
        break missingId;
      }

      id = R.id.light_mode_layout;
      RelativeLayout lightModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightModeLayout == null) {
        break missingId;
      }

      // Taken from the root itself instead of looked up, so it can never be the view reported as
      // missing. A root that is not a RelativeLayout fails here with a ClassCastException instead.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the header view is known to be non-null. Any exception from the nested
      // bind propagates out of this method unchanged.
      CommonHeaderBinding binding_titleLayout = CommonHeaderBinding.bind(titleLayout);

      id = R.id.tpa_sync_enable_desc;
      AppCompatTextView tpaSyncEnableDesc = ViewBindings.findChildViewById(rootView, id);
      if (tpaSyncEnableDesc == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as rootLayout, so getRoot() and
      // rootLayout are the same object.
      return new ActivityThemesBinding((RelativeLayout) rootView, darkMode, darkModeEnable,
          darkModeLayout, defaultHomeScreen, defaultHomeScreenHeadingLayout, followSystemMode,
          followSystemModeEnable, followSystemModeLayout, lightMode, lightModeEnable,
          lightModeLayout, rootLayout, binding_titleLayout, tpaSyncEnableDesc);
    }
    // Converts the numeric id of the first missing view into its full resource name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
