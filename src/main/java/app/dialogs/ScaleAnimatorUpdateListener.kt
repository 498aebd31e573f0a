/*
 * On each animation frame, copies the animator's current float into the target view's scaleX and
 * scaleY and invalidates the view. All three animationType branches do the same, so the type does
 * not change the result.
 */
package app.dialogs

import android.animation.ValueAnimator
import android.view.View

class ScaleAnimatorUpdateListener(
    val target: View,
    val animationType: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (animationType) {
            0 -> {
                // animatedValue must be a Float, as produced by ValueAnimator.ofFloat, or the cast
                // throws.
                val scaleValue = animation.animatedValue as Float
                target.scaleX = scaleValue
                target.scaleY = scaleValue
                target.invalidate()
            }
            1 -> {
                val scaleValue = animation.animatedValue as Float
                target.scaleX = scaleValue
                target.scaleY = scaleValue
                target.invalidate()
            }
            else -> {
                val scaleValue = animation.animatedValue as Float
                target.scaleX = scaleValue
                target.scaleY = scaleValue
                target.invalidate()
            }
        }
    }
}
