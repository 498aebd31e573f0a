/*
 * Shows the user's security-score summary in an animated header. It reads the score and
 * country/event settings from the activity-scoped SecurityScoreViewModel and draws the score
 * percentage, the points fraction and the event images. Taps lead to ScorecardFragment or
 * ScoreLandingPage, ask the ViewModel to schedule an org score, or go back. onCreateView fills the
 * nullable binding and onDestroyView clears it, so every view access in between goes through
 * `_binding?`. The ViewModel must be obtained before any observer is attached.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.auth.flow.ImageLoadCallback
import app.databinding.BaseAnimatedHeaderBinding
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import auth.signin.SignInManager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.zennonix.crash.ZennonixNonFatals
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class UserSummaryFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so updates that arrive outside that
     * window do nothing.
     */
    private var _binding: BaseAnimatedHeaderBinding? = null

    /**
     * Set only when a "zuid" argument is present; while null, onRequestOrgScoreClicked does
     * nothing.
     */
    var currentUser: ZohoUser? = null
    private lateinit var viewModel: SecurityScoreViewModel
    private var zuid: String? = null
    private fun bindData() {
        val scoreObserver = viewModel.scoreList
        // Observing with viewLifecycleOwner stops delivery at onDestroyView; this needs viewModel
        // to be assigned first.
        scoreObserver.observe(viewLifecycleOwner) { onScorecardUpdated(it) }
    }

    private fun onScorecardUpdated(response: ScorecardResponse) {
        // Confetti is played only once, the first time the score reaches 60
        if ((response.user?.score ?: 0) >= 60 && !viewModel.hasShownConfetti) {
            showConfetti()
            // The flag lives on the activity-scoped ViewModel, so a fragment whose view is rebuilt
            // in the same activity does not replay the confetti.
            viewModel.hasShownConfetti = true
        }
        response.user?.let { user ->
            _binding?.animLayoutThirdMsg?.let { footer ->
                footer.text = "${user.score}%"
                // Bands are inclusive at their lower edge: 75 and 60 get the primary colour, 45
                // and 30 moderate, 29 critical.
                when {
                    user.score >= 60 -> footer.setTextColor(
                        ContextCompat.getColor(footer.context, R.color.z_text_primary)
                    )
                    user.score >= 30 -> footer.setTextColor(
                        ContextCompat.getColor(footer.context, R.color.z_other_moderate)
                    )
                    else -> footer.setTextColor(
                        ContextCompat.getColor(footer.context, R.color.z_alert_critical)
                    )
                }
            }
            val text = getString(R.string.apps_secured, "${user.achievedPoints}/${user.totalPoints}")
            // The bold range is found by searching the formatted string for the same fraction
            // text, e.g. "7/10" at the start of the string gives start 0 and end 4.
            val boldStart = text.indexOf("${user.achievedPoints}/${user.totalPoints}")
            val boldEnd = boldStart + "${user.achievedPoints}/${user.totalPoints}".length
            val spannableString = SpannableString(text)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            _binding?.animLayoutTime?.text = spannableString
        }
        // The title is visible only when orgDataPopulated is explicitly false; true or null hides
        // it.
        response.orgDataPopulated?.let {
            _binding?.animLayoutTitle?.visibility = if (it) View.GONE else View.VISIBLE
        } ?: run {
            _binding?.animLayoutTitle?.visibility = View.GONE
        }
    }

    private fun onInsightsClicked(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        // Logging failures are caught and reported so the navigation below still runs.
        try {
            AnalyticsEventLogger.trackEventAndGroup("USER_INSIGHTS_CLICKED-SECURITY_SCORE",null)
            AnalyticsLogger.logEventProtocol("USER_INSIGHTS_CLICKED-SECURITY_SCORE")
        } catch (e:Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
        val scorecardFragment = ScorecardFragment().apply {
            arguments = Bundle().apply {
                putString("zuid", zuid)
                putBoolean("show_user_summary", true)
                putInt("from", 0)
            }
        }
        // Replacing the list_view container and adding to the back stack lets Back return to this
        // summary.
        parentFragmentManager.beginTransaction().apply {
            replace(R.id.list_view, scorecardFragment)
            addToBackStack(null)
            commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                               savedInstanceState: Bundle?): View {
        _binding = BaseAnimatedHeaderBinding.inflate(inflater, container, false)

        // Non-null because it was assigned on the previous line.
        return _binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null // Avoid memory leaks
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so this fragment shares score state and the confetti flag with
        // other fragments of the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(SecurityScoreViewModel::class.java)
        bindData()
        // Read after bindData has started observing, but the score callback does not use zuid.
        zuid = arguments?.getString("zuid")
        zuid?.let {
            // The user record supplies the data-binding variable; executePendingBindings applies
            // it at once instead of on the next frame.
            currentUser = LannoVoDbHelper.findUserByZuid(it)
            _binding?.let { binding ->
                binding.viewModel = currentUser
                binding.executePendingBindings()
            }
        }

        _binding?.let { binding ->
            binding.animLayoutTitle.setOnClickListener { onRequestOrgScoreClicked(it) }
        }

        _binding?.lottieRoundedImageView?.let { imageView ->
            val context = requireContext()
            // Requires the "zuid" argument whenever the image view exists; without it `!!` throws
            // NullPointerException.
            val zuid = this.zuid!!
            val firstImageCallback = ImageLoadCallback(imageView, null, 0)
            val secondImageCallback = ImageLoadCallback(imageView, null, 1)
            // Two callbacks aimed at the same image view, told apart only by their last argument
            // (0 and 1).
            SignInManager.restoreSession(context, zuid,firstImageCallback, secondImageCallback)

        }
        // Called on every config change, including an initial null value, which hides the country
        // icon and the event logo.
        viewModel.scoreCardConfig.observe(viewLifecycleOwner, this::onCountryConfigChanged)
        _binding?.let { binding ->
            binding.animLayoutActionBtn.setOnClickListener(::onInsightsClicked)
            binding.animLayoutImage.setOnClickListener(::handleBackClick)
        }
    }

    private fun onRequestOrgScoreClicked(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        // Without a loaded user, the tap gives haptic feedback but logs nothing and schedules
        // nothing.
        currentUser?.let { user ->
            try {
                AnalyticsEventLogger.trackEventAndGroup("REQUEST_ORG_SCORE_CLICKED-SECURITY_SCORE", null)
                AnalyticsLogger.logEventProtocol("REQUEST_ORG_SCORE_CLICKED-SECURITY_SCORE")
            } catch (e: Exception) {
                ZennonixNonFatals.a(e, null)
                e.printStackTrace()
                AnalyticsLogger.logError("kotlin.Unit", e.message)
            }
            viewModel.scheduleOrgScore(requireActivity(), user)
        }
    }
    private fun onCountryConfigChanged(it: ZoholicsCountryConfig?) {
        _binding?.let { binding ->
            val countryUrl = it?.scoreScreen?.eventCountryUrl
            // When the flag is true but the URL is null, the icon's visibility is left as it was.
            if(it?.scoreScreen?.canShowCountryIcon == true) {
                countryUrl?.let { url ->
                    binding.animLayoutSecondImage.visibility = View.VISIBLE
                    Glide.with(requireContext()).load(url).into(binding.animLayoutSecondImage)
                }
            } else {
                binding.animLayoutSecondImage.visibility = View.GONE
            }

            val canShowEventLogo = it?.scoreScreen?.canShowEventLogo
            val logoUrl = it?.scoreScreen?.eventLogoUrl
            // The logo slot is shown even with an empty URL, and INVISIBLE (not GONE) keeps its
            // space in the layout when disabled.
            if(canShowEventLogo == true) {
                binding.animLayoutFirstImage.visibility = View.VISIBLE
                if (!logoUrl.isNullOrEmpty()) {
                    Glide.with(requireContext()).load(logoUrl).into(binding.animLayoutFirstImage)
                }
            } else {
                binding.animLayoutFirstImage.visibility = View.INVISIBLE
            }
        }

        // Reads the LiveData's current value rather than the parameter; when called from the
        // observer both normally match.
        viewModel.scoreCardConfig.value?.let {
            if(it.scoreScreen?.canShowBoostScoreCta == true) {
                _binding?.let { binding ->
                    binding.bindingDeleg.let {
                        (it.secondView as View).visibility = View.VISIBLE
                        (it.firstView as View).setOnClickListener(::onBoostClicked)
                    }
                }
            }else {
                _binding?.let { binding ->
                    binding.bindingDeleg.let {
                        (it.secondView as View).visibility = View.INVISIBLE

                    }
                }

            }
        } ?: run {
            _binding?.let { binding ->
                binding.bindingDeleg.let {
                    (it.secondView as View).visibility = View.INVISIBLE
                }
            }
        }
    }


    /**
     * Unlike the other tap handlers, this one gives no haptic feedback.
     */
    private fun onBoostClicked(view: View) {
        try {
            AnalyticsEventLogger.trackEventAndGroup("BOOST_CLICKED-SECURITY_SCORE",null)
            AnalyticsLogger.logEventProtocol("BOOST_CLICKED-SECURITY_SCORE")
        } catch (e:Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
        // "from_improve" tells ScoreLandingPage how it was opened; it goes onto the same container
        // and back stack as the insights screen.
        val scoreLandingPage = ScoreLandingPage().apply {
            arguments = Bundle().apply {
                putBoolean("from_improve", true)
            }
        }
        parentFragmentManager.beginTransaction().apply {
            replace(R.id.list_view, scoreLandingPage)
            addToBackStack(null)
            commit()
        }
    }


    private fun handleBackClick(view: View) {
        // Goes through the dispatcher so registered back callbacks run before the default back
        // handling.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    fun showConfetti() {
        val animationView = _binding?.animLayoutAnimationView
        animationView?.visibility = View.VISIBLE
        animationView?.playAnimation()
        // The view reference is captured now, so the hide runs after 2000 ms even if _binding has
        // been cleared by then.
        Handler(Looper.getMainLooper()).postDelayed({ hideConfettiView(animationView) }, 2000)
    }

    private fun hideConfettiView(confettoView: LottieAnimationView?) {
        confettoView?.cancelAnimation()
        // GONE, not INVISIBLE, so the animation view takes no space once it is finished.
        confettoView?.visibility = View.GONE
    }

}
