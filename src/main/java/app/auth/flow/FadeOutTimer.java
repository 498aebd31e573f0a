/*
 * Waits five seconds, then fades two views out and hides them. The countdown ticks once a second,
 * but the ticks are ignored. When it finishes, the fade animation is loaded, and
 * HideViewsOnAnimationEnd sets both views to GONE once it ends.
 */
package app.auth.flow;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.secret.TpaSecretHelper;

public final class FadeOutTimer extends CountDownTimer {
    public final View firstView;
    public final View secondView;

    public FadeOutTimer(View firstView, View secondView) {
        super(5000L, 1000L);
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onTick(long millisUntilFinished) {}

    @Override
    public final void onFinish() {
        Animation fadeOut = AnimationUtils.loadAnimation(TpaSecretHelper.getAppContext(), 2130771997);
        fadeOut.setAnimationListener(new HideViewsOnAnimationEnd(this.firstView, this.secondView));
        this.firstView.startAnimation(fadeOut);
        // Both views share one Animation instance and its listener.
        this.secondView.startAnimation(fadeOut);
    }

}
