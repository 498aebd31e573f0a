/*
 * Shows a success state: a Lottie animation whose title and message fade in on resume and are
 * hidden on pause. onCreateView inflates the layout, checks the required children one by one and
 * builds the binding. onPause and onResume rely on that binding, so they depend on onCreateView
 * having run. The success animation and its image folder are set once at creation, and onResume
 * then plays or resumes it.
 */
package app.oauth

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.auth.flow.FadeOutTimer
import app.databinding.LottieStateBinding
import com.airbnb.lottie.LottieAnimationView
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R

class LottieLayoutFragment : Fragment() {
    /**
     * Set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LottieStateBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreate(savedInstanceState)
        val id: View = inflater.inflate(R.layout.lottie_success_state, container, false)
        // The id of the required child being looked up, reported if it is missing.
        var missingViewId = R.id.lottie_state_layout
        // Before each lookup, its id is stored in missingViewId, so when a lookup returns null the
        // error names that view.
        val id2 = id.findViewById<RelativeLayout>(R.id.lottie_state_layout)
        if (id2 != null) {
            missingViewId = R.id.lottieAnimationView
            val id3 = id.findViewById<LottieAnimationView>(R.id.lottieAnimationView)
            if (id3 != null) {
                missingViewId = R.id.lottie_anim_bg
                val id4 = id.findViewById<RelativeLayout>(R.id.lottie_anim_bg)
                if (id4 != null) {
                    missingViewId = R.id.loading_layout
                    val id5 = id.findViewById<LinearLayout>(R.id.loading_layout)
                    if (id5 != null) {
                        missingViewId = R.id.lottie_message
                        val id6 = id.findViewById<AppCompatTextView>(R.id.lottie_message)
                        if (id6 != null) {
                            missingViewId = R.id.lottie_title
                            val id7 = id.findViewById<AppCompatTextView>(R.id.lottie_title)
                            if (id7 != null) {
                            // The binding is built only when all six lookups succeed, and the
                            // animation is configured right after.
                            binding = LottieStateBinding((id as RelativeLayout), id3, id6, id7, 2)
                                id3.setAnimation(R.raw.success_checked)
                                id3.setImageAssetsFolder("lottie_images")
                                id3.addOnLayoutChangeListener(LayoutChangeListener(id3, 0))
                                return binding.rootView
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; getResourceName turns the recorded id into its resource
        // name for the message.
        val missingId = id.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    override fun onPause() {
        super.onPause()
        // The texts are hidden and the animation paused so that onResume can show them and fade
        // them in again.
        binding.lottieMessage.visibility = View.GONE
        binding.lottieTitle.visibility = View.GONE
        binding.lottieAnimationView.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        val lottieMessage = binding.lottieMessage
        val lottieTitle = binding.lottieTitle
        val getApplicationContext: Context = LannoVoApplication.getAppContext()
        val loadAnimation = AnimationUtils.loadAnimation(getApplicationContext, R.anim.anim_turn_on)
        lottieMessage.visibility = View.VISIBLE
        lottieTitle.visibility = View.VISIBLE
        lottieMessage.startAnimation(loadAnimation)
        lottieTitle.startAnimation(loadAnimation)
        // One loaded animation object drives both texts; FadeOutTimer is then given the same two
        // views.
        FadeOutTimer(lottieMessage, lottieTitle).start()
        // A repeat count of 1 plays the animation once and then repeats it once, two runs in all.
        binding.lottieAnimationView.setRepeatCount(1)
        // A still-running animation is resumed rather than restarted; otherwise playAnimation
        // starts it from the beginning.
        if (binding.lottieAnimationView.isAnimating) {
            binding.lottieAnimationView.resumeAnimation()
        } else {
            binding.lottieAnimationView.playAnimation()
        }
    }
}
