package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holder for an animation, a title and a message under a RelativeLayout root.
 */
public final class LottieStateBinding implements androidx.viewbinding.ViewBinding {
  public final int layoutType;
  public final RelativeLayout rootView;


  public final LottieAnimationView animationView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView messageView;

  public LottieStateBinding(RelativeLayout rootView, LottieAnimationView animationView,
      AppCompatTextView titleView, AppCompatTextView messageView, int layoutType) {
    this.layoutType=layoutType;this.rootView = rootView;
    this.animationView = animationView;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  /**
   * Every layoutType returns the same root, so the value only distinguishes which layout was
   * inflated.
   */
  @Override
  public final View getRoot() {
    switch (layoutType) {
      case 1:
        return rootView;
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
