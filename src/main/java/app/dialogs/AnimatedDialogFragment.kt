/*
 * Shows a full-screen, non-cancelable dialog on a white window. Its view flipper starts cycling
 * once the view is built, and startEnterAnimation scales the content in from zero. onCreateView
 * checks each required child by id and either builds the binding or throws naming the first
 * missing one, so startEnterAnimation may run only after the view exists. The pause, resume and
 * show overrides share wasPaused so that a dialog which went to the background is closed rather
 * than shown again. onDestroy stops the enter animation.
 */
package app.dialogs

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zoho.vault.R
import app.databinding.EmptyStateBinding
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import listeners.EnterAnimationListener
import app.callbacks2.ResponseCallback
import android.graphics.drawable.ColorDrawable
import androidx.viewbinding.ViewBindings

class AnimatedDialogFragment : DialogFragment() {
    var listener: ResponseCallback? = null
    val title = "title"
    val description = "description"
    val animator: ValueAnimator = ValueAnimator.ofFloat(1f, 1f, 1.6f, 1.2f)
    /**
     * Kept so onDestroy can stop the latest enter animation; null before startEnterAnimation runs
     * and after destroy.
     */
    private var enterAnimator: ValueAnimator? = null
    /**
     * Set by onPause, after which the next onResume dismisses; show clears it so a reused instance
     * survives its first resume.
     */
    var wasPaused = false
    /**
     * Assigned only in onCreateView when every required child is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EmptyStateBinding
    val handler = Handler(Looper.getMainLooper())
    /**
     * Acts only while attached to an activity that is not finishing, and uses the state-loss
     * variant so it does not throw once the activity has saved its state.
     */
    override fun dismiss() {
        if (activity != null) {
            if (!requireActivity().isFinishing) {
                dismissAllowingStateLoss()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_FullScreenDialog)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?,
    ): android.view.View? {
        val view = inflater.inflate(R.layout.empty_state_logo_layout, container, false)
        // Id of the child view that is checked next; reported if it is missing
        var missingId = 2131361919
        // Before each lookup missingId is set to the id about to be checked, so the throw below
        // names the first absent child; with the flipper missing, for example, it still holds
        // 2131362593 at the throw.
        val contentLayout = ViewBindings.findChildViewById(view, 2131361919) as LinearLayoutCompat?
        if (contentLayout != null) {
            missingId = 2131362224
            val childView = ViewBindings.findChildViewById<android.view.View>(view, 2131362224)
            if (childView != null) {
                missingId = 2131362226
                val frameLayout = ViewBindings.findChildViewById(view, 2131362226) as FrameLayout?
                if (frameLayout != null) {
                    missingId = 2131362593
                    val flipper = ViewBindings.findChildViewById(view, 2131362593) as ViewFlipper?
                    if (flipper != null) {
                        missingId = 2131363630
                        val firstTextView = ViewBindings.findChildViewById(view, 2131363630) as AppCompatTextView?
                        if (firstTextView != null) {
                            missingId = 2131363631
                            val secondTextView = ViewBindings.findChildViewById(view, 2131363631) as AppCompatTextView?
                            if (secondTextView != null) {
                                binding = EmptyStateBinding(
                                    view as LinearLayout,
                                    contentLayout,
                                    childView,
                                    frameLayout,
                                    flipper,
                                    firstTextView,
                                    secondTextView,
                                    4
                                )
                                flipper.startFlipping()
                                dialog?.setContentView(R.layout.empty_state_logo_layout)
                                dialog?.window?.let {
                                    it.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                                }
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onDestroy() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        animator.removeAllListeners()
        // Listeners are removed before cancel because cancel notifies listeners of the cancel and
        // end, which would otherwise run EnterAnimationListener against a fragment being
        // destroyed.
        enterAnimator?.let {
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            it.cancel()
        }
        enterAnimator = null
        super.onDestroy()
    }

    override fun onPause() {
        wasPaused = true
        handler.removeCallbacksAndMessages(null)
        animator.removeAllListeners()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            dismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Does not call super.onSaveInstanceState(outState)
    }
    /**
     * Call only after onCreateView, since it reads binding. It scales the root from 0 through 0.2
     * to 1 over 1000 ms after a 100 ms delay; the three values sit at fractions 0, 0.5 and 1, so
     * scale is 0.2 at halfway interpolated progress and the remaining 0.8 follows in the second
     * half.
     */
    fun startEnterAnimation(listener: ResponseCallback) {
        this@AnimatedDialogFragment.listener = listener
        binding.imageView.visibility = android.view.View.GONE
        val contentView = binding.rootView as LinearLayoutCompat
        enterAnimator = ValueAnimator.ofFloat(0f, 0.2f, 1f).apply {
            removeAllUpdateListeners()
            duration = 1000L
            startDelay = 100L
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener(ScaleAnimatorUpdateListener(contentView, 0))
            addListener(EnterAnimationListener(this@AnimatedDialogFragment, contentView))
            start()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any DialogFragment already under this tag is dismissed first, so the new instance takes
        // its place.
        val existing = manager.findFragmentByTag(tag)
        if (existing is DialogFragment) {
            existing.dismissAllowingStateLoss()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // The state-loss commit does not throw if the host already saved its state, and the add
        // takes effect later rather than at once.
        ft.commitAllowingStateLoss()
        wasPaused = false
    }
}
