/*
 * Shows a frameless loading dialog that cannot be cancelled, with a flipping loader, and on
 * request turns it into a success screen before it closes itself. dismissWithSuccessUi hides the
 * flipper and starts a chain of steps. First the background scales in. When it ends, the circle
 * pops. When the circle ends, the title and the user's email appear and a 2000 ms delayed callback
 * is scheduled, which calls the listener's onSuccess and then dismisses. The view, listener and
 * session sit in lateinit fields, so dismissWithSuccessUi needs onCreateView to have run first,
 * and onDestroy tears down the animators and the pending callback.
 */
package com.zoho.accounts.lannovo.v2.utils.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

class LoadingDialogFragment : DialogFragment() {

    /**
     * The argument keys are instance properties, so the companion reads them through the new
     * instance; every instance holds the same strings.
     */
    private val TITLE = "title"
    private val DESCRIPTION = "description"

    private lateinit var ft: FragmentTransaction
    private lateinit var viewVal: View
    private lateinit var commonListener: CommonListener

    /**
     * Read only when the circle animation ends, to look up the user whose email is shown.
     */
    private lateinit var session:String


    companion object {
        fun newInstance(): LoadingDialogFragment = LoadingDialogFragment()


        /**
         * Title and description travel in the arguments bundle, so they survive the fragment being
         * re-created.
         */
        fun newInstance(title: String, description: String): LoadingDialogFragment {

            val fragment = LoadingDialogFragment()
            val bundle = Bundle()
            bundle.putString(fragment.TITLE, title)
            bundle.putString(fragment.DESCRIPTION, description)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.transparent_dialog)
        // Back presses and outside touches cannot close the dialog; it leaves only through
        // dismiss, normally the delayed one after the success animation.
        isCancelable = false
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // viewVal is assigned only here and is kept so the later animation callbacks can find the
        // flipper, background, circle and text views.
        viewVal = inflater.inflate(R.layout.fragment_loader, container, false )
        viewVal.findViewById<ViewFlipper>(R.id.flipperid).startFlipping()
        dialog?.setContentView(R.layout.fragment_loader)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog?.window?.attributes?.alpha = 0.85f
        return viewVal
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Committing with state loss allowed lets the dialog be shown even after the host has
        // saved its state, where a plain commit would throw.
        ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun dismiss() {
        // Every dismiss, including the delayed one, goes through here and so tolerates state that
        // is already saved.
        dismissAllowingStateLoss()
    }


    //shows the success animation, then notifies the listener and dismisses
    fun dismissWithSuccessUi(listener: CommonListener, sessionVal: String) {

        // The listener and session are stored before any animation starts, because the chained
        // callbacks read them later.
        this.commonListener = listener
        this.session = sessionVal
        viewVal.findViewById<ViewFlipper>(R.id.flipperid).visibility = View.GONE
        viewVal.findViewById<RelativeLayout>(R.id.anim_bg).also { topView ->
            animateBgView(topView)
        }
    }


    private fun animateBgView(view: View) {


        // The three values are evenly spaced keyframes, so the scale passes 0.2 at the halfway
        // fraction and reaches 1 at the end, about 1.1 s after start (100 ms delay plus 1000 ms).
        val anim_view = ValueAnimator.ofFloat(0f, 0.2f, 1f).also { bgAnimator = it }
        with(anim_view) {
            removeAllUpdateListeners()
            duration = 1000
            startDelay = 100
            interpolator = FastOutSlowInInterpolator()

            addUpdateListener {
                val value = it.animatedValue as Float
                view.scaleX = value
                view.scaleY = value
                view.invalidate()


            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator?) {
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(p0: Animator?) {
                    // The end of the background step starts the circle step.
                    viewVal.findViewById<FrameLayout>(R.id.circle_layout).visibility = View.VISIBLE
                    animateCircle(viewVal.findViewById(R.id.circle))
                }

                override fun onAnimationCancel(p0: Animator?) {}
                override fun onAnimationRepeat(p0: Animator?) {}

            })
            start()
        }


    }


    private fun animateCircle(view: View) {

        // The four values give keyframes at fractions 0, 1/3, 2/3 and 1, so the circle holds at
        // full size for the first third, peaks at 1.6 times and settles at 1.2.
        val anim_view = ValueAnimator.ofFloat(1f, 1f, 1.6f, 1.2f).also { circleAnimator = it }
        with(anim_view) {

            removeAllUpdateListeners()
            duration = 1000
            startDelay = 300
            interpolator = FastOutSlowInInterpolator()

            addUpdateListener {
                val value = it.animatedValue as Float
                view.scaleX = value
                view.scaleY = value
                view.invalidate()


            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator?) {}

                override fun onAnimationEnd(p0: Animator?) {
                    // Custom text is applied only when both title and description are non-empty;
                    // otherwise the layout's own text stays.
                    if (arguments?.getString(TITLE)!!.isNotEmpty() && arguments?.getString(DESCRIPTION)!!.isNotEmpty()) {
                        viewVal.findViewById<AppCompatTextView>(R.id.success_user_msg).text = arguments?.getString(DESCRIPTION)
                        viewVal.findViewById<AppCompatTextView>(R.id.success_user_msg_title).text = arguments?.getString(TITLE)
                    }
                    viewVal.findViewById<AppCompatTextView>(R.id.success_user_msg_title).visibility = View.VISIBLE
                    viewVal.findViewById<AppCompatTextView>(R.id.success_user_msg).visibility = View.VISIBLE

                    // This runs after the description is set, so the message line ends up showing
                    // the email of the user looked up by session.
                    viewVal.findViewById<AppCompatTextView>(R.id.success_user_msg).text = MyZohoUtil().getUser(session).emailId


                    delayDismiss()
                }

                override fun onAnimationCancel(p0: Animator?) {}
                override fun onAnimationRepeat(p0: Animator?) {}

            })
            start()
        }

    }

    /**
     * Kept in fields so onDestroy can reach whichever animators are running.
     */
    private var bgAnimator: ValueAnimator? = null
    private var circleAnimator: ValueAnimator? = null

    /**
     * Bound to the main looper, so the delayed dismiss runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    override fun onDestroy() {
        // Stops the running animations and drops the pending delayed dismiss so the listener and
        // dismiss never run on a destroyed fragment.
        bgAnimator?.removeAllListeners()
        // Listeners are removed first because cancel still reports the animation's end, which
        // would otherwise start the next step.
        bgAnimator?.cancel()
        circleAnimator?.removeAllListeners()
        circleAnimator?.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun delayDismiss() {


        // onSuccess runs before dismiss, 2000 ms after the text appears; from dismissWithSuccessUi
        // that is about 4.4 s in total (100+1000, then 300+1000, then 2000).
        handler.postDelayed(object : Runnable {
            override fun run() {
                commonListener.onSuccess()
                dismiss()

            }

        }, 2000);


    }

}
