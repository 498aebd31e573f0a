/*
 * Wraps the chrome-tab layout, whose only required child is the progress bar pbProgress. Both
 * inflate paths end in bind, which throws a NullPointerException naming that id if it is absent.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ActivityChromeTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  private ActivityChromeTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbProgress) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChromeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChromeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself. Attaching is done by hand below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chrome_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChromeTabBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block; the id constant is used directly, both for the
    // lookup and in the error message.
    ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, R.id.pbProgress);
    if (pbProgress == null) {
      String missingId = rootView.getResources().getResourceName(R.id.pbProgress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup check, so an absent progress bar is reported first even when
    // the root is not a RelativeLayout.
    return new ActivityChromeTabBinding((RelativeLayout) rootView, pbProgress);
  }
}
