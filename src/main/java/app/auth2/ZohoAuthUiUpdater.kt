/*
 * Updates the views of a sign-in fragment from one observed value, with the constructor's kind
 * deciding how that value is read. Kind 0 takes a Boolean that opens the landing activity's
 * account picker and then clears the view model's pending-navigation flag. Kind 1 takes a user
 * record, builds the account-switcher strip and shows one of four panels, depending on setup state
 * and whether the account is primary. Kind 2 takes a stats holder, publishes it to WrappedActivity
 * and hosts Compose content when the stats are usable. Any other kind takes a String; "true"
 * starts observing the view model's error message with a new kind 2 updater and asks for stats.
 */
package app.auth2

import androidx.compose.runtime.currentComposer
import app.auth.flow.AccountSessionHelper
import app.landing.LandingAction
import app.settings.FunctionObserver
import app.db.query.SwitchLambda
import auth.signin.DeviceUtils
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.accounts.lannovo.v2.ui.wrapped.WrappedActivity
import unnamed.StatsHolder

/**
 * Implementing (Any?) -> Any lets an instance be wrapped in FunctionObserver, as the last branch
 * does. kind is fixed per instance, so a single instance only ever runs one branch of invoke. It
 * also fixes what type the incoming value must have.
 */
class ZohoAuthUiUpdater(
    val fragment: ZohoAuthFragment,
    val kind: Int,
) : (Any?) -> Any {

    /**
     * Each branch casts value without checking it first, so a value of another type throws
     * ClassCastException. A null passed to kind 0 also throws, because that cast is to a non-null
     * Boolean.
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // Only true acts; false leaves the views and the pending flag untouched.
                val show = value as Boolean
                if (show) {
                    (fragment.requireActivity() as LandingPageActivity).showAccountPicker(LandingAction(9), true)
                    // The flag is reset only after the picker has been requested.
                    fragment.zohoAuthFragmentViewModel.navigationPending.value = false
                }
            }
            1 -> {
                // A null user shows the settings tab and returns at once, so none of the binding
                // below is touched.
                val user = value as ZohoUser?
                if (user == null) {
                    // activity is the nullable getter, so a detached fragment fails this is-check
                    // instead of throwing.
                    if (fragment.activity is LandingPageActivity) {
                        (fragment.activity as LandingPageActivity).showSettingsTab(true)
                    }
                    return Unit
                }
                
                val binding = fragment.fragmentZohoAuthBinding
                // The result is cast to ArrayList so the current account can be removed in place.
                // count is read before that removal, so it includes the current account.
                val users = LannoVoDbHelper.getAllZohoUsersSorted() as ArrayList<ZohoUser>
                val count = users.size
                // The strip is built only for two or more stored accounts on a non-tablet device;
                // otherwise it is hidden. For example, three accounts on a phone give count 3,
                // leaving two others after the removal.
                if (count > 1 && !DeviceUtils.isTablet(fragment.requireContext())) {
                    binding.leftPanel.visibility = android.view.View.VISIBLE
                    // Only the other accounts are shown in the switcher
                    users.remove(AccountSessionHelper.getCurrentUser())
                    // With count 2 the removal leaves one entry, so users[0] is the single other
                    // account and gets a full card in section3.
                    if (count == 2) {
                        val other = users[0]
                        binding.section2.visibility = android.view.View.GONE
                        binding.section3.visibility = android.view.View.VISIBLE
                        fragment.bindUserCard(
                            other,
                            binding.photo,
                            binding.nameText,
                            binding.phoneText,
                        )
                        binding.emailText?.text = other.getLocationCode(fragment.requireContext())
                        // Here the click listener is built around that one other account, unlike
                        // the several-account case.
                        binding.section1.setOnClickListener(ModeSummaryClickListener(other, fragment))
                    } else {
                        // Count 3 or more shows the first two remaining accounts as avatars in
                        // section2.
                        binding.section3.visibility = android.view.View.GONE
                        binding.section2.visibility = android.view.View.VISIBLE
                        fragment.loadUserAvatar(users[0], binding.avatar)
                        fragment.loadUserAvatar(users[1], binding.badge)
                        // Count 3 leaves exactly two others, both shown, so no overflow label is
                        // needed.
                        if (count == 3) {
                            binding.section1Title.visibility = android.view.View.GONE
                        } else {
                            // Two avatars are shown, the rest is counted
                            binding.section1Title.visibility = android.view.View.VISIBLE
                            // For example, count 5 leaves four others; two are drawn, so the label
                            // reads "+2" (5 - 3).
                            binding.section1Title.text = "+" + (count - 3)
                        }
                        binding.section1.setOnClickListener(FragmentClickListener(fragment, 1))
                    }
                } else {
                    binding.leftPanel.visibility = android.view.View.GONE
                }
                
                // Each of the four branches below sets all six containers (bottomPanel,
                // scrollDivider, middlePanel, section4, section6, option10Panel) explicitly. A
                // later call with a user in a different state therefore hides whatever an earlier
                // call showed.
                if (user.setupCompleted) {
                    if (!user.isPrimary) {
                        // Non-primary accounts with setup done fill the option6 card and show
                        // option10Panel together with scrollDivider.
                        fragment.bindUserCard(
                            user,
                            binding.option6Image,
                            binding.option6Text,
                            binding.option4Text,
                        )
                        binding.bottomPanel.visibility = android.view.View.GONE
                        binding.scrollDivider.visibility = android.view.View.VISIBLE
                        binding.middlePanel.visibility = android.view.View.GONE
                        binding.section4.visibility = android.view.View.GONE
                        binding.section6.visibility = android.view.View.GONE
                        binding.option10Panel.visibility = android.view.View.VISIBLE
                        // divider1 is hidden here and shown with its own listener in the primary
                        // branch.
                        binding.divider1.visibility = android.view.View.GONE
                        // The label is built as "first (second)". It shares its first string with
                        // the primary branch but uses a different second string.
                        val summaryText = "${fragment.getString(2131952502)} (${fragment.getString(2131951823)})"
                        binding.option8Text?.text = summaryText
                        binding.option10Panel.setOnClickListener(FragmentClickListener(fragment, 4))
                        
                        // Passphrase mode picks one string and icon pair and its absence picks the
                        // other, so both fields are set on every pass.
                        if (user.isPassPhraseMode) {
                            binding.option2Text.text = fragment.getString(2131952291)
                            binding.option2Icon.setImageResource(2131231421)
                        } else {
                            binding.option2Text.text = fragment.getString(2131952290)
                            binding.option2Icon.setImageResource(2131231416)
                        }
                        
                        // On tablets, bioType 0 and the other values differ in text colour and
                        // badge icon. On phones they share label and icon, and bioType 0 only adds
                        // making option1Text visible.
                        if (DeviceUtils.isTablet(fragment.requireContext())) {
                            if (user.bioType == 0) {
                                binding.scrollLabel.text = fragment.getString(2131951680)
                                val color = fragment.requireActivity().getColor(2131101270)
                                binding.scrollLabel.setTextColor(color)
                                binding.scrollBadge.setImageResource(2131231683)
                            } else {
                                binding.scrollLabel.text = fragment.getString(2131951680)
                                val color = fragment.requireActivity().getColor(2131101272)
                                binding.scrollLabel.setTextColor(color)
                                binding.scrollBadge.setImageResource(2131231579)
                            }
                        } else {
                            if (user.bioType == 0) {
                                binding.option1Text.visibility = android.view.View.VISIBLE
                                binding.scrollLabel.text = fragment.getString(2131951680)
                                binding.scrollBadge.setImageResource(2131231579)
                            } else {
                                binding.scrollLabel.text = fragment.getString(2131951680)
                                binding.scrollBadge.setImageResource(2131231579)
                            }
                        }
                        
                        // Only modes 0, 1 and 2 are handled. Any other value leaves scrollTitle,
                        // scrollIcon and option3Text as an earlier call left them. Mode 0 hides
                        // option3Text; modes 1 and 2 show it with their own text and a listener
                        // built with 4 or 5.
                        when (user.preferredMode) {
                            0 -> {
                                binding.scrollTitle.text = fragment.getString(2131952292)
                                binding.scrollIcon.setImageResource(2131231440)
                                binding.option3Text.visibility = android.view.View.GONE
                            }
                            1 -> {
                                binding.scrollTitle.text = fragment.getString(2131952294)
                                binding.scrollIcon.setImageResource(2131231496)
                                binding.option3Text.visibility = android.view.View.VISIBLE
                                binding.option3Text.text = fragment.getString(2131952501)
                                binding.option3Text.setOnClickListener(ModeSummaryClickListener(fragment, user, 4))
                            }
                            2 -> {
                                binding.scrollTitle.text = fragment.getString(2131952296)
                                binding.scrollIcon.setImageResource(2131231578)
                                binding.option3Text.visibility = android.view.View.VISIBLE
                                binding.option3Text.text = fragment.getString(2131952511)
                                binding.option3Text.setOnClickListener(ModeSummaryClickListener(fragment, user, 5))
                            }
                        }
                    } else {
                        // Primary accounts with setup done use the option18 card and make
                        // bottomPanel and section6 the visible containers.
                        fragment.bindUserCard(
                            user,
                            binding.option18Image,
                            binding.option18Text,
                            binding.option16Text,
                        )
                        binding.bottomPanel.visibility = android.view.View.VISIBLE
                        binding.scrollDivider.visibility = android.view.View.GONE
                        binding.middlePanel.visibility = android.view.View.GONE
                        binding.section4.visibility = android.view.View.GONE
                        binding.section6.visibility = android.view.View.VISIBLE
                        binding.option10Panel.visibility = android.view.View.GONE
                        
                        // This mirrors the non-primary branch above, but writes to the footer,
                        // middle and row views instead of the option and scroll ones.
                        if (user.isPassPhraseMode) {
                            binding.footerTitle.text = fragment.getString(2131952291)
                            binding.footerIcon.setImageResource(2131231421)
                        } else {
                            binding.footerTitle.text = fragment.getString(2131952290)
                            binding.footerIcon.setImageResource(2131231416)
                        }
                        
                        if (DeviceUtils.isTablet(fragment.requireContext())) {
                            if (user.bioType == 0) {
                                binding.middleTitle.text = fragment.getString(2131951680)
                                val color = fragment.requireActivity().getColor(2131101270)
                                binding.middleTitle.setTextColor(color)
                                binding.middleIcon.setImageResource(2131231683)
                            } else {
                                binding.middleTitle.text = fragment.getString(2131951680)
                                val color = fragment.requireActivity().getColor(2131101272)
                                binding.middleTitle.setTextColor(color)
                                binding.middleIcon.setImageResource(2131231579)
                            }
                        } else {
                            if (user.bioType == 0) {
                                binding.rowSubtitle.visibility = android.view.View.VISIBLE
                                binding.middleTitle.text = fragment.getString(2131951680)
                                binding.middleIcon.setImageResource(2131231579)
                            } else {
                                binding.middleTitle.text = fragment.getString(2131951680)
                                binding.middleIcon.setImageResource(2131231579)
                            }
                        }
                        
                        // The same three modes are handled as in the non-primary branch, but the
                        // listener numbers here are 2 and 3; other mode values leave the row and
                        // footer views unchanged.
                        when (user.preferredMode) {
                            0 -> {
                                binding.rowTitle.text = fragment.getString(2131952292)
                                binding.rowIcon.setImageResource(2131231440)
                                binding.footerText.visibility = android.view.View.GONE
                            }
                            1 -> {
                                binding.rowTitle.text = fragment.getString(2131952294)
                                binding.rowIcon.setImageResource(2131231496)
                                binding.footerText.visibility = android.view.View.VISIBLE
                                binding.footerText.text = fragment.getString(2131952501)
                                binding.footerText.setOnClickListener(ModeSummaryClickListener(fragment, user, 2))
                            }
                            2 -> {
                                binding.rowTitle.text = fragment.getString(2131952296)
                                binding.rowIcon.setImageResource(2131231578)
                                binding.footerText.visibility = android.view.View.VISIBLE
                                binding.footerText.text = fragment.getString(2131952511)
                                binding.footerText.setOnClickListener(ModeSummaryClickListener(fragment, user, 3))
                            }
                        }
                        
                        // Same first string as the non-primary label, but with a different
                        // parenthesised second part.
                        val summaryText = "${fragment.getString(2131952502)} (${fragment.getString(2131952367)})"
                        binding.photoText.text = summaryText
                        binding.divider1.visibility = android.view.View.VISIBLE
                        binding.section6.setOnClickListener(FragmentClickListener(fragment, 2))
                        // divider1 is shown and made clickable only in this branch; the
                        // non-primary branch hides it.
                        binding.divider1.setOnClickListener(ModeSummaryClickListener(fragment, user, 1))
                    }
                } else if (!user.setupCompleted && AccountSessionHelper.isSecondarySetupDone()) {
                    fragment.bindUserCard(
                        user,
                        binding.option13Image,
                        binding.option13Text,
                        binding.option11Text,
                    )
                    binding.bottomPanel.visibility = android.view.View.GONE
                    binding.scrollDivider.visibility = android.view.View.GONE
                    binding.middlePanel.visibility = android.view.View.VISIBLE
                    binding.section4.visibility = android.view.View.GONE
                    binding.section6.visibility = android.view.View.GONE
                    binding.option10Panel.visibility = android.view.View.GONE
                    
                    // Tablets give each setting its own text view. Those views are reached with
                    // ?., so the text is skipped when the inflated layout lacks them, while the
                    // icons are always set.
                    if (DeviceUtils.isTablet(fragment.requireContext())) {
                        if (user.isPassPhraseMode) {
                            binding.option10Text?.text = fragment.getString(2131952291)
                            binding.option10Icon.setImageResource(2131231421)
                        } else {
                            binding.option10Text?.text = fragment.getString(2131952290)
                            binding.option10Icon.setImageResource(2131231416)
                        }
                        
                        if (user.bioType == 0) {
                            binding.option7Text?.text = fragment.getString(2131951680)
                            binding.option7Text?.setTextColor(fragment.requireActivity().getColor(2131101270))
                            binding.option7Icon.setImageResource(2131231683)
                        } else {
                            binding.option7Text?.text = fragment.getString(2131951680)
                            binding.option7Text?.setTextColor(fragment.requireActivity().getColor(2131101272))
                            binding.option7Icon.setImageResource(2131231579)
                        }
                        
                        // A preferredMode outside 0 to 2 leaves scrollValue and scrollArrow
                        // unchanged.
                        when (user.preferredMode) {
                            0 -> {
                                binding.scrollValue?.text = fragment.getString(2131952292)
                                binding.scrollArrow.setImageResource(2131231440)
                            }
                            1 -> {
                                binding.scrollValue?.text = fragment.getString(2131952294)
                                binding.scrollArrow.setImageResource(2131231496)
                            }
                            2 -> {
                                binding.scrollValue?.text = fragment.getString(2131952296)
                                binding.scrollArrow.setImageResource(2131231578)
                            }
                        }
                    } else {
                        // On phones the settings are joined into a single summary line
                        var summary = ""
                        // For example, passphrase off, mode 1 and bioType 0 give three
                        // comma-separated parts, the last of which is two strings joined by a
                        // space. A mode outside 0 to 2 drops the middle part, leaving two parts.
                        if (user.isPassPhraseMode) {
                            summary += fragment.getString(2131952291)
                            binding.option10Icon.setImageResource(2131231421)
                        } else {
                            summary += fragment.getString(2131952290)
                            binding.option10Icon.setImageResource(2131231416)
                        }
                        
                        when (user.preferredMode) {
                            0 -> {
                                summary += ", " + fragment.getString(2131952292)
                                binding.scrollArrow.setImageResource(2131231440)
                            }
                            1 -> {
                                summary += ", " + fragment.getString(2131952294)
                                binding.scrollArrow.setImageResource(2131231496)
                            }
                            2 -> {
                                summary += ", " + fragment.getString(2131952296)
                                binding.scrollArrow.setImageResource(2131231578)
                            }
                        }
                        
                        if (user.bioType == 0) {
                            summary += ", " + fragment.getString(2131951680) + " " + fragment.getString(2131951824)
                            binding.option7Icon.setImageResource(2131231579)
                        } else {
                            summary += ", " + fragment.getString(2131951680)
                            binding.option7Icon.setImageResource(2131231579)
                        }
                        // option14Text is nullable, so the summary is lost without error when the
                        // layout has no such view.
                        binding.option14Text?.text = summary
                    }
                    // The divider3 listener is attached on both tablets and phones.
                    binding.divider3.setOnClickListener(FragmentClickListener(fragment, 3))
                } else {
                    // This is the fallback for an incomplete setup with no secondary setup done:
                    // the thumbnail card is filled and only section4 is visible.
                    fragment.bindUserCard(
                        user,
                        binding.thumbnail,
                        binding.thumbnailTitle,
                        binding.thumbnailCaption,
                    )
                    binding.bottomPanel.visibility = android.view.View.GONE
                    binding.scrollDivider.visibility = android.view.View.GONE
                    binding.middlePanel.visibility = android.view.View.GONE
                    binding.section4.visibility = android.view.View.VISIBLE
                    binding.section6.visibility = android.view.View.GONE
                    binding.option10Panel.visibility = android.view.View.GONE
                    
                    // This uses the nullable context rather than requireContext. On tablets the
                    // listener goes on dividerLabel, and is skipped when that view is absent; on
                    // phones it goes on section4 itself.
                    if (DeviceUtils.isTablet(fragment.context)) {
                        binding.dividerLabel?.setOnClickListener(FragmentClickListener(fragment, 6))
                    } else {
                        binding.section4.setOnClickListener(FragmentClickListener(fragment, 7))
                    }
                }
            }
            2 -> {
                // The holder is stored in WrappedActivity.sharedObserver before any check, so a
                // null or failed holder replaces whatever was stored earlier.
                val holder = value as StatsHolder?
                WrappedActivity.sharedObserver = holder
                // stats?.isEmpty == false is false when stats is null, so content needs a non-null
                // holder, non-empty stats and a status other than "fail". Otherwise the compose
                // host and its listener keep their earlier state.
                if (holder != null && holder.stats?.isEmpty == false && holder.status != "fail") {
                    // composeHost is nullable; without it neither the content nor the click
                    // listener is set.
                    fragment.fragmentZohoAuthBinding.composeHost?.setContent {
                        SwitchLambda(fragment, 10)(currentComposer, 0)
                    }
                    fragment.fragmentZohoAuthBinding.composeHost?.setOnClickListener(FragmentClickListener(fragment, 9))
                }
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here, including negative values.
                val loaded = value as String?
                val viewModel = fragment.wrappedViewModel
                // isAdded is checked first because requireActivity below throws when the fragment
                // is detached, and the view because viewLifecycleOwner throws when it has none.
                if (loaded != null && loaded == "true" && fragment.isAdded && fragment.view != null) {
                    // Results arrive through a new kind 2 updater. The observer is bound to the
                    // fragment's view lifecycle, and any earlier one is removed first.
                    viewModel.errorMessage.removeObservers(fragment.viewLifecycleOwner)
                    // The observer is attached before the fetch, so a value posted by fetchStats
                    // reaches the kind 2 branch.
                    viewModel.errorMessage.observe(fragment.viewLifecycleOwner, FunctionObserver(ZohoAuthUiUpdater(fragment, 2), 8))
                    // A fetch starts only while errorMessage holds no value. Once a result is
                    // present, later "true" values re-attach the observer but do not fetch again.
                    if (viewModel.errorMessage.value == null) {
                        try {
                            // Any Exception from fetchStats is swallowed, so invoke still returns
                            // normally. A later "true" value fetches again only if errorMessage
                            // still has no value.
                            viewModel.fetchStats(fragment.requireActivity())
                        } catch (ignored: Exception) {}
                    }
                }
            }
        }
        // Every branch ends here with Unit, apart from the early return for a null user, which
        // also returns Unit.
        return Unit
    }
}
