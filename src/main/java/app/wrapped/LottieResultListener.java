/*
 * Receives a loaded Lottie composition and, if the shared ObjectRef currently holds a view, sets
 * the composition on it and starts playback.
 */
package app.wrapped;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class LottieResultListener implements Q4.B_2 {
    public final ObjectRef lottieRef;

    public LottieResultListener(ObjectRef lottieRef) {
        this.lottieRef = lottieRef;
    }

    @Override
    public final void onResult(Object result) {
        com.airbnb.lottie.LottieComposition composition = (com.airbnb.lottie.LottieComposition) result;
        ObjectRef lottieRef = this.lottieRef;
        LottieAnimationView view = (LottieAnimationView) lottieRef.element;
        if (view != null) {
            view.setComposition(composition);
        }
        // The ref is read twice and each read is null-checked, so while no view is held the
        // composition is dropped without error.
        LottieAnimationView view2 = (LottieAnimationView) lottieRef.element;
        if (view2 != null) {
            view2.playAnimation();
        }
    }
}
