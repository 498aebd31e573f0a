/*
 * Wraps the fragment_coachmark layout and exposes only its RelativeLayout root, both as getRoot
 * and as rootLayout. inflate adds the root to a parent only when asked, then hands it to bind.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.accounts.lannovo.R;

public final class FragmentCoachmarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private FragmentCoachmarkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false here and done below, so bind always receives the inflated root. A
    // null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.fragment_coachmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachmarkBinding bind(@NonNull View rootView) {
    // A cast of null would pass silently, so this check makes a null root fail at once with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rootLayout = (RelativeLayout) rootView;

    return new FragmentCoachmarkBinding((RelativeLayout) rootView, rootLayout);
  }
}
