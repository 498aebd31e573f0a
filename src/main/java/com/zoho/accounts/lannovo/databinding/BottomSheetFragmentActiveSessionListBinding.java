/*
 * Wraps the bottom_sheet_fragment_active_session_list layout and exposes its FrameLayout and
 * TabLayout as typed fields, keeping the LinearLayout root for getRoot. inflate creates the view
 * tree and hands its root to bind, which finds both children in order and throws, naming the first
 * missing ID, if either is absent. Fields are final and set once in the private constructor.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zoho.accounts.lannovo.R;

public final class BottomSheetFragmentActiveSessionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout listOfActiveSession;

  @NonNull
  public final TabLayout tabs;

  private BottomSheetFragmentActiveSessionListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout listOfActiveSession, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.listOfActiveSession = listOfActiveSession;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentActiveSessionListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentActiveSessionListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root because attachToRoot is false; when attachToParent is true the
    // root is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_active_session_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentActiveSessionListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is set before each search, so if listOfActiveSession is missing the exception names it
      // and tabs is never searched.
      id = R.id.listOfActiveSession;
      FrameLayout listOfActiveSession = ViewBindings.findChildViewById(rootView, id);
      if (listOfActiveSession == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout; both children
      // are non-null here.
      return new BottomSheetFragmentActiveSessionListBinding((LinearLayout) rootView,
          listOfActiveSession, tabs);
    }
    // getResourceName gives the full resource name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
