/*
 * Binds the fragment_launcher layout, a RelativeLayout root containing a CoordinatorLayout bottom
 * sheet, a bottom LinearLayout, two RecyclerViews, a Lottie animation, a loading layout and a
 * SwipeRefreshLayout, into final typed fields. inflate builds the view tree and hands its root to
 * bind, and bind may also be called directly on an existing root. bind finds all eight views in a
 * fixed order and constructs the object only if every lookup succeeds, so callers never see a null
 * field; the first view not found is reported by name in a NullPointerException.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zoho.accounts.lannovo.R;

public final class FragmentLauncherBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the bound view itself after the RelativeLayout cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout bottomSheetLauncher;

  @NonNull
  public final RelativeLayout bottomSheetParent;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RecyclerView filterSubtypes;

  @NonNull
  public final LottieAnimationView launcherAnimation;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final RecyclerView rvInstalledApps;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentLauncherBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout bottomSheetLauncher,
      @NonNull RelativeLayout bottomSheetParent, @NonNull LinearLayout bottomView,
      @NonNull RecyclerView filterSubtypes, @NonNull LottieAnimationView launcherAnimation,
      @NonNull RelativeLayout loading, @NonNull RecyclerView rvInstalledApps,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bottomSheetLauncher = bottomSheetLauncher;
    this.bottomSheetParent = bottomSheetParent;
    this.bottomView = bottomView;
    this.filterSubtypes = filterSubtypes;
    this.launcherAnimation = launcherAnimation;
    this.loading = loading;
    this.rvInstalledApps = rvInstalledApps;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is fixed at false so the parent only shapes the layout params; when
    // attachToParent is true the view is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLauncherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out skips every later lookup and the return; if rv_installed_apps is absent, six
    // lookups succeed, the seventh fails, and id still holds R.id.rv_installed_apps for the
    // message.
    missingId: {
      id = R.id.bottom_sheetLauncher;
      CoordinatorLayout bottomSheetLauncher = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLauncher == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_parent;
      RelativeLayout bottomSheetParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetParent == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.filter_subtypes;
      RecyclerView filterSubtypes = ViewBindings.findChildViewById(rootView, id);
      if (filterSubtypes == null) {
        break missingId;
      }

      id = R.id.launcher_animation;
      LottieAnimationView launcherAnimation = ViewBindings.findChildViewById(rootView, id);
      if (launcherAnimation == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_installed_apps;
      RecyclerView rvInstalledApps = ViewBindings.findChildViewById(rootView, id);
      if (rvInstalledApps == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be the layout's RelativeLayout; a different root type throws
      // ClassCastException here.
      return new FragmentLauncherBinding((RelativeLayout) rootView, bottomSheetLauncher,
          bottomSheetParent, bottomView, filterSubtypes, launcherAnimation, loading,
          rvInstalledApps, swipeRefreshLayout);
    }
    // getResourceName gives the package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
