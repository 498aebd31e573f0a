/*
 * Animation listener whose three callbacks each only null-check the animation. actionId selects a
 * branch, but the branches behave the same. TextStyleAnimationListener installs it with id 0 on
 * its fade-out, so that fade-out's start, repeat and end do no further work.
 */
package app.guestuser;


import android.view.animation.Animation;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpAnimationListener implements Animation.AnimationListener {
    public final int actionId;

    public NoOpAnimationListener(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Throws only if animation is null; otherwise returns with no effect.
        switch (this.actionId) {
            case 0: {
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Same null check as onAnimationEnd, for either actionId.
        switch (this.actionId) {
            case 0: {
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Same null check again; no state is read or changed.
        switch (this.actionId) {
            case 0: {
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            }
        }
    }
}
