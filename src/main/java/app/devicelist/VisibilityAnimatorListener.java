/*
 * Sets a view's final visibility when an animation ends, so a fade can finish with the view hidden
 * or shown.
 */
package app.devicelist;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * AnimatorListenerAdapter to handle setting the visibility of the view after the animation.
 */
public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    /**
     * This is a mode code, not an Android visibility constant. 0 hides the view with GONE; any
     * other value shows it with VISIBLE.
     */
    public final int visibility;
    public final View target;

    public VisibilityAnimatorListener(View target, int visibility) {
        this.visibility = visibility;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.visibility) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                // The adapter's own callback is empty, so calling it first changes nothing. The
                // visibility is set only after the animation has ended.
                super.onAnimationEnd(animation);
                target.setVisibility(View.GONE);
                break;
            case 1:
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationEnd(animation);
                target.setVisibility(View.VISIBLE);
                break;
        }

    }
}
