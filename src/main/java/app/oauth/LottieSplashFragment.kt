/*
 * Shows a loading splash state: a Lottie animation with a title and message that fade in on resume
 * and are hidden on pause. onCreateView inflates the layout, verifies each required child and
 * builds the binding. onPause and onResume then work only through that binding, so they depend on
 * onCreateView having run. Each resume loads the welcome animation and loops it until the fragment
 * is paused.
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

class LottieSplashFragment : Fragment() {
    /**
     * Assigned only in onCreateView; the lifecycle methods throw if it was never set.
     */
    lateinit var binding: LottieStateBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreate(savedInstanceState)
        val root = inflater.inflate(R.layout.lottie_state, container, false)
        // The id of the required child being looked up, reported if it is missing.
        var missingViewId = R.id.lottie_state_layout
        // Before each lookup, its id is stored in missingViewId, so a null result reports exactly
        // which view is absent.
        val id = root.findViewById<RelativeLayout>(R.id.lottie_state_layout)
        if (id != null) {
            missingViewId = R.id.lottieAnimationView
            val id2 = root.findViewById<LottieAnimationView>(R.id.lottieAnimationView)
            if (id2 != null) {
                missingViewId = R.id.lottie_anim_bg
                val id3 = root.findViewById<RelativeLayout>(R.id.lottie_anim_bg)
                if (id3 != null) {
                    missingViewId = R.id.loading_layout
                    val id4 = root.findViewById<LinearLayout>(R.id.loading_layout)
                    if (id4 != null) {
                        missingViewId = R.id.lottie_message
                        val id5 = root.findViewById<AppCompatTextView>(R.id.lottie_message)
                        if (id5 != null) {
                        missingViewId = R.id.lottie_title
                        val id6 = root.findViewById<AppCompatTextView>(R.id.lottie_title)
                            if (id6 != null) {
                            // All six views exist, so the binding is built and the root is
                            // returned as the fragment's view.
                            binding = LottieStateBinding((root as RelativeLayout), id2, id5, id6, 0)
                                return (root as RelativeLayout)
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; the recorded id is turned into a resource name for the
        // exception message.
        val missingId = root.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    override fun onPause() {
        super.onPause()
        // The texts are hidden and the looping animation paused, since it would otherwise keep
        // running.
        binding.lottieMessage.visibility = View.GONE
        binding.lottieTitle.visibility = View.GONE
        val lottieAnimationView = binding.lottieAnimationView
        lottieAnimationView.pauseAnimation()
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
        // The single loaded fade-in animation drives both texts, and FadeOutTimer receives the
        // same two views.
        FadeOutTimer(lottieMessage, lottieTitle).start()
        binding.lottieAnimationView.setAnimation(R.raw.welcome_loading)
        binding.lottieAnimationView.setImageAssetsFolder("lottie_images")
        // Lottie treats a repeat count of -1 as infinite, so the splash loops until onPause pauses
        // it.
        binding.lottieAnimationView.setRepeatCount(-1)
        binding.lottieAnimationView.playAnimation()
    }
}
