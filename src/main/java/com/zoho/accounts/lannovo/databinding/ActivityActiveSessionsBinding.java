/*
 * Gives typed access to the views of the activity_active_sessions layout, rooted at a FrameLayout,
 * including a RecyclerView, a Google Maps MapView and a Lottie animation view. inflate creates the
 * view tree and hands it to bind, which checks six ids in a fixed order. The binding is
 * constructed only if all six are found; a missing one ends in a NullPointerException that names
 * it.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.MapView;
import com.zoho.accounts.lannovo.R;

public final class ActivityActiveSessionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final LottieAnimationView launcherAnimation;

  @NonNull
  public final FrameLayout sessionLayout;

  @NonNull
  public final RecyclerView sessionList;

  /**
   * Only referenced here; this class calls none of the MapView lifecycle methods.
   */
  @NonNull
  public final MapView sessionMapView;

  @NonNull
  public final AppCompatImageView sessionMenuIcon;

  private ActivityActiveSessionsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyLayout, @NonNull LottieAnimationView launcherAnimation,
      @NonNull FrameLayout sessionLayout, @NonNull RecyclerView sessionList,
      @NonNull MapView sessionMapView, @NonNull AppCompatImageView sessionMenuIcon) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.launcherAnimation = launcherAnimation;
    this.sessionLayout = sessionLayout;
    this.sessionList = sessionList;
    this.sessionMapView = sessionMapView;
    this.sessionMenuIcon = sessionMenuIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated layout, which bind expects. Attaching, when
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_active_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveSessionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order and stop at the first missing view, leaving its id in id.
    // Example: with empty_layout, launcher_animation and session_layout present but session_list
    // absent, the exception names session_list, and the map and menu icon are never looked up.
    missingId: {
      id = R.id.empty_layout;
      FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.launcher_animation;
      LottieAnimationView launcherAnimation = ViewBindings.findChildViewById(rootView, id);
      if (launcherAnimation == null) {
        break missingId;
      }

      id = R.id.session_layout;
      FrameLayout sessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionLayout == null) {
        break missingId;
      }

      id = R.id.session_list;
      RecyclerView sessionList = ViewBindings.findChildViewById(rootView, id);
      if (sessionList == null) {
        break missingId;
      }

      id = R.id.session_map_view;
      MapView sessionMapView = ViewBindings.findChildViewById(rootView, id);
      if (sessionMapView == null) {
        break missingId;
      }

      id = R.id.session_menu_icon;
      AppCompatImageView sessionMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (sessionMenuIcon == null) {
        break missingId;
      }

      // Casting assumes the root is a FrameLayout; a different root type fails here with
      // ClassCastException.
      return new ActivityActiveSessionsBinding((FrameLayout) rootView, emptyLayout,
          launcherAnimation, sessionLayout, sessionList, sessionMapView, sessionMenuIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
