/*
 * Shows a security score screen: an overall percentage and point ratio, one tab per scoring
 * parameter, and the selected tab's score items in a RecyclerView. Data comes from an
 * activity-scoped SecurityScoreViewModel. The scoreList observer picks the user or org ScoreEntity
 * according to the "from" argument and hands it to setupTabs, which fills the header and posts the
 * tab-strip build to onTabsReady. Selecting a tab calls loadItemsForTab, which submits that tab's
 * scores to the adapter. The "zuid" and "show_user_summary" arguments choose between a stored
 * user's profile header and the organisation header, and scoreCardConfig decides whether the boost
 * pop-up appears.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import app.auth.flow.ImageLoadCallback
import databinding.ScoreCardLayoutBinding
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper
import auth.signin.SignInManager
import zennonix.feedback.AppShareHelper
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import com.zoho.zennonix.crash.ZennonixNonFatals
import camera.preview.DelayedFocusRunnable

class ScorecardFragment : Fragment() {
    private var _binding: ScoreCardLayoutBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws,
     * so callbacks that touch views must be tied to viewLifecycleOwner.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: ScoreAdapter
    private lateinit var viewModel: SecurityScoreViewModel
    private var zuid: String? = null
    private var userDataSummary:Boolean? =null
    /**
     * Chooses which half of the score response is shown: true means list.user, false means
     * list.org.
     */
    private var isFromUser: Boolean = true


    /**
     * Builds one tab's custom view; the header text reads "achieved/total", so 3 of 5 points shows
     * "3/5".
     */
    private fun createTabView(tabItem: Tab): View {
        val tabView = layoutInflater.inflate(R.layout.item_mfa_tab, null)

        val mfaIcon = tabView.findViewById<ImageView>(R.id.mfaIcon)
        val mfaName = tabView.findViewById<TextView>(R.id.mfaName)
        val mfaPercentage = tabView.findViewById<TextView>(R.id.mfaPercentage)

        mfaIcon.setImageResource(getIconForParam(tabItem.paramName))
        mfaName.text = tabItem.paramName
        mfaPercentage.text = "${tabItem.achievedPoints}/${tabItem.totalPoints}"

        return tabView
    }
    /**
     * Any name other than "Accounts" or "Bonus", including null, falls back to the security icon.
     */
    private fun getIconForParam(paramName: String?): Int = when (paramName) {
        "MFA" -> R.drawable.nav_security
        "Accounts" -> R.drawable.accounts_oa
        "Bonus" -> R.drawable.ic_bonus_add_on
        else -> R.drawable.nav_security
    }





    /**
     * getOrNull turns an out-of-range position into an empty list instead of an exception.
     * Positions match the list indexes because tabs are added in the same order as the list passed
     * in.
     */
    private fun loadItemsForTab(tabData: List<Tab>, position: Int) {
        val selectedTab = tabData.getOrNull(position)
        val scores = selectedTab?.scores ?: emptyList()
        adapter.submitList(scores)
    }

    /**
     * Because it is bound to viewLifecycleOwner, a value already held by the shared view model is
     * delivered once the view starts, and setupTabs runs again on every later emission.
     */
    private fun observe() {
        viewModel.scoreList.observe(viewLifecycleOwner) { list ->
            setupTabs(if (!isFromUser) list.org else list.user)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScoreCardLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so scoreList and scoreCardConfig may already hold values loaded
        // by another screen of the same activity.
        viewModel = ViewModelProvider(requireActivity())[SecurityScoreViewModel::class.java]

        zuid = arguments?.getString("zuid")
        userDataSummary = arguments?.getBoolean("show_user_summary")
        val user = if (zuid != null) {
            val foundUser = LannoVoDBHandler.getUser(zuid!!)
            binding.executePendingBindings()
            foundUser
        } else null

        // Retrieve `from` value and determine user or org
        isFromUser = arguments?.getInt("from") == 0

        adapter = ScoreAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        observe()
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        val boostInsightsSeen = binding.overallDetailsContainer
        // The flag is read here, before it is written below, so the details container stays
        // INVISIBLE on a user's first visit and is VISIBLE on later ones.
        if (user != null) {
            boostInsightsSeen.visibility =
                if (PreferenceHelper.customPrefs(requireActivity()).getString(
                        "score_card_already_seen-${user.zuid}", "false") == "true") View.VISIBLE else View.INVISIBLE

            boostInsightsSeen.setOnClickListener { clickedView ->
                clickedView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                // The mail is sent only once a score response has loaded; before that a tap just
                // gives haptic feedback.
                val response = viewModel.scoreList.value
                if (response != null) {
                    viewModel.showLoading(parentFragmentManager)
                    viewModel.sendScoreCardMail(requireActivity(), user, response, true)
                }
            }
        }

        if (user != null) {
            // Marks this user as having seen the score card. This only affects the visibility
            // check on the next visit.
            val prefs = PreferenceHelper.customPrefs(requireActivity()).edit()
            prefs.putString("score_card_already_seen-${user.zuid}", "true")
            prefs.apply()
        }

        binding.scShareButton.setOnClickListener {
            analyticsEvent("FEEDBACK_CLICKED-SECURITY_SCORE")
            AppShareHelper.instance.openFeedback(requireActivity())
        }

        // The profile header is shown only when "show_user_summary" is true; otherwise the
        // organisation header is used, but only if an org score is already cached.
        if(userDataSummary == true){
            zuid?.let {
                // Skips the header if the user is not stored; the scoreCardConfig observer below
                // is still registered.
                val user1 = LannoVoDBHandler.getUser(zuid!!) ?: return@let
                binding.userName.text = user1.displayName
                binding.userEmail.text = user1.emailId

                val profileImageView = binding.shapeableImageView

                SignInManager.restoreSession(
                    requireContext(),
                    zuid!!,
                    ImageLoadCallback(profileImageView, null, 0),
                    ImageLoadCallback(profileImageView, null, 1)
                )
            }
        }
        else{
            // This reads the current value once. If the org score arrives later, the header is not
            // filled here.
            val scoreList = viewModel.scoreList.value
            if (scoreList?.org != null) {
                binding.shapeableImageView.setImageResource(R.drawable.organisation_avatar)
                binding.userName.text = viewModel.scoreList.value!!.org?.orgDisplayName
                binding.userEmail.text = requireActivity().getString(R.string.lbl_your_organization_score)
            }
        }

        // The pop-up is visible only when scoreScreen.canShowBoostScoreCta is exactly true. A null
        // config or a null field hides it with INVISIBLE, so its space stays reserved.
        viewModel.scoreCardConfig.observe(viewLifecycleOwner) { config ->
            if (viewModel.scoreCardConfig.value != null) {
                val canShowMultiScore = viewModel.scoreCardConfig.value?.scoreScreen?.canShowBoostScoreCta == true
                if (canShowMultiScore) {

                    binding.includeBoostPopUp.multiScorePopUpLayout.visibility = View.VISIBLE
                    binding.includeBoostPopUp.multiScoreBtn.setOnClickListener {
                        analyticsEvent("BOOST_INSIGHTS_CLICKED-SECURITY_SCORE")
                        val unifiedFragment = ScoreLandingPage()
                        val bundle = Bundle()
                        bundle.putBoolean("from_improve", true)
                        unifiedFragment.arguments = bundle

                        // This swaps the landing page into fragmentContainer and puts the change
                        // on the back stack, so Back returns to this screen.
                        parentFragmentManager.beginTransaction().replace(R.id.fragmentContainer, unifiedFragment)
                            .addToBackStack(null)
                            .commit()

                    }
                } else binding.includeBoostPopUp.multiScorePopUpLayout.visibility = View.INVISIBLE
            }
            else binding.includeBoostPopUp.multiScorePopUpLayout.visibility = View.INVISIBLE
        }
    }


    /**
     * Colours the score text by threshold: 75 gives scoreGreen, 45 gives score_high_level, and 10
     * gives score_blue_level.
     */
    private fun setupTabs(data: ScoreEntity?) {
        if (data == null) return

        val tabDataList: List<Tab> = data.tabs

        binding.scScoreRatioTextView.text = "${data.achievedPoints}/${data.totalPoints}"

        // Old tabs and listeners are cleared first because this runs on every scoreList emission;
        // otherwise tabs and selection listeners would pile up.
        binding.tabLayoutScore.removeAllTabs()
        binding.tabLayoutScore.clearOnTabSelectedListeners()

        binding.scScoreTextView.text = "${data.score}%"
        val color = when {
            data.score >= 60 -> ContextCompat.getColor(binding.scScoreTextView.context, R.color.scoreGreen)
            data.score >= 30 -> ContextCompat.getColor(binding.scScoreTextView.context, R.color.score_high_level)
            else -> ContextCompat.getColor(binding.scScoreTextView.context, R.color.score_blue_level)
        }
        binding.scScoreTextView.setTextColor(color)



        // With no tabs the list is hidden and nothing is posted, so the tab strip stays empty
        // while the header still shows the score.
        if (tabDataList.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            return
        }
        binding.recyclerView.visibility = View.VISIBLE

        binding.tabLayoutScore.post(DelayedFocusRunnable(10, this, tabDataList))
    }

    companion object {
        /**
         * The tab strip's setup, posted by setupTabs (DelayedFocusRunnable kind 10) so that it runs
         * once the tab layout has been measured.
         */
        @JvmStatic
        fun onTabsReady(fragment: ScorecardFragment, tabDataList: List<Tab>) = with(fragment) {

            val curvedDrawable = CurvedBackgroundDrawableNew(40f, (binding.tabLayoutScore.width.toFloat() / tabDataList.size.toFloat()), binding.tabLayoutScore.height.toFloat(), 0 , tabDataList.size)

            // Sorts tabs into the fixed order MFA, Accounts, Bonus, and unknown names sort last.
            // sortedWith is stable, so unknown names keep their input order. For example, [Bonus,
            // X, MFA] becomes [MFA, Bonus, X].
            val customOrder = listOf("MFA", "Accounts", "Bonus")
            val sortedTabs = tabDataList.sortedWith(compareBy { tab ->
                val index = customOrder.indexOf(tab.paramName)
                if (index == -1) Int.MAX_VALUE else index
            })


            sortedTabs.forEachIndexed { index, tabItem ->
                val tab = binding.tabLayoutScore.newTab()
                val tabView = createTabView(tabItem)
                tabView.isSelected = index == 0

                val imageView = tabView.findViewById<ImageView>(R.id.mfaIcon)

                if (tabView.isSelected)
                    imageView?.alpha = 1f
                else
                    imageView?.alpha = 0.4f

                tab.setCustomView(tabView)
                // Only the first tab added is selected, matching index 0 above. No listener is
                // attached yet, so this selection fires no callback.
                binding.tabLayoutScore.addTab(tab, binding.tabLayoutScore.tabCount == 0)
            }
            // Toggles each tab's selected state and icon alpha between 1 and 0.4, then loads the
            // chosen tab's items from sortedTabs, the list whose order matches the tab positions.
            binding.tabLayoutScore.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    requireView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    tab.customView?.isSelected = true
                    tab.customView?.findViewById<ImageView>(R.id.mfaIcon)?.alpha = 1f
                    loadItemsForTab(sortedTabs, tab.position)
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<ImageView>(R.id.mfaIcon)?.alpha = .4f
                    tab.customView?.isSelected =false
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

            // The first tab's items are loaded by hand because its selection happened before the
            // listener was registered.
            loadItemsForTab(sortedTabs, 0)
        }
    }


    /**
     * Records a security-score event; a failure to record is reported and does not stop the
     * screen.
     */
    private fun analyticsEvent(event: String) {
        // Both loggers run in one try block, so if the first throws, the second is skipped for
        // that event.
        try {
            AnalyticsEventLogger.trackEventAndGroup(event, null)
            AnalyticsLogger.logEventProtocol(event)
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
    }

}
