/*
 * Binds the launcher activity layout to a nested CommonBgBinding for its included background
 * section and to a RecyclerView. `bind` checks the two in order, first the background and then the
 * list, and throws on the first one missing. The root must be a RelativeLayout.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonBgBinding bg;

  @NonNull
  public final RecyclerView filterSubtypes;

  private ActivityLauncherBinding(@NonNull RelativeLayout rootView, @NonNull CommonBgBinding bg,
      @NonNull RecyclerView filterSubtypes) {
    this.rootView = rootView;
    this.bg = bg;
    this.filterSubtypes = filterSubtypes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }
      // The included background is found as a plain View and then wrapped; its own binding runs
      // before the RecyclerView lookup.
      CommonBgBinding binding_bg = CommonBgBinding.bind(bg);

      id = R.id.filterSubtypes;
      RecyclerView filterSubtypes = ViewBindings.findChildViewById(rootView, id);
      if (filterSubtypes == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout; only the two children above are searched for.
      return new ActivityLauncherBinding((RelativeLayout) rootView, binding_bg, filterSubtypes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
