package listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.dialogs.AnimatedDialogFragment
import app.dialogs.ScaleAnimatorUpdateListener
import app.messaging.DispatchRunnable

/**
 * AnimatedDialogFragment's enter animation, the same steps as LoadingDialogFragment's: the content
 * shows when its scale-in starts; when it ends, the hidden logo dot shows and pops through the
 * fragment's own animator (1 to 1.6, settling at 1.2); when that ends, the title and description
 * (the fragment's "title"/"description" arguments, when both are set) show, and 2 s later
 * DispatchRunnable kind 18 tells the listener and dismisses. The fragment drops the animator's
 * listeners and the handler's pending dismiss on pause and destroy.
 */
class EnterAnimationListener(
    private val fragment: AnimatedDialogFragment,
    private val contentView: View,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        contentView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        val binding = fragment.binding
        val dot = binding.imageView
        dot.visibility = View.VISIBLE
        with(fragment.animator) {
            removeAllUpdateListeners()
            duration = 1000L
            startDelay = 300L
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener(ScaleAnimatorUpdateListener(dot, 1))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    val title = fragment.arguments?.getString(fragment.title)
                    val description = fragment.arguments?.getString(fragment.description)
                    if (!title.isNullOrEmpty() && !description.isNullOrEmpty()) {
                        (binding.iconView as AppCompatTextView).text = title
                        (binding.extraView as AppCompatTextView).text = description
                    }
                    binding.iconView.visibility = View.VISIBLE
                    binding.extraView.visibility = View.VISIBLE
                    // Keeps the message on screen for 2 s before the listener is told.
                    fragment.handler.postDelayed(DispatchRunnable(fragment, 18), 2000L)
                }
            })
            start()
        }
    }
}
