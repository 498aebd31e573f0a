/*
 * Shows a welcome screen whose titles, descriptions, illustration, button text and location block
 * come from a scorecard config held in an activity-scoped SecurityScoreViewModel. The button to
 * view the score appears once score data reports success. onCreateView inflates the layout, checks
 * that each required child exists and wraps them in a binding. onViewCreated asks the view model
 * to load the config, then observes config and score data to drive bindWelcomeConfig and
 * handleScoreData. The binding exists only between onCreateView and onDestroyView, so every view
 * access must happen in that window.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.zoho.accounts.lannovo.R
import databinding.ScoreWelcomeBinding

class ScoreWelcomePage : Fragment() {

    private var _binding: ScoreWelcomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; bindWelcomeConfig reads _binding
     * directly so it can return quietly instead.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.score_welcome, container, false)

        // Looks up required children in layout order; the first missing one aborts inflation
        fun <T : View> requireChild(id: Int): T =
            root.findViewById<T>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(id)}"
            )

        // The description, location_icon and cta_container views are checked for presence only;
        // they are not passed to the binding.
        requireChild<AppCompatTextView>(R.id.description)
        val description1 = requireChild<AppCompatTextView>(R.id.description1)
        val description2 = requireChild<AppCompatTextView>(R.id.description2)
        val backButton = requireChild<AppCompatImageView>(R.id.back_button)
        val locationTitle1 = requireChild<AppCompatTextView>(R.id.location_title_1)
        val locationTitle2 = requireChild<AppCompatTextView>(R.id.location_title_2)
        val locationLandmark = requireChild<AppCompatTextView>(R.id.location_landmark)
        val viewScoreButton = requireChild<AppCompatButton>(R.id.view_score_button)
        requireChild<AppCompatImageView>(R.id.location_icon)
        val locationContainer = requireChild<LinearLayout>(R.id.location_container)
        requireChild<LinearLayout>(R.id.cta_container)
        val loadingBar = requireChild<ProgressBar>(R.id.loading_bar)
        val illustration = requireChild<AppCompatImageView>(R.id.illustration)
        val title1 = requireChild<AppCompatTextView>(R.id.title1)
        val title2 = requireChild<AppCompatTextView>(R.id.title2)

        // The cast fails with ClassCastException unless the layout root is a ConstraintLayout, and
        // the argument order must match the binding constructor's parameters.
        _binding = ScoreWelcomeBinding(
            root as ConstraintLayout,
            description1,
            description2,
            backButton,
            locationTitle1,
            locationTitle2,
            locationLandmark,
            viewScoreButton,
            locationContainer,
            loadingBar,
            illustration,
            title1,
            title2
        )

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is scoped to the host activity, so config and score data set by other
        // screens of that activity are observed here as well.
        val viewModel: SecurityScoreViewModel by activityViewModels()
        // This runs on every view creation, so returning from the back stack requests the config
        // again.
        viewModel.getScoreCardConfig(requireContext())

        viewModel.scoreCardConfig.observe(viewLifecycleOwner) { config ->
            bindWelcomeConfig(config)
        }

        viewModel.scoreListData.observe(viewLifecycleOwner) { data ->
            handleScoreData(data)
        }

        binding.backButton.setOnClickListener {
            onBackClicked()
        }

        binding.viewScoreButton.setOnClickListener {
            onViewScoreClicked(viewModel)
        }
    }


    private fun bindWelcomeConfig(config: ZoholicsCountryConfig?) {
        // A null config leaves every view at its layout default.
        config ?: return
        val binding = this._binding ?: return

        // When welcomeScreen is null every value here is null, so all texts keep their defaults,
        // but the location container is still hidden by the else branch below.
        val title1 = config.welcomeScreen?.welcomeTitle1
        val title2 = config.welcomeScreen?.welcomeTitle2
        val iconUrl = config.welcomeScreen?.illustrationUrl
        val showIcon = config.welcomeScreen?.canShowIllustration
        val desc1 = config.welcomeScreen?.description1
        val desc2 = config.welcomeScreen?.description2
        val ctaTitle = config.welcomeScreen?.viewScoreCtaTitle
        val locationTitle1 = config.welcomeScreen?.locationTitle1
        val locationTitle2 = config.welcomeScreen?.locationTitle2
        val showLocationIcon = config.welcomeScreen?.canShowLocationIcon
        val landmark = config.welcomeScreen?.locationLandmark

        title1?.let { binding.title1.text = it }
        title2?.let { binding.title2.text = it }

        // If showIcon is true but the URL is null or empty, neither branch runs and the
        // illustration keeps its current visibility; only an explicit false hides it.
        if (showIcon == true && !iconUrl.isNullOrEmpty()) {
            binding.illustration.visibility = View.VISIBLE
            Glide.with(requireContext())
                .load(iconUrl)
                .placeholder(R.drawable.notfound)
                .error(R.drawable.notfound)
                .into(binding.illustration)
        } else if (showIcon == false) {
            binding.illustration.visibility = View.GONE
        }

        desc1?.let { binding.description1.text = it }
        desc2?.let { binding.description2.text = it }
        ctaTitle?.let { binding.viewScoreButton.text = it }
        locationTitle1?.let { binding.locationTitle1.text = it }
        locationTitle2?.let { binding.locationTitle2.text = it }

        // Unlike the illustration, a null flag hides the location container here.
        if (showLocationIcon == true) binding.locationContainer.visibility = View.VISIBLE
        else binding.locationContainer.visibility = View.GONE

        landmark?.let { binding.locationLandmark.text = it }
    }

    private fun handleScoreData(data: ResponseData) {
        // The status must match "success" exactly. Any other status shows the loading bar again
        // but never hides the button, so a button shown earlier stays visible.
        if (data.status == "success") {
            binding.viewScoreButton.visibility = View.VISIBLE
            binding.loadingBar.visibility = View.GONE
        } else {
            binding.loadingBar.visibility = View.VISIBLE
        }
    }

    private fun onBackClicked() {
        // Going through the dispatcher lets any registered back callbacks handle the press before
        // the default back behaviour.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onViewScoreClicked(viewModel: SecurityScoreViewModel) {
        viewModel.openUserFragment()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws, so no view work may run until the next onCreateView.
        _binding = null
    }
}
