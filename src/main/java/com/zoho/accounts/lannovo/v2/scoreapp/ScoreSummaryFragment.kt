/*
 * Shows the user's and the organisation's scores from an activity-scoped SecurityScoreViewModel
 * and routes taps to the score detail screens. onCreateView inflates the binding. onViewCreated
 * then gets the view model, starts the two LiveData observers in bindData, reads the zuid argument
 * and wires the fixed buttons. The observers fill the score texts, colours, event images and the
 * call-to-action button whenever scoreList or scoreCardConfig emits. Every navigation replaces
 * R.id.main in the parent fragment manager, adds the step to the back stack and passes zuid,
 * show_user_summary and from flags in a Bundle.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.auth.flow.ImageLoadCallback
import app.databinding.ProfileHeaderBase
import auth.signin.SignInManager
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.zennonix.crash.ZennonixNonFatals
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

class ScoreSummaryFragment : Fragment() {

	/**
	 * Holds the inflated layout only between onCreateView and onDestroyView and is null outside
	 * that window, which is why every access uses ?.
	 */
	private var _binding: ProfileHeaderBase? = null
	/**
	 * Set in onViewCreated from the activity's ViewModelProvider, so any other fragment of the
	 * same activity that asks for SecurityScoreViewModel gets the same instance; it must be set
	 * before bindData runs.
	 */
	private lateinit var viewModel: SecurityScoreViewModel
	/**
	 * Read from the zuid argument in onViewCreated; click listeners read it only when tapped, so
	 * they see the assigned value even though some are registered before the assignment.
	 */
	private var zuid : String? = null

	@SuppressLint("SetTextI18n")
	private fun bindData() {
		viewModel.scoreList.observe(viewLifecycleOwner) {
			val zohoScoreResponse = it
			// The user and org sections are filled independently; a missing part leaves its views
			// as they were.
			if (zohoScoreResponse.user != null) {
				_binding?.tagView?.apply {
					text = "${zohoScoreResponse.user.score}%"
					// Colour bands are 60 and above green, 30 up to 60 yellow, below 30 red; for
					// example 75 gives green, 45 yellow and 29 red.
					setTextColor(
						if (zohoScoreResponse.user.score>=60) {
							ContextCompat.getColor(context, R.color.score_green)
						} else if (zohoScoreResponse.user.score>=30) {
							ContextCompat.getColor(context, R.color.score_yellow)
						} else {
							ContextCompat.getColor(context, R.color.score_red)
						}
					)
				}
				val secPointString = getString(
					R.string.orgscored,
					"${zohoScoreResponse.user.achievedPoints}/${zohoScoreResponse.user.totalPoints}"
				)

				// Finds the points fraction inside the formatted string so only that part is
				// bolded; with achievedPoints 12 and totalPoints 20 the fraction is "12/20" and
				// boldend is boldstart plus 5.
				val boldstart: Int = secPointString.indexOf(
					"${zohoScoreResponse.user.achievedPoints}/${zohoScoreResponse.user.totalPoints}"
				)

				val boldend =
					boldstart + "${zohoScoreResponse.user.achievedPoints}/${zohoScoreResponse.user.totalPoints}".length

				val spannable = SpannableString(secPointString)

				spannable.setSpan(
					StyleSpan(Typeface.BOLD),
					boldstart,
					boldend,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
				)

				_binding?.dateView?.text = spannable // how much points

			}

			if (zohoScoreResponse.org!=null) {
				// The org section mirrors the user section: it writes the display name, the
				// percentage coloured with the same 60/30 bands and the bolded points fraction
				// into the org views.
				_binding?.phoneView?.text = zohoScoreResponse.org?.orgDisplayName
				_binding?.addressView?.apply {
					text = "${zohoScoreResponse.org?.score}%"
					setTextColor(
						if (zohoScoreResponse.org.score>=60) {
							ContextCompat.getColor(this.context, R.color.score_green)
						} else if (zohoScoreResponse.org.score>=30) {
							ContextCompat.getColor(this.context, R.color.score_yellow)
						} else {
							ContextCompat.getColor(this.context, R.color.score_red)
						}
					)
				}


				val secPointString = getString(
					R.string.orgscored,
					"${zohoScoreResponse.org.achievedPoints}/${zohoScoreResponse.org.totalPoints}"
				)

				val boldstart: Int = secPointString.indexOf(
					"${zohoScoreResponse.org.achievedPoints}/${zohoScoreResponse.org.totalPoints}"
				)

				val boldend =
					boldstart + "${zohoScoreResponse.org.achievedPoints}/${zohoScoreResponse.org.totalPoints}".length

				val spannable = SpannableString(secPointString)

				spannable.setSpan(
					StyleSpan(Typeface.BOLD),
					boldstart,
					boldend,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
				)

				_binding?.companyView?.text = spannable // how much points

				// The as-of line uses the response-level lastPopulatedTime but is only updated
				// when org is present; "-" marks a missing time and hides the line with GONE.
				val asonDate = getLastPopulatedTime(zohoScoreResponse.lastPopulatedTime)
				if (asonDate != "-") {
					_binding?.emailView?.apply {
						visibility = View.VISIBLE
					}
					_binding?.emailView?.apply {
						text = "As of $asonDate"
					}
				} else {
					_binding?.emailView?.apply {
						visibility = View.GONE
					}
				}
			}

			// nameView, whose click schedules an org score refresh, is shown only when the
			// response carries an org.
			if (zohoScoreResponse.org!=null) {
				_binding?.nameView?.visibility = View.VISIBLE
			} else {
				_binding?.nameView?.visibility = View.GONE
			}

		}

		viewModel.scoreCardConfig.observe(viewLifecycleOwner) {
			// A null config skips this whole block and leaves button text, images and CTA
			// visibility unchanged; the editButton listener below is still installed.
			if (it != null) {

				val ctaTitle = it.scoreScreen?.boostScoreCtaTitle
				val countryLogo = it.scoreScreen?.eventCountryUrl
				if (ctaTitle!=null) {
					// firstView is cast to Button, and its title is replaced only when the config
					// provides one, so otherwise the layout text stays.
					_binding?.menuRef?.firstView?.let { button ->
						button as Button
						button.text = ctaTitle
					}
				}
				var canShow = false
				if (it.scoreScreen?.canShowCountryIcon == true) {
					canShow = true
				}
				// Both the flag and a non-null URL are needed; when either is missing, coverView's
				// visibility is not touched here.
				if (canShow && countryLogo!=null) {
					_binding?.coverView?.visibility = View.VISIBLE
					(Glide.with(requireContext()).load(countryLogo)).into(_binding?.coverView!!)
				}

				// Unlike coverView, badgeView turns INVISIBLE when the flag is off, keeping its
				// space in the layout; with the flag on but no URL it becomes visible without a
				// loaded image.
				if (it.scoreScreen?.canShowEventLogo==true) {
					_binding?.badgeView?.visibility = View.VISIBLE
					if (!it.scoreScreen?.eventLogoUrl.isNullOrEmpty()) {
						(Glide.with(requireContext()).load(it.scoreScreen?.eventLogoUrl)).into(_binding?.badgeView!!)
					}
				} else {
					_binding?.badgeView?.visibility = View.INVISIBLE
				}

				// With the boost CTA enabled, the button opens ScoreLandingPage with from_improve
				// set and secondView is shown; otherwise secondView is INVISIBLE and no click
				// listener is set here.
				if (it?.scoreScreen?.canShowBoostScoreCta==true) {
					_binding?.menuRef?.firstView?.let { button ->
						button as Button
						button.setOnClickListener {
							// Analytics failures are caught and recorded as a non-fatal, so the
							// navigation that follows still runs.
							try {
								AnalyticsEventLogger.trackEventAndGroup("BOOST_CLICKED-SECURITY_SCORE", null)
								AnalyticsLogger.logEventProtocol("BOOST_CLICKED-SECURITY_SCORE")
							} catch (e: Exception) {
								ZennonixNonFatals.recordNonFatal(e, null)
								e.printStackTrace()
								AnalyticsLogger.logError("kotlin.Unit", e.message)
							}
							val landingPageFragment = ScoreLandingPage()
							val bundle = Bundle()
							bundle.putBoolean("from_improve",true)
							landingPageFragment.arguments = bundle
							parentFragmentManager.commit {
								replace(R.id.main, landingPageFragment)
								addToBackStack(null)
							}
						}
					}
					_binding?.menuRef?.secondView?.let { ll ->
						ll as FrameLayout
						ll.visibility = View.VISIBLE
					}
				} else {
					_binding?.menuRef?.secondView?.let { ll ->
						ll as FrameLayout
						ll.visibility = View.INVISIBLE
					}
				}
			}

			// Installed again on each config emission and captures that emission as it, so the
			// latest config picks the target: an enabled boost CTA leads to ScoreLandingPage, and
			// anything else, including a null config, leads to ScorecardFragment with from set to
			// 1.
			_binding?.editButton?.setOnClickListener { _ ->
				try {
					AnalyticsEventLogger.trackEventAndGroup("ORG_INSIGHTS_CLICKED-SECURITY_SCORE", null)
					AnalyticsLogger.logEventProtocol("ORG_INSIGHTS_CLICKED-SECURITY_SCORE")
				} catch (e: Exception) {
					ZennonixNonFatals.recordNonFatal(e, null)
					e.printStackTrace()
					AnalyticsLogger.logError("kotlin.Unit", e.message)
				}
				val seeInsight = it?.scoreScreen?.canShowBoostScoreCta==true
				if (seeInsight) {
					val landingPageFragment = ScoreLandingPage()
					val bundle = Bundle()
					bundle.putBoolean("from_improve",true)
					bundle.putBoolean("show_user_summary",false)
					landingPageFragment.arguments = bundle
					parentFragmentManager.commit {
						replace(R.id.main, landingPageFragment)
						addToBackStack(null)
					}
				} else {
					val scorePageFragment = ScorecardFragment()
					val bundle = Bundle()
					bundle.putString("zuid",zuid)
					bundle.putBoolean("show_user_summary",false)
					bundle.putInt("from",1)
					scorePageFragment.arguments = bundle
					parentFragmentManager.commit {
						replace(R.id.main, scorePageFragment)
						addToBackStack(null)
					}
				}
			}
		}
	}

	/**
	 * Renders epoch milliseconds as day, full English month name and year in the device's default
	 * zone, for example 0 gives "1 January 1970" in UTC; API 26 and up use java.time, older
	 * versions use SimpleDateFormat with the same pattern.
	 */
	fun formatTimestampToDate(timestamp: Long): String {
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val instant = Instant.ofEpochMilli(timestamp)
			val zonedDateTime = instant.atZone(ZoneId.systemDefault())
			zonedDateTime.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH))
		} else {
			val date = Date(timestamp)
			val formatter = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH)
			formatter.format(date)
		}
	}

	/**
	 * Returns "-" for a null time, which bindData treats as no date to show.
	 */
	fun getLastPopulatedTime(lastPopulatedTime: Long?): String {
		return if (lastPopulatedTime!=null) formatTimestampToDate(lastPopulatedTime) else "-"
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// attachToParent is false because the fragment manager attaches the returned root itself.
		_binding = ProfileHeaderBase.inflate(inflater, container, false)
		return _binding?.root!!

	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the view reference so the fragment stops holding the destroyed view; the observers
		// are tied to viewLifecycleOwner, so they deliver nothing more to it.
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		viewModel = ViewModelProvider(requireActivity())[SecurityScoreViewModel::class.java]
		// bindData needs viewModel assigned first; running it before the zuid assignment works
		// because nothing in it reads zuid until a tap.
		bindData()
		zuid = arguments?.getString("zuid")

		zuid?.let {
			// The user record is looked up and pushed into the data binding only when a zuid
			// argument exists; executePendingBindings applies it at once instead of waiting for
			// the next frame.
			_binding?.viewModel = LannoVoDbHelper.findUserByZuid(it)
			_binding?.executePendingBindings()
		}

		// User insights open ScorecardFragment with show_user_summary true and from 0, unlike the
		// org route's false and 1.
		_binding?.shareButton?.setOnClickListener {
			it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
			try {
				AnalyticsEventLogger.trackEventAndGroup("USER_INSIGHTS_CLICKED-SECURITY_SCORE", null)
				AnalyticsLogger.logEventProtocol("USER_INSIGHTS_CLICKED-SECURITY_SCORE")
			} catch (e: Exception) {
				ZennonixNonFatals.recordNonFatal(e, null)
				e.printStackTrace()
				AnalyticsLogger.logError("kotlin.Unit", e.message)
			}
			val scorePageFragment = ScorecardFragment()
			val bundle = Bundle()
			bundle.putString("zuid", zuid)
			bundle.putBoolean("show_user_summary",true)
			bundle.putInt("from",0)
			scorePageFragment.arguments = bundle
			parentFragmentManager.commit {
				replace(R.id.main, scorePageFragment)
				addToBackStack(null)
			}
		}

		// Passes two ImageLoadCallback instances on photoView that differ only in the last
		// argument, 0 or 1; this.zuid!! requires the zuid argument to be present.
		_binding?.photoView?.let { photoView ->
			SignInManager.restoreSession(
				requireContext(),
				this.zuid!!,
				ImageLoadCallback(photoView, null, 0),
				ImageLoadCallback(photoView, null, 1)
			)

		}

		// Goes back through the activity's dispatcher, so any registered back callbacks run first.
		_binding?.avatarView?.setOnClickListener {
			requireActivity().onBackPressedDispatcher.onBackPressed()
		}

		// Asks the view model to schedule a new org score for the stored user; nothing is
		// scheduled if zuid is null or no user matches it.
		_binding?.nameView?.setOnClickListener {
			it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
			try {
				AnalyticsEventLogger.trackEventAndGroup("REFRESH_ORG_SCORE_CLICKED-SECURITY_SCORE", null)
				AnalyticsLogger.logEventProtocol("REFRESH_ORG_SCORE_CLICKED-SECURITY_SCORE")
			} catch (e: Exception) {
				ZennonixNonFatals.recordNonFatal(e, null)
				e.printStackTrace()
				AnalyticsLogger.logError("kotlin.Unit", e.message)
			}
			zuid?.let { it1 ->
				LannoVoDbHelper.findUserByZuid(it1)?.let { zohoUser ->
					viewModel.scheduleOrgScore(
						requireActivity(), zohoUser
					)
				}
			}
		}
	}



}
