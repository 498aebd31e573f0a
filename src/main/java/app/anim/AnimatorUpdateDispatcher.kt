/*
 * Routes each ValueAnimator frame to one of six targets, chosen by the integer kind given at
 * construction. The target is cast to the type that kind expects. Kinds 0 and 4 apply the animated
 * Float as an alpha and kind 3 as a uniform scale. Kind 1 refreshes a Lottie drawable, kind 2
 * hands the animator to CurvedBackgroundDrawableNew, and any other kind invalidates a host view's
 * parent. A target that does not match its kind throws ClassCastException on the first frame.
 */
package app.anim

import android.animation.ValueAnimator
import android.view.View
import app.verification2.CallbackAdapter
import app.dialog.DialogFragmentHolder
import app.highlight.FadingHighlight
import app.host.HostViewHolder
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import com.zoho.accounts.lannovo.v2.scoreapp.CurvedBackgroundDrawableNew

/** Unified ValueAnimator update listener covering six call sites. */
class AnimatorUpdateDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Fixes kind 5, which falls into the else branch; the view argument is not stored.
     */
    constructor(b: CallbackAdapter, view: View) : this(b, 5)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val b = target as CommonDialog
                b.fadeView.alpha = animation.animatedValue as Float
            }
            1 -> {
                val b = target as LottieDrawable
                if (b.asyncUpdates == AsyncUpdates.ENABLED) {
                    b.invalidateSelf()
                } else {
                    // Without async updates the layer progress is set at once from the drawable's
                    // own animator, not from the animation passed in.
                    b.compositionLayer?.setProgress(b.animator.animatedValueAbsolute)
                }
            }
            2 -> CurvedBackgroundDrawableNew.updateCurrentIndex(
                target as CurvedBackgroundDrawableNew, animation)
            3 -> {
                val scale = animation.animatedValue as Float
                val binding = (target as DialogFragmentHolder).binding
                binding.animatedView.run {
                    scaleX = scale
                    scaleY = scale
                }
            }
            4 -> {
                val p = target as FadingHighlight
                val alpha = animation.animatedValue as Float
                // An alpha of 0.5 gives a paint alpha of 127, since toInt truncates.
                p.paint.setAlpha((255.0f * alpha).toInt())
                p.alphaFraction = alpha
            }
            else -> (((target as CallbackAdapter).delegate as HostViewHolder).hostView.parent as View).invalidate()
        }
    }
}
