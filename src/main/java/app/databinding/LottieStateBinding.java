/*
 * Holds the root, animation view, title and message of a Lottie-based state view; getRoot returns
 * rootView directly whatever layoutType holds, so the type only labels the instance.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieStateBinding implements androidx.viewbinding.ViewBinding {
  public final int layoutType;
  public final RelativeLayout rootView;


  public final LottieAnimationView lottieAnimationView;

  public final AppCompatTextView lottieMessage;

  public final AppCompatTextView lottieTitle;

  public LottieStateBinding(RelativeLayout rootView, LottieAnimationView lottieAnimationView,
      AppCompatTextView lottieMessage, AppCompatTextView lottieTitle, int layoutType) {
    this.layoutType=layoutType;this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieMessage = lottieMessage;
    this.lottieTitle = lottieTitle;
  }

  @Override
  public final View getRoot() {
    // Every branch, listed or default, returns the same RelativeLayout, so no type value can cause
    // a cast failure here.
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
