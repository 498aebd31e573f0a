/*
 * Binds the views of the activity_walkthrough layout: a non-swipeable pager, two login buttons, a
 * progress bar and the layouts around them. inflate creates the layout and delegates to bind. bind
 * resolves each child by id in order and either builds the binding or throws a
 * NullPointerException that names the first absent id. The progress bar's id comes from a shared
 * module's R class rather than this app's. The root must be a RelativeLayout and is also exposed
 * as rootLayout.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.views.NonSwipeableViewPager;

public final class ActivityWalkthroughBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout animatingView;

  @NonNull
  public final MaterialButton guestLogin;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final RelativeLayout loginBottomLayout;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout walkthroughView;

  /**
   * Typed as the app's NonSwipeableViewPager, so callers can use that class's methods without
   * casting.
   */
  @NonNull
  public final NonSwipeableViewPager walkthroughViewpager;

  private ActivityWalkthroughBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout animatingView, @NonNull MaterialButton guestLogin,
      @NonNull MaterialButton login, @NonNull RelativeLayout loginBottomLayout,
      @NonNull LinearLayout loginLayout, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout walkthroughView,
      @NonNull NonSwipeableViewPager walkthroughViewpager) {
    this.rootView = rootView;
    this.animatingView = animatingView;
    this.guestLogin = guestLogin;
    this.login = login;
    this.loginBottomLayout = loginBottomLayout;
    this.loginLayout = loginLayout;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.walkthroughView = walkthroughView;
    this.walkthroughViewpager = walkthroughViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller is left to place the returned root, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root that bind
    // expects. Attaching afterwards with addView means parent cannot be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_walkthrough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkthroughBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every null check breaks out to the throw after this block while id still holds the failing
    // view, so only the first missing view in lookup order is reported.
    missingId: {
      id = R.id.animating_view;
      RelativeLayout animatingView = ViewBindings.findChildViewById(rootView, id);
      if (animatingView == null) {
        break missingId;
      }

      id = R.id.guest_login;
      MaterialButton guestLogin = ViewBindings.findChildViewById(rootView, id);
      if (guestLogin == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_bottom_layout;
      RelativeLayout loginBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomLayout == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      // This id belongs to the sharedmodule R class, so the layout must use that module's progress
      // id for the lookup to succeed.
      id = com.zoho.accounts.lannovo.sharedmodule.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast is used here in place of a lookup, so a root that is not a RelativeLayout
      // fails with a ClassCastException rather than the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.walkthrough_view;
      RelativeLayout walkthroughView = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughView == null) {
        break missingId;
      }

      id = R.id.walkthrough_viewpager;
      NonSwipeableViewPager walkthroughViewpager = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughViewpager == null) {
        break missingId;
      }

      // rootView fills both the private root and rootLayout, so they refer to one view.
      return new ActivityWalkthroughBinding((RelativeLayout) rootView, animatingView, guestLogin,
          login, loginBottomLayout, loginLayout, progress, rootLayout, walkthroughView,
          walkthroughViewpager);
    }
    // Reports the resource name of the id that failed, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
