/*
 * Plays each animation resource id in order on the Lottie view held in the shared ref, with a 50
 * ms pause per entry. The ref is re-read before every view call, so a null element skips just that
 * call.
 */
package app.wrapped

import com.airbnb.lottie.LottieAnimationView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun AnimationLoopCoroutine(
    animationIds: List<Int>,
    lottieAnimationView: Ref.ObjectRef<LottieAnimationView?>
) {
    for (animationId in animationIds) {
        // Entries 7 and 9 are not loaded as animations
        if (animationId != 7 && animationId != 9) {
            val lottieView = lottieAnimationView.element
            if (lottieView != null) lottieView.clearAnimation()
            val lottieView2 = lottieAnimationView.element
            if (lottieView2 != null) lottieView2.setAnimation(animationId)
            val lottieView3 = lottieAnimationView.element
            if (lottieView3 != null) lottieView3.playAnimation()
        }
        // The pause also runs for the skipped ids, so every entry takes at least 50 ms.
        delay(50)
    }
}
