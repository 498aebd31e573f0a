/*
 * Animation listener that sets both given views to GONE when the animation ends. Start and repeat
 * events are ignored, so the views stay visible while the animation runs.
 */
package app.auth.flow;

import android.view.View;
import android.view.animation.Animation;

public final class HideViewsOnAnimationEnd implements Animation.AnimationListener {
    public final View firstView;
    public final View secondView;

    public HideViewsOnAnimationEnd(View firstView, View secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.firstView.setVisibility(View.GONE);
        this.secondView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}

}
