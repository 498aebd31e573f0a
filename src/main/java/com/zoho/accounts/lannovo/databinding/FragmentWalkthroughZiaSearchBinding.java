/*
 * Binds the views of the fragment_walkthrough_zia_search layout, whose root is a RelativeLayout,
 * to typed fields: two RelativeLayouts, a LottieAnimationView, and title and detail text views.
 * Callers get an instance through either inflate overload or by passing an inflated root to bind.
 * bind checks the five children in a fixed order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zoho.accounts.lannovo.R;

public final class FragmentWalkthroughZiaSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout animatingView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout diyBigIllustration;

  @NonNull
  public final AppCompatTextView walkthroughDetail;

  @NonNull
  public final AppCompatTextView walkthroughTitle;

  /**
   * Called only from bind, after each of the five views has been found.
   */
  private FragmentWalkthroughZiaSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout animatingView, @NonNull LottieAnimationView animationView,
      @NonNull RelativeLayout diyBigIllustration,
      @NonNull AppCompatTextView walkthroughDetail, @NonNull AppCompatTextView walkthroughTitle) {
    this.rootView = rootView;
    this.animatingView = animatingView;
    this.animationView = animationView;
    this.diyBigIllustration = diyBigIllustration;
    this.walkthroughDetail = walkthroughDetail;
    this.walkthroughTitle = walkthroughTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkthroughZiaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkthroughZiaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so parent only informs layout params; the branch below
    // attaches root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_walkthrough_zia_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkthroughZiaSearchBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id so the error below can name the view that produced null.
    int id;
    // A missing view breaks out of this block, so the code after it runs only on failure.
    missingId: {
      id = R.id.animating_view;
      RelativeLayout animatingView = ViewBindings.findChildViewById(rootView, id);
      if (animatingView == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.diy_big_illustration;
      RelativeLayout diyBigIllustration = ViewBindings.findChildViewById(rootView, id);
      if (diyBigIllustration == null) {
        break missingId;
      }

      id = R.id.walkthroughDetail;
      AppCompatTextView walkthroughDetail = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughDetail == null) {
        break missingId;
      }

      id = R.id.walkthroughTitle;
      AppCompatTextView walkthroughTitle = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentWalkthroughZiaSearchBinding((RelativeLayout) rootView, animatingView,
          animationView, diyBigIllustration, walkthroughDetail, walkthroughTitle);
    }
    // Example: if animationView is missing, id holds R.id.animationView and the thrown message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
