/*
 * Shows a score landing screen driven by two LiveData streams from an activity-scoped
 * SecurityScoreViewModel. The score response toggles the boost arrow and the error view, and the
 * country config chooses the illustration, the location row and the texts. The binding exists only
 * between onCreateView and onDestroyView, so every later access goes through the nullable _binding
 * and is skipped once the view is gone. Tapping the boost arrow asks the shared view model to open
 * the user fragment, and back goes to the activity's dispatcher.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.zoho.accounts.lannovo.R
import app.databinding.ScoreLandingBinding

class ScoreLandingPage : Fragment() {

    /**
     * Holds the binding only while the view exists, and onDestroyView clears it so the fragment
     * does not keep a destroyed view tree.
     */
    private var _binding: ScoreLandingBinding? = null

    /**
     * Scoped to the host activity, so the same instance and its data are shared across the
     * activity's fragments.
     */
    private val viewModel: SecurityScoreViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScoreLandingBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments and a missing key both give false.
        val navigateImproveScreen = arguments?.getBoolean("from_improve") == true

        viewModel.scoreListData.observe(viewLifecycleOwner) { response ->
            handleScoreResponse(
                navigateImproveScreen,
                response
            )
        }
        viewModel.scoreCardConfig.observe(viewLifecycleOwner) { response -> bindScoreCard(response) }

        _binding?.backButton?.setOnClickListener { handleBackPress() }
        _binding?.boostArrow?.setOnClickListener { onOpenUserClick() }
    }

    private fun handleBackPress() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun handleScoreResponse(
        navigateImproveScreen: Boolean,
        response: ResponseData
    ) {
        // Only the exact status "success" counts; any other value shows the error and leaves the
        // boost arrow as it was.
        val isSuccess = response.status == "success"

        if (isSuccess) {
            // For example, from_improve set to true hides the arrow, while an absent flag shows
            // it.
            _binding?.boostArrow?.visibility = if (navigateImproveScreen) View.GONE else View.VISIBLE
            _binding?.scoreError?.visibility = View.GONE
        } else {
            _binding?.scoreError?.visibility = View.VISIBLE
        }
    }

    private fun bindScoreCard(config: ZoholicsCountryConfig?) {
        // A null config leaves the current views untouched.
        config ?: return
        _binding?.let { binding ->
            val imageUrl = config.boostScreen?.illustrationUrl ?: ""

            // A null boostScreen or flag hides the image; with the flag on, an empty URL shows the
            // ghost-fill drawable without a Glide load.
            if (config.boostScreen?.canShowIllustration == true) {
                if (imageUrl.isNotEmpty()) {
                    Glide.with(binding.boostImage.context)
                        .load(imageUrl)
                        .placeholder(R.drawable.ic_boostscreen_ghostfill)
                        .error(R.drawable.ic_boostscreen_ghostfill)
                        .into(binding.boostImage)
                    binding.boostImage.visibility = View.VISIBLE
                } else {
                    binding.boostImage.setImageResource(R.drawable.ic_boostscreen_ghostfill)
                    binding.boostImage.visibility = View.VISIBLE
                }
            } else {
                binding.boostImage.visibility = View.GONE
            }

            if (config.boostScreen?.canShowLocationIcon == true) {
                binding.locationRoot.visibility = View.VISIBLE
            } else {
                binding.locationRoot.visibility = View.GONE
            }

            // Each text is replaced only when non-null and non-empty, otherwise the layout's
            // existing text stays.
            config.boostScreen?.boostScoreDescription?.takeIf { it.isNotEmpty() }?.let {
                binding.localeText.text = it
            }
            config.boostScreen?.locationLandmark?.takeIf { it.isNotEmpty() }?.let {
                binding.locationText.text = it
            }
            config.boostScreen?.welcomeTitle?.takeIf { it.isNotEmpty() }?.let {
                binding.boostTitleText.text = it
            }
            config.boostScreen?.welcomeTitle1?.takeIf { it.isNotEmpty() }?.let {
                binding.boostTitleDesc.text = it
            }
            config.boostScreen?.welcomeTitle2?.takeIf { it.isNotEmpty() }?.let {
                binding.techLocale.text = it
            }
        }
    }

    private fun onOpenUserClick() {
        // Resolves the same activity-scoped instance as viewModel.
        val vm: SecurityScoreViewModel by activityViewModels()
        vm.openUserFragment()
    }
}
