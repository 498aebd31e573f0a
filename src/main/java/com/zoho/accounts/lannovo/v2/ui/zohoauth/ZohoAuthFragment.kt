/*
 * Builds the account-security screen for the signed-in user. On every resume it reads the current
 * user record and shows one of four panels: primary, secondary, secondary not yet set up, or no
 * setup. It then applies the remote-config and restricted-sign-in toggles on top of that panel.
 * Taps go through onClick or through per-view lambdas into a biometric or device-lock gate, and
 * from there to a QR scanner, an offline code sheet or a setup activity. Adding an account
 * registers a local "LOG_IN" receiver before the login SDK opens, and a "launch_sync" receiver
 * held from onCreateView to onDestroyView rebuilds the panels after a sync. One-time coach marks
 * are chained from onViewCreated, each guarded by its own preference flag.
 */
package com.zoho.accounts.lannovo.v2.ui.zohoauth

import android.app.Activity
import android.app.Dialog
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.AccountListActionListener
import com.zoho.accounts.lannovo.v2.listener.AlertPositiveNegativeListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LoginCallback
import com.zoho.accounts.lannovo.v2.model.CoachMarkItems
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.network.LoginHelper
import com.zoho.accounts.lannovo.v2.ui.accountlist.AccountListFragment
import com.zoho.accounts.lannovo.v2.ui.authenticator.AuthenticatorFragment
import com.zoho.accounts.lannovo.v2.ui.backupcode.EnableRecoveryActivity
import com.zoho.accounts.lannovo.v2.ui.coachmark.CoachMarkFragment
import com.zoho.accounts.lannovo.v2.ui.common.CoachMarkDialog
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity
import com.zoho.accounts.lannovo.v2.ui.session.ActiveSessionsActivity
import com.zoho.accounts.lannovo.v2.ui.settings.SecurityAndPolicyActivity
import com.zoho.accounts.lannovo.v2.ui.setupmode.PasswordLessActivity
import com.zoho.accounts.lannovo.v2.ui.setupmode.SetupSecondaryActivity
import com.zoho.accounts.lannovo.v2.utils.AlertDialogHelper
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricManagerV23
import com.zoho.accounts.lannovo.v2.utils.qr.CommonBarcodeReaderActivity
import com.zoho.accounts.lannovo.v2.utils.signin.IAMOAuthSDK
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment
import com.zoho.zennonix.analytics.ZAEvents
import com.zoho.zennonix.remoteconfig.ZennonixRemoteConfig

import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements the account list's action interface so the list fragment created in
 * openAccountListFragment can call back into the same biometric and setup paths the main screen
 * uses. The fragment is also the single click listener for the buttons wired in onCreateView.
 */
class ZohoAuthFragment : Fragment(), View.OnClickListener, AccountListActionListener {
    /**
     * Root view inflated in onCreateView. Nearly every method finds its views through it, so none
     * of them may run before onCreateView has assigned it.
     */
    private lateinit var zohoAuthFragmentView: View

    /**
     * One loading dialog is reused by every add-account attempt. initLogin shows it with a tag,
     * and loadingDialogFragmentDismiss checks that tag.
     */
    internal val loadingDialogFragment = LoadingDialogFragment()
    /**
     * Manager and receiver for the "LOG_IN" action. Both are assigned only in callAddAccount,
     * which is why unregisterReceiver must tolerate them still being uninitialized.
     */
    private lateinit var mRegistrationBroadcastReceiver: LocalBroadcastManager
    private lateinit var broadcastReceiver: BroadcastReceiver
    /**
     * Manager and receiver for "launch_sync". They are registered in onCreateView and unregistered
     * in onDestroyView, so each view lifetime holds one registration.
     */
    private var launchSyncRegistrationBroadcastManager: LocalBroadcastManager? = null
    private lateinit var launchSyncBroadcastReceiver:BroadcastReceiver
    /**
     * Filled only by setupTimer with a two-minute countdown whose finish ends a pending login
     * wait.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set to true before the primary user's offline path and to false before every QR or TOTP
     * path.
     */
    private var isProblemSignIn: Boolean = false

    /**
     * Listeners wired here all go to onClick. qr_or_totp_button is later given its own lambda in
     * setPreferredView, and because a view keeps only its last click listener, that lambda
     * replaces this one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        zohoAuthFragmentView = inflater.inflate(R.layout.fragment_zoho_auth, container, false)
        zohoAuthFragmentView.findViewById<LinearLayout>(R.id.devices_btn).setOnClickListener(this)
        zohoAuthFragmentView.findViewById<LinearLayout>(R.id.session_btn).setOnClickListener(this)
        zohoAuthFragmentView.findViewById<CardView>(R.id.recovery_layout).setOnClickListener(this)
        zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.qr_or_totp_button).setOnClickListener(this)

        zohoAuthFragmentView.findViewById<LinearLayout>(R.id.tpa_layout).setOnClickListener(this)
        zohoAuthFragmentView.findViewById<LinearLayout>(R.id.manage_account_layout).setOnClickListener(this)
        zohoAuthFragmentView.findViewById<LinearLayout>(R.id.add_account_layout).setOnClickListener(this)
        zohoAuthFragmentView.findViewById<LinearLayout>(R.id.scan_any_qr_icon).setOnClickListener(this)

        // The receiver is registered here and released in onDestroyView, so a broadcast only
        // reaches updateView while an inflated root view exists.
        setLaunchSyncReceiver()


        return zohoAuthFragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting the shared-element name before releasing the activity's postponed enter
        // transition lets the transition find this layout. Once released, the screen no longer
        // waits frozen.
        requireView().findViewById<RelativeLayout>(R.id.auth_layout).transitionName = "mode_summary";

        ActivityCompat.startPostponedEnterTransition(requireActivity())
        // The coach-mark chain starts only while "diy_full_view_closed" is still false. Posting to
        // the view defers it until after layout, so anchor views such as edit_icon have positions.
        val customPrefs = PreferenceHelper.customPrefs(requireContext())
        val isDIYFullViewClosed = customPrefs.getBoolean("diy_full_view_closed", false)
        if (isDIYFullViewClosed.not()) {
            view.post {
                openCoachMarkFragment()
            }

        }
    }

    /**
     * First link of the coach-mark chain: the edit-mode mark, for primary users who have not seen
     * it. Otherwise control falls through to showManageMultiAccountCoachMark, which in turn falls
     * through to showAddAccountCoachMark.
     */
    fun openCoachMarkFragment() {
        // The flag is boxed so the callback object created below holds the same reference this
        // method sets.
        val isValidToShowCoachMark = AtomicReference<Boolean?>(false)
        val list = LinkedList<CoachMarkItems>()
        // The double negation reduces to isPrimary(), so only a primary user can get the edit
        // mark.
        if (!MyZohoUtil().isPrimary().not()) {
            if (!PreferenceHelper.customPrefs(requireActivity()).getBoolean("is_auth_mode_coach_mark_shown", false)) {
                // The flag is written before the mark is displayed, so it counts as seen even if
                // the dialog is dismissed at once.
                PreferenceHelper.set(PreferenceHelper.customPrefs(requireActivity()), "is_auth_mode_coach_mark_shown", true)
                list.add(
                    CoachMarkItems(
                        requireView().findViewById<AppCompatImageView>(R.id.edit_icon),
                        R.drawable.edit_auth,
                        getString(R.string.coach_mark_edit_auth_title),
                        getString(R.string.coach_mark_edit_auth_info)
                    )
                )
                isValidToShowCoachMark.set(true)
            }
        }
        if (isValidToShowCoachMark.get() == true) {
            // The callback receives the shared flag and this fragment. In this branch the next
            // link of the chain is not called directly.
            val coachMarkDialogFragment = CoachMarkFragment.newInstance(list, ZohoAuthFragmentOpenCoachMarkFragmentCoachMarkFragmentClosure(
                isValidToShowCoachMark,
                this@ZohoAuthFragment
            ))
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            coachMarkDialogFragment.show(transaction, "CoachMarkFragment")
        } else {
            // No edit mark is due, so the chain moves on to the multi-account mark.
            showManageMultiAccountCoachMark()
        }
    }

    /**
     * Rebuilding on every resume picks up changes made in the activities this screen launches,
     * such as setup, edit mode and recovery.
     */
    override fun onResume() {
        super.onResume()
        setupView()
    }

    /**
     * Panel contents are set first, then the toggles that sit on top of them.
     */
    internal fun setupView() {
        setupAuthModule()
        updateView()
    }

    /**
     * The remote value arrives in a callback. Only the exact string "true" reaches
     * showScanAnyQRButton; any other value leaves the scan icon's visibility as it was. The
     * restricted-tab check runs right away, without waiting for that callback.
     */
    private fun updateView() {
        // Check whether scan any QR feature is enabled or not
        ZennonixRemoteConfig.fetchValue("smart_sign_in", {s->
            if (s == "true") {
                showScanAnyQRButton()
            }
        })

        // Show the restricted tab only for accounts with restricted sign-in
        checkRestrictedAccount()

    }

    /**
     * The restricted tab is shown only when a current user exists and has restricted sign-in, and
     * tapping it opens the security and policy screen. In every other case the tab is hidden.
     */
    private fun checkRestrictedAccount() {
        if (MyZohoUtil().getCurrentUser() != null && MyZohoUtil().getCurrentUser().isRestrictSignIn) {

            requireView().findViewById<LinearLayout>(R.id.restricted_tab_layout).setOnClickListener {
                startActivity(Intent(activity, SecurityAndPolicyActivity::class.java))
            }
            requireView().findViewById<LinearLayout>(R.id.restricted_tab_layout).visibility = View.VISIBLE
            return

        }
        requireView().findViewById<LinearLayout>(R.id.restricted_tab_layout).visibility = View.GONE


    }

    /**
     * The scan icon needs three things: the per-user flag keyed "smartSignInEnabled" plus the zuid
     * (zuid "42" reads "smartSignInEnabled42"), a current user, and no restricted sign-in.
     * empty_view always takes the same visibility as the icon.
     */
    private fun showScanAnyQRButton() {
        val isSmartSignInEnabled = PreferenceHelper.customPrefs(requireActivity())
            .getBoolean("smartSignInEnabled" + MyZohoUtil().getCurrentUser().zuid, false)

        if (MyZohoUtil().getCurrentUser() != null && !MyZohoUtil().getCurrentUser().isRestrictSignIn && isSmartSignInEnabled) {
            // The smart sign-in coach mark is tried each time the icon is shown. Its own flag
            // keeps it to one display.
            showSmartSignInCoachMark()
            requireView().findViewById<LinearLayout>(R.id.scan_any_qr_icon).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.empty_view).visibility = View.VISIBLE
            return

        }

        requireView().findViewById<LinearLayout>(R.id.scan_any_qr_icon).visibility = View.GONE
        requireView().findViewById<View>(R.id.empty_view).visibility = View.GONE


    }

    /**
     * The dialog appears only when its own flag is unset and the "is_v3_whats_new_shown" flag is
     * already true.
     */
    fun showSmartSignInCoachMark() {

        val smartSignInCoachShown = PreferenceHelper.customPrefs(requireContext())
            .getBoolean("is_smart_sign_in_coach_mark_shown", false)
        if (smartSignInCoachShown.not() && PreferenceHelper.customPrefs(requireContext())
                .getBoolean("is_v3_whats_new_shown", false)
        ) {
            try {
                // Returning here skips the flag write below, so the mark can still appear on a
                // later call made while this fragment is first in its manager's list.
                if (parentFragmentManager.fragments[0] != this) {
                    return
                }
                PreferenceHelper.set(PreferenceHelper.customPrefs(requireContext()), "is_smart_sign_in_coach_mark_shown", true)
                // The transparent full-screen dialog overlays the whole screen. Tapping its root
                // closes it.
                val dialog = Dialog(requireContext(), R.style.FullScreenTransparentCoachMarkDialogStyle)
                dialog.setContentView(R.layout.smart_signin_coachmark)
                val rootLayout = dialog.findViewById<ConstraintLayout>(R.id.parent)
                rootLayout.setOnClickListener {
                    //dismiss the coachMark when clicked on anywhere on screen
                    dialog.dismiss()
                }
                dialog.show()
            } catch (e: Exception) {
                // Any failure while building or showing the dialog is reported as non-fatal. By
                // then the shown flag may already be set, so the mark will not be retried.
                Analytics.addNonFatalException(e)
            }
        }
    }

    /**
     * Needs more than one stored user and an unset flag. The scroll runs at 500 ms and the dialog
     * at 1000 ms, so the bottom of the page is on screen before the dialog opens.
     */
    internal fun showManageMultiAccountCoachMark() {
        val list =  LannoVoDBHandler.getAllUser() as ArrayList<ZohoUser>
        if(list.size > 1 && PreferenceHelper.customPrefs(requireActivity()).getBoolean("is_multi_account_manage_coach_mark_shown", false).not()) {
            // A no-argument Handler posts to the current thread's looper. This code runs on the
            // main thread, so the view work stays there.
            Handler().postDelayed({
                zohoAuthFragmentView.findViewById<NestedScrollView>(R.id.scroll_view).fullScroll(NestedScrollView.FOCUS_DOWN)
            },500L)
            Handler().postDelayed({
                // The flag is set only when this delayed block runs, one second after the call.
                PreferenceHelper.set(PreferenceHelper.customPrefs(requireActivity()), "is_multi_account_manage_coach_mark_shown", true)
                val coachMarkDialog = CoachMarkDialog.newInstance(ZohoAuthFragmentShowManageMultiAccountCoachMarkCoachMarkDialogClosure2x1(this@ZohoAuthFragment))
                val bundle = Bundle()
                bundle.putInt("coach_mark", 4)
                coachMarkDialog.arguments = bundle
                coachMarkDialog.show(requireActivity().supportFragmentManager, "")
            },1000L)
        } else {
            // The multi-account mark is not due, so control passes to the last link.
            showAddAccountCoachMark()
        }
    }

    /**
     * Last link of the chain. It uses the same more-than-one-user rule and the same 500 ms scroll
     * followed by a 1000 ms display. When its flag is already set, nothing happens.
     */
    internal fun showAddAccountCoachMark() {
        val list =  LannoVoDBHandler.getAllUser() as ArrayList<ZohoUser>
        if(list.size > 1 && PreferenceHelper.customPrefs(
                requireActivity()
            ).getBoolean("is_add_account_in_auth_coach_mark_shown", false).not()) {
            Handler().postDelayed({
                zohoAuthFragmentView.findViewById<NestedScrollView>(R.id.scroll_view).fullScroll(NestedScrollView.FOCUS_DOWN)
            },500L)
            Handler().postDelayed({
                // Anchors the mark on add_account_btn. This list shadows the user list of the
                // outer scope.
                val list = LinkedList<CoachMarkItems>()
                list.add(
                    CoachMarkItems(
                        requireView().findViewById<AppCompatImageView>(R.id.add_account_btn),
                        R.drawable.tpa_add_icon,
                        getString(R.string.coach_mark_add_acc_in_auth_title),
                        getString(R.string.coach_mark_add_acc_in_auth_info)
                    )
                )
                val coachMarkDialogFragment =
                    CoachMarkFragment.newInstance(
                        list,
                        1
                    )
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)

                // The flag is written just before the dialog is shown.
                PreferenceHelper.set(PreferenceHelper.customPrefs(requireActivity()), "is_add_account_in_auth_coach_mark_shown", true)

                coachMarkDialogFragment.show(
                    transaction,
                    "CoachMarkFragment"
                )
            },1000L)
        }
    }
    /**
     * Summarises the other stored accounts. listSize is taken before the current user is removed,
     * so the counts include that user: 2 means one other account, 3 means two others, and more
     * shows two avatars plus a badge. Example: 5 users give listSize 5, four others after removal,
     * avatars for list[0] and list[1], and a badge "+2".
     */
    private fun showAccountButton() {
        val list =  LannoVoDBHandler.getAllUser() as ArrayList<ZohoUser>
        val listSize = list.size
        if(listSize > 1) {
            zohoAuthFragmentView.findViewById<LinearLayout>(R.id.account_list_layout).visibility = View.VISIBLE
            // Removes the entry equal to the current user record. After this, list[0] and list[1]
            // are the first other accounts in the order getAllUser returned.
            list.remove(MyZohoUtil().getCurrentUser())
            if(listSize == 2) {
                val zohoUser = list[0]
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.manage_multi_acc_layout).visibility = View.GONE
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.manage_single_acc_layout).visibility = View.VISIBLE
                // With one other account, the single-account row shows that user's picture,
                // display name and email.
                zohoAuthFragmentView.findViewById<ShapeableImageView>(R.id.manage_single_acc_user_profile_img). let {
                    setUserInfo(zohoUser, it, zohoAuthFragmentView.findViewById(R.id.manage_single_acc_user_name),zohoAuthFragmentView.findViewById(R.id.manage_single_acc_user_email))
                }
            } else {
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.manage_single_acc_layout).visibility = View.GONE
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.manage_multi_acc_layout).visibility = View.VISIBLE

                // With two or more others, only two avatars fit and no names are shown.
                var zohoUser = list[0]
                zohoAuthFragmentView.findViewById<ShapeableImageView>(R.id.manage_multi_acc_user_profile_img1).let { setProfile(zohoUser, it) }
                zohoUser = list[1]
                zohoAuthFragmentView.findViewById<ShapeableImageView>(R.id.manage_multi_acc_user_profile_img2).let { setProfile(zohoUser,it) }
                if(listSize == 3) {
                    zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.manage_multi_acc_count).visibility = View.GONE
                } else {
                    zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.manage_multi_acc_count).visibility = View.VISIBLE
                    // listSize minus 3 counts the others without an avatar: the total, less the
                    // current user, less the two shown.
                    zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.manage_multi_acc_count).text = "+${listSize-3}"
                }
            }
        }
        else {
            // With one or no stored users, the whole account switcher area is hidden.
            zohoAuthFragmentView.findViewById<LinearLayout>(R.id.account_list_layout).visibility = View.GONE
        }
    }

    /**
     * Picks one of four states from setupCompleted, hasPrimary and isPrimary. Each branch sets all
     * six panel containers explicitly, so a panel left visible by an earlier resume is replaced.
     * setBackupCode and showAccountButton run first for every state.
     */
    fun setupAuthModule() {
        val currentUser = MyZohoUtil().getCurrentUser()

        setBackupCode(currentUser)
        showAccountButton()

        if (currentUser.setupCompleted.not()) {
            // Not set up while another device is primary: shows the secondary-not-set-up panel
            // with its make-secondary action.
            if (!currentUser.setupCompleted && MyZohoUtil().hasPrimary()) {
                // no setup authentication view setup
                zohoAuthFragmentView.findViewById<ShapeableImageView>(R.id.sec_user_profile_img). let {
                    setUserInfo(currentUser, it, zohoAuthFragmentView.findViewById(R.id.sec_user_name),zohoAuthFragmentView.findViewById(R.id.sec_user_email))
                }
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.authentication_layout).visibility = View.GONE
                zohoAuthFragmentView.findViewById<RelativeLayout>(R.id.sec_auth_authentication_layout).visibility = View.GONE
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.authentication_sec_non_setup_layout).visibility = View.VISIBLE
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.no_setup).visibility = View.GONE
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.offline_otp_layout).visibility = View.GONE
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.sec_offline_otp_layout).visibility = View.GONE
                setPreferredSecondaryNonSetupView(currentUser)
                // The listener re-reads the current user at tap time instead of using the record
                // captured above.
                zohoAuthFragmentView.findViewById<RelativeLayout>(R.id.make_as_secondary).setOnClickListener { checkBiometricSetupSecondary(MyZohoUtil().getCurrentUser()) }

            } else {
                // no setup authentication view setup
                zohoAuthFragmentView.findViewById<ShapeableImageView>(R.id.no_setup_profile_img). let {
                    setUserInfo(currentUser, it, zohoAuthFragmentView.findViewById(R.id.no_setup_user_name),zohoAuthFragmentView.findViewById(R.id.no_setup_user_email))
                }
                // No primary device at all: only the no_setup panel is shown. Its tap opens
                // PasswordLessActivity with "is_password_less" set to false.
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.authentication_layout).visibility = View.GONE
                zohoAuthFragmentView.findViewById<RelativeLayout>(R.id.sec_auth_authentication_layout).visibility = View.GONE
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.authentication_sec_non_setup_layout).visibility = View.GONE
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.no_setup).visibility = View.VISIBLE
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.offline_otp_layout).visibility = View.GONE
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.sec_offline_otp_layout).visibility = View.GONE
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.no_setup).setOnClickListener {
                    val intent = Intent(activity, PasswordLessActivity::class.java)
                    intent.putExtra("is_password_less", false)
                    startActivity(intent)
                }
            }

        } else {
            // Set up as a secondary device: shows the secondary panel and the secondary offline
            // entry. The edit icon is hidden here and shown only in the primary branch.
            if(currentUser.isPrimary == false) {
                zohoAuthFragmentView.findViewById<ShapeableImageView>(R.id.sec_auth_user_profile_img). let {
                    setUserInfo(currentUser, it, zohoAuthFragmentView.findViewById(R.id.sec_auth_user_name),zohoAuthFragmentView.findViewById(R.id.sec_auth_user_email))
                }

                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.authentication_layout).visibility = View.GONE
                zohoAuthFragmentView.findViewById<RelativeLayout>(R.id.sec_auth_authentication_layout).visibility = View.VISIBLE
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.authentication_sec_non_setup_layout).visibility = View.GONE
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.no_setup).visibility = View.GONE
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.offline_otp_layout).visibility = View.GONE
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.sec_offline_otp_layout).visibility = View.VISIBLE

                // Both offline entries get the same offline verification label; only the target
                // view differs per branch.
                setProblemSignIn(currentUser,zohoAuthFragmentView.findViewById(R.id.problem_sign_in_secondary))

                zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.edit_icon).visibility = View.GONE


                // Produces "<mfa_mode> (<secondary_device>)" from the two string resources.
                val mfaMode = getString(R.string.mfa_mode) + " (" + getString(R.string.secondary_device) + ")"
                zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.sec_mfa_mode).text =
                    mfaMode

                // The secondary offline entry goes straight to the biometric gate without touching
                // isProblemSignIn.
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.sec_offline_otp_layout).setOnClickListener { checkBiometricProblemSignIn(MyZohoUtil().getCurrentUser()) }
                setPreferredSecondaryView(currentUser)
            } else {
                // Set up and primary: shows the full primary panel with edit access and the
                // offline entry.
                zohoAuthFragmentView.findViewById<ShapeableImageView>(R.id.user_profile_img). let {
                    setUserInfo(currentUser, it, zohoAuthFragmentView.findViewById(R.id.user_name),zohoAuthFragmentView.findViewById(R.id.user_email))
                }
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.authentication_layout).visibility = View.VISIBLE
                zohoAuthFragmentView.findViewById<RelativeLayout>(R.id.sec_auth_authentication_layout).visibility = View.GONE
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.authentication_sec_non_setup_layout).visibility = View.GONE
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.no_setup).visibility = View.GONE
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.offline_otp_layout).visibility = View.VISIBLE
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.sec_offline_otp_layout).visibility = View.GONE
                setProblemSignIn(currentUser,zohoAuthFragmentView.findViewById(R.id.problem_sign_in_primary))
                setPreferredView(currentUser)


                val mfaMode = getString(R.string.mfa_mode) + " (" + getString(R.string.primary_device) + ")"
                zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.mfa_mode).text =
                    mfaMode

                zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.edit_icon).visibility = View.VISIBLE


                // The primary offline entry sets isProblemSignIn before the biometric gate.
                zohoAuthFragmentView.findViewById<LinearLayout>(R.id.offline_otp_layout).setOnClickListener {
                    isProblemSignIn = true
                    checkBiometricProblemSignIn(MyZohoUtil().getCurrentUser())
                }

                // Edit mode receives the passwordless flag and the biometric type as they are at
                // tap time.
                zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.edit_icon).setOnClickListener {
                    Analytics.addJAnalyticsEvent(ZAEvents.AUTHENTICATION.EDIT_MODE_CLICKED)
                    val currentUserTemp = MyZohoUtil().getCurrentUser()
                    val intent = Intent(activity, EditModeActivity::class.java)
                    intent.putExtra("is_passwordless", currentUserTemp.isPasswordless)
                    intent.putExtra("bio_type", currentUserTemp.bioType)
                    startActivity(intent)

                }



            }
        }
    }

    /**
     * Labels the given text view with the offline verification string.
     */
    private fun setProblemSignIn(zohoUser: ZohoUser,offlineTextView:AppCompatTextView) {

        offlineTextView.text =  getString(R.string.offline_verification)
    }

    /**
     * Fills a name, email and picture trio. The name comes from the display-name helper, not
     * straight from a field.
     */
    private fun setUserInfo(zohoUser: ZohoUser,userImage:ImageView, userName: TextView, userEmail: TextView) {
        userName.text= MyZohoUtil().getUserDisplayName(zohoUser)
        userEmail.text= zohoUser.emailId
        setProfile(zohoUser,userImage)
    }

    /**
     * The picture loads with the application context, and only while the fragment is attached to
     * an activity; when detached, the load is skipped.
     */
    private fun setProfile(zohoUser: ZohoUser, userImage: ImageView) {
        activity?.apply {
            MyZohoUtil().loadProfilePic(applicationContext,userImage,zohoUser.zuid)
        }
    }

    /**
     * The recovery card shows only for a set-up user with no recovery method. Example:
     * setupCompleted true and isRecoveryAdded false give VISIBLE; any other pair gives GONE.
     */
    private fun setBackupCode(zohoUser: ZohoUser) {
        setBackupCodeLayout(zohoUser.setupCompleted && !MyZohoUtil().isRecoveryAdded())
    }
    fun setBackupCodeLayout(visibility: Boolean) {
        if (visibility) {
            zohoAuthFragmentView.findViewById<CardView>(R.id.recovery_layout).visibility = View.VISIBLE
        } else {
            zohoAuthFragmentView.findViewById<CardView>(R.id.recovery_layout).visibility = View.GONE
        }
    }

    /**
     * Fills the primary panel: password kind, biometric row, then preferred mode. The biometric
     * label and icon are the same in both cases; only the "not enabled" note changes.
     */
    private fun setPreferredView(zohoUser: ZohoUser) {

        if (zohoUser.isPasswordless) {
            zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.password).text = getString(R.string.passwordless)
            zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.password_image).setImageResource(R.drawable.passwordless_setup)

        } else {
            zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.password).text = getString(R.string.password)
            zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.password_image).setImageResource(R.drawable.password_setup)

        }

        if (MyZohoUtil().isNonBiometric(zohoUser.bioType).not()) {
            zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.auth_not_enabled).visibility = View.GONE
            zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.biometric).text = getString(R.string.fingerprint)
            zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.biometric_image).setImageResource(R.drawable.touchid_setup)

        } else {
            zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.auth_not_enabled).visibility = View.VISIBLE
            zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.biometric).text = getString(R.string.fingerprint)
            zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.biometric_image).setImageResource(R.drawable.touchid_setup)

        }


        // Mode 0 hides the action button. Modes 1 and 2 show it with a scan or view-TOTP label,
        // and both route through checkBiometricMode. Any other value leaves the mode row as it
        // was.
        when (zohoUser.preferredMode) {
            0 -> {
                zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.auth_mode).text = getString(R.string.auth_mode_push_mode)
                zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.auth_mode_image).setImageResource(R.drawable.push_notifications_setup)
                zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.qr_or_totp_button).visibility = View.GONE
            }
            1 -> {
                zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.auth_mode).text = getString(R.string.auth_mode_scan_qr_mode)
                zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.auth_mode_image).setImageResource(R.drawable.scanqr_setup)
                zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.qr_or_totp_button).visibility = View.VISIBLE
                zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.qr_or_totp_button).text = getString(R.string.scan)
                // Replaces the onClick listener set in onCreateView. Taps then use the user record
                // captured when this view was built.
                zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.qr_or_totp_button).setOnClickListener {
                    isProblemSignIn = false
                    checkBiometricMode(zohoUser)
                }
            }
            2 -> {
                zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.auth_mode).text = getString(R.string.auth_mode_totp_mode)
                zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.auth_mode_image).setImageResource(R.drawable.totp_setup)
                zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.qr_or_totp_button).visibility = View.VISIBLE
                zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.qr_or_totp_button).text = getString(R.string.view_totp)
                zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.qr_or_totp_button).setOnClickListener {
                    isProblemSignIn = false
                    checkBiometricMode(zohoUser)
                }
            }
        }
    }

    /**
     * Mirrors setPreferredView for the secondary panel. Here the action is a MaterialButton, made
     * visible only for modes 1 and 2.
     */
    private fun setPreferredSecondaryView(zohoUser: ZohoUser) {

        if (zohoUser.isPasswordless) {
            zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.sec_auth_password).text = getString(R.string.passwordless)
            zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.sec_auth_password_image).setImageResource(R.drawable.passwordless_setup)

        } else {
            zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.sec_auth_password).text = getString(R.string.password)
            zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.sec_auth_password_image).setImageResource(R.drawable.password_setup)

        }

        if (MyZohoUtil().isNonBiometric(zohoUser.bioType).not()) {
            zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.sec_auth_biometric).text = getString(R.string.fingerprint)
            zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.sec_auth_biometric_image).setImageResource(R.drawable.touchid_setup)

        } else {
            zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.sec_auth_not_enabled).visibility = View.VISIBLE
            zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.sec_auth_biometric).text = getString(R.string.fingerprint)
            zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.sec_auth_biometric_image).setImageResource(R.drawable.touchid_setup)
        }


        // The mode-to-label and mode-to-icon mapping is the same as the primary panel's.
        when (zohoUser.preferredMode) {
            0 -> {
                zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.sec_auth_auth_mode).text = getString(R.string.auth_mode_push_mode)
                zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.sec_auth_auth_mode_image).setImageResource(R.drawable.push_notifications_setup)
            }
            1 -> {
                zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.sec_auth_auth_mode).text = getString(R.string.auth_mode_scan_qr_mode)
                zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.sec_auth_auth_mode_image).setImageResource(R.drawable.scanqr_setup)
                zohoAuthFragmentView.findViewById<MaterialButton>(R.id.sec_auth_qr_or_totp_button).visibility = View.VISIBLE
                zohoAuthFragmentView.findViewById<MaterialButton>(R.id.sec_auth_qr_or_totp_button).text = getString(R.string.scan)
                zohoAuthFragmentView.findViewById<MaterialButton>(R.id.sec_auth_qr_or_totp_button).setOnClickListener {
                    isProblemSignIn = false
                    checkBiometricMode(zohoUser)
                }
            }
            2 -> {
                zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.sec_auth_auth_mode).text = getString(R.string.auth_mode_totp_mode)
                zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.sec_auth_auth_mode_image).setImageResource(R.drawable.totp_setup)
                zohoAuthFragmentView.findViewById<MaterialButton>(R.id.sec_auth_qr_or_totp_button).visibility = View.VISIBLE
                zohoAuthFragmentView.findViewById<MaterialButton>(R.id.sec_auth_qr_or_totp_button).text = getString(R.string.view_totp)
                zohoAuthFragmentView.findViewById<MaterialButton>(R.id.sec_auth_qr_or_totp_button).setOnClickListener {
                    isProblemSignIn = false
                    checkBiometricMode(zohoUser)
                }

            }
        }
    }

    /**
     * Builds one comma-joined summary: password kind, then biometric or non-biometric, then the
     * mode label. Example: passwordless, biometric, mode 1 gives "<passwordless>, <fingerprint>,
     * <auth_mode_scan_qr_mode>". A mode outside 0 to 2 leaves only the first two parts and the
     * mode icon unchanged.
     */
    private fun setPreferredSecondaryNonSetupView(zohoUser: ZohoUser) {
        var summary: String
        if (zohoUser.isPasswordless) {
            summary = getString(R.string.passwordless)
            zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.sec_password_image).setImageResource(R.drawable.passwordless_setup)

        } else {
            summary = getString(R.string.password)
            zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.sec_password_image).setImageResource(R.drawable.password_setup)

        }

        if (MyZohoUtil().isNonBiometric(zohoUser.bioType).not()) {
            summary += ", " + getString(R.string.fingerprint)
            zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.sec_biometric_image).setImageResource(R.drawable.touchid_setup)

        } else {
            summary += ", " + getString(R.string.non_biometric)
            zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.sec_biometric_image).setImageResource(R.drawable.touchid_setup)
        }

        when (zohoUser.preferredMode) {
            0 -> {
                summary += ", " + getString(R.string.auth_mode_push_mode)
                zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.sec_auth_mode_image).setImageResource(R.drawable.push_notifications_setup)
            }
            1 -> {
                summary += ", " + getString(R.string.auth_mode_scan_qr_mode)
                zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.sec_auth_mode_image).setImageResource(R.drawable.scanqr_setup)
            }
            2 -> {
                summary += ", " + getString(R.string.auth_mode_totp_mode)
                zohoAuthFragmentView.findViewById<AppCompatImageView>(R.id.sec_auth_mode_image).setImageResource(R.drawable.totp_setup)
            }
        }

        // Written once, after all parts are appended, so the text never shows a partial summary.
        zohoAuthFragmentView.findViewById<AppCompatTextView>(R.id.secondary_mode_summary).text = summary

    }




    /**
     * Compares the tapped view with a fresh lookup in each branch; the first branch whose view is
     * the same object runs. Views whose listeners were replaced by lambdas elsewhere no longer
     * reach this method.
     */
    override fun onClick(v: View?) {
        when (v) {
            requireView().findViewById<LinearLayout>(R.id.devices_btn) -> {
                Analytics.addJAnalyticsEvent(ZAEvents.AUTHENTICATION.DEVICES_TAB_CLICKED)
                startActivity(Intent(activity, DeviceListActivity::class.java))
            }
            requireView().findViewById<LinearLayout>(R.id.session_btn) -> {
                Analytics.addJAnalyticsEvent(ZAEvents.AUTHENTICATION.SESSION_TAB_CLICKED)
                startActivity(Intent(activity, ActiveSessionsActivity::class.java))
            }
            requireView().findViewById<CardView>(R.id.recovery_layout) -> {
                Analytics.addJAnalyticsEvent(ZAEvents.AUTHENTICATION.RECOVERY_SETUP_CLICKED)
                val intent = Intent(activity, EnableRecoveryActivity::class.java)
                // Started through the activity, so the result with code 1211 goes to the
                // activity's onActivityResult, not to this fragment's override.
                requireActivity().startActivityForResult(intent, 1211)
            }
            requireView().findViewById<LinearLayout>(R.id.no_setup) -> {
                Analytics.addJAnalyticsEvent(ZAEvents.AUTHENTICATION.SET_AUTH_MODE_CLICKED)
                val intent = Intent(activity, PasswordLessActivity::class.java)
                intent.putExtra("is_password_less", false)
                startActivity(intent)
            }
            // Reached only until setPreferredView replaces this button's listener. It uses the
            // current user at tap time.
            requireView().findViewById<AppCompatTextView>(R.id.qr_or_totp_button) -> {
                isProblemSignIn = false
                checkBiometricMode(MyZohoUtil().getCurrentUser())
            }

            requireView().findViewById<LinearLayout>(R.id.tpa_layout) -> {
                openAuthenticatorFragment()
            }

            requireView().findViewById<LinearLayout>(R.id.manage_account_layout) -> {
                openAccountListFragment()
            }

            requireView().findViewById<LinearLayout>(R.id.add_account_layout) -> {
                Analytics.addJAnalyticsEvent(ZAEvents.AUTHENTICATION.ADD_ACCOUNT_CLICKED)
                callAddAccount()
            }

            requireView().findViewById<LinearLayout>(R.id.scan_any_qr_icon) -> {
                Analytics.addJAnalyticsEvent(ZAEvents.SMART_SIGN_IN.SMART_SIGN_IN_CLICKED)
                scanAnyQRButtonStatus()

            }


        }
    }

    /**
     * Reads the per-user "smartSignInStatus" plus zuid value, defaulting to 0. 0 goes to the lock
     * check and the scanner, 1 shows a not-allowed alert, and 2 offers MFA setup. Any other value
     * does nothing.
     */
    private fun scanAnyQRButtonStatus() {
        val smartSignInStatus = PreferenceHelper.customPrefs(requireActivity())
            .getInt("smartSignInStatus" + MyZohoUtil().getCurrentUser().zuid, 0)
        when (smartSignInStatus) {
            0 -> checkBiometricForSmartSignIn()

            // Single-button alert whose message joins the two enforcement strings with a space.
            1 -> activity?.let {
                AlertDialogHelper().showAlertWithUserMessage(
                    requireActivity(),
                    getString(R.string.common_smart_sign_in_not_allowed_title),
                    false,
                    getString(R.string.common_smart_signin_enforced_error_desc_1) + " " + getString(R.string.common_smart_signin_enforced_error_desc_2),
                    getString(R.string.ok),
                    true,
                    null,
                    null
                )
            }

            2 -> activity?.let {
                val title = getString(R.string.common_smart_sign_in_not_allowed_title)
                val msg =
                    getString(R.string.common_smart_signin_recovery_device_error_desc_1) + " " + getString(R.string.common_smart_signin_recovery_device_error_desc_2)
                AlertDialogHelper().showAlertWithPositiveAndNegativeButton(
                    requireActivity(),
                    title,
                    msg,
                    getString(R.string.configure_mfa_btn),
                    getString(R.string.ok),
                    true,
                    null,
                    object : AlertPositiveNegativeListener {
                        override fun onPositiveClicked() {
                            // Opens setup with isLogin false, so the setup screen knows it was not
                            // reached from the add-account login.
                            goToSetupPageActivity(false)
                        }

                        // The OK button only closes the dialog.
                        override fun onNegativeClicked() {
                        }

                    })

            }
        }

    }

    private fun checkBiometricForSmartSignIn() {
        val keyguardManager = requireActivity().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // With a secure lock, its confirmation comes back as 2323 in onActivityResult, which then
        // starts the scan with type 4. Without a secure lock, the scan starts at once.
        if (keyguardManager.isKeyguardSecure) {
            // confirm the device lock before scanning
            openLockScreen()
        } else
            scanQrFromCamera(4)
    }

    /**
     * Rechecks isKeyguardSecure because createConfirmDeviceCredentialIntent returns null when no
     * secure lock is set.
     */
    private fun openLockScreen() {
        val keyguardManager = requireActivity().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (keyguardManager.isKeyguardSecure) {
            val authIntent = keyguardManager.createConfirmDeviceCredentialIntent(
                getString(R.string.pass_code_lock_title),
                getString(R.string.pass_code_lock_desc)
            )
            // Launched from the fragment, not the activity, so this fragment's onActivityResult
            // receives code 2323.
            startActivityForResult(authIntent, 2323)
        }
    }


    /**
     * The receiver is created and registered for "LOG_IN", and the "add_account" flag is written,
     * all before the login screen opens. A broadcast sent during login therefore already has a
     * listener. Each call builds a new receiver and overwrites the field.
     */
    @Suppress("DEPRECATION")
    private fun callAddAccount() {
        mRegistrationBroadcastReceiver = LocalBroadcastManager.getInstance(requireContext())
        setReceiver()
        mRegistrationBroadcastReceiver.registerReceiver(
            broadcastReceiver, IntentFilter(
                "LOG_IN"
            )
        )
        PreferenceHelper.set(PreferenceHelper.customPrefs(requireActivity().applicationContext), "add_account", true)
        initLogin()
    }

    private fun initLogin() {
        val iamoauthSDK = IAMOAuthSDK.getInstance()
        // Does nothing when getInstance returns null. On loginInit the shared loading dialog
        // appears under its tag.
        iamoauthSDK?.presentLogin(requireActivity(), object : LoginCallback {
            override fun loginInit() {
                loadingDialogFragment.show(childFragmentManager, "Home page Add Account")
            }

            override fun loginComplete() {
                // Success dismisses the dialog and opens setup with isLogin true.
                loadingDialogFragmentDismiss()
                goToSetupPageActivity(true)
            }

            override fun loginFailed(message: String) {
                // Failure dismisses the dialog and drops the "LOG_IN" receiver registered in
                // callAddAccount.
                loadingDialogFragmentDismiss()
                unregisterReceiver()
            }

        },true)
    }

    private fun loadingDialogFragmentDismiss() {

        // The tag is set as soon as show is called, so this passes after any earlier show even if
        // the dialog is not visible yet. dismissAllowingStateLoss does not throw when the state is
        // already saved.
        if (loadingDialogFragment.tag=="Home page Add Account"||loadingDialogFragment.isVisible) {
            loadingDialogFragment.dismissAllowingStateLoss()
        }
    }


    private fun setLaunchSyncReceiver() {
        launchSyncBroadcastReceiver=(object :BroadcastReceiver(){
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action=="launch_sync") {
                    // Passes the "mode_changed" extra, which is false when absent, then reapplies
                    // the toggles through updateView.
                    checkAndUpdateUserData(intent.getBooleanExtra("mode_changed", false))
                    updateView()
                }
            }

        })
        launchSyncRegistrationBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        launchSyncRegistrationBroadcastManager?.registerReceiver(
            launchSyncBroadcastReceiver,IntentFilter(
                "launch_sync"
            )
        )
    }



    private fun setReceiver() {

        broadcastReceiver = (object : BroadcastReceiver() {

            override fun onReceive(applicationContext: Context, intent: Intent) {

                val action = intent.action
                // On "LOG_IN", clears "is_login_waiting" first, then hands off to
                // LoginHelper.setupAfterGettingPush. The callback object holds this fragment and
                // the receiving context. requireActivity throws if the fragment has been detached
                // by then.
                if (action == "LOG_IN") {

                    PreferenceHelper.set(
                        PreferenceHelper.customPrefs(applicationContext),
                        "is_login_waiting",
                        false
                    )
                    @Suppress("DEPRECATION")
                    val loginAPIHelper = LoginHelper()
                    loginAPIHelper.setupAfterGettingPush(
                        requireActivity(),
                        ZohoAuthFragmentSetReceiverOnReceiveClosure1x1(this@ZohoAuthFragment, applicationContext)
                    )
                }
            }
        })

    }

    /**
     * If the stored user is flagged as modified, user info is fetched first. Success rebuilds the
     * panels whatever the mode flag says; failure falls back to setupData. An unmodified user goes
     * straight to setupData.
     */
    fun checkAndUpdateUserData(isModeChanged: Boolean) {
        val currentUser = MyZohoUtil().getCurrentUser()
        if (currentUser.isModifiedUserData) {
            NetworkUtil().getAndUpdateUserInfo(requireActivity(), currentUser, object:CommonListener {
                override fun onSuccess() {
                    setupAuthModule()

                }

                override fun onFailure(message: String) {
                    setupData(isModeChanged)
                }

            })

        } else {
            setupData(isModeChanged)
        }
    }

    /**
     * Rebuilds the panels only when the sync reported a mode change.
     */
    private fun setupData(isModeChanged: Boolean) {
        if (isModeChanged) {

            setupAuthModule()
        }
    }


    @Suppress("DEPRECATION")
    internal fun goToSetupPageActivity(isLogin: Boolean) {
        // open the mfa setup screen, as secondary device when a primary device exists
        if (MyZohoUtil().hasPrimary()) {
            // When a primary device already exists, setup continues as a secondary device;
            // otherwise the passwordless setup screen opens.
            goToSetupSecondaryActivity(isLogin)
        } else {
            val otpIntent = Intent(requireActivity().applicationContext, PasswordLessActivity::class.java)
            otpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // "VIA_LOGIN" tells the setup screen whether the add-account login led here.
            otpIntent.putExtra("VIA_LOGIN", isLogin)
            startActivity(otpIntent)
        }
    }

    private fun goToSetupSecondaryActivity(isLogin: Boolean) {
        val otpIntent = Intent(requireActivity().applicationContext, SetupSecondaryActivity::class.java)
        otpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        otpIntent.putExtra("VIA_LOGIN", isLogin)
        startActivity(otpIntent)
    }


    private fun setupTimer() {
        // 1000 * 60 * 2 gives 120000 ms, ticking every 1000 ms with no work per tick.
        countDownTimer = object : CountDownTimer((1000 * 60 * 2).toLong(), 1000) {
            override fun onTick(l: Long) {


            }

            override fun onFinish() {

                // Does nothing once detached, because the activity lookup returns null.
                val applicationContext = activity?.applicationContext
                if (applicationContext != null) {
                    val isLoginWaiting = PreferenceHelper.customPrefs(applicationContext)
                        .getBoolean("is_login_waiting", false)
                    // Only a still-pending wait is ended: the flag is cleared, the "LOG_IN"
                    // receiver is dropped and the loading dialog is dismissed.
                    if (isLoginWaiting) {
                        PreferenceHelper.set(PreferenceHelper.customPrefs(this@ZohoAuthFragment.requireActivity().applicationContext), "is_login_waiting", false)
                        unregisterReceiver()
                        loadingDialogFragment.dismiss()
                    }
                }
            }
        }
    }

    internal fun unregisterReceiver() {
        try {
            // When callAddAccount never ran, reading the uninitialized lateinit field throws. The
            // catch reports that as non-fatal instead of crashing.
            mRegistrationBroadcastReceiver.unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            Analytics.addNonFatalException(e)
        }
    }

    private fun openAccountListFragment() {
        try {
            Analytics.addJAnalyticsEvent(ZAEvents.AUTHENTICATION.ACCOUNT_CHOOSER_CLICKED)
            // The list gets this fragment as its listener, so its taps come back through the
            // override methods at the end of this class.
            val accountListFragment = AccountListFragment.newInstance(this)
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.replace(requireView().findViewById<LinearLayout>(R.id.parent_layout).id, accountListFragment, "AccountListFragment")
            // On the back stack, Back returns here. onItemClicked pops it itself before switching
            // users.
            transaction.addToBackStack("AccountListFragment")
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same replace-and-back-stack pattern for the authenticator screen. Failures are only printed.
     */
    fun openAuthenticatorFragment() {
        try {

            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.replace(requireView().findViewById<LinearLayout>(R.id.parent_layout).id, AuthenticatorFragment(), "AuthenticatorFragment")
            transaction.addToBackStack("AuthenticatorFragment")
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showSetupSecondaryDevice(zohoUser: ZohoUser) {
        var loadingDialogFragment = LoadingDialogFragment()
        loadingDialogFragment.show(childFragmentManager, "")

        // This local loading dialog shadows the shared field. It goes to the completion callback
        // together with this fragment.
        val setupCompletedListener = ZohoAuthFragmentShowSetupSecondaryDeviceSetupCompletedListenerClosure(loadingDialogFragment, this)
        val loginAPIHelper = LoginHelper()

        loginAPIHelper.setupMfa(
            requireActivity(),
            zohoUser.preferredMode,
            zohoUser.bioType,
            zohoUser.mode,
            false,
            setupCompletedListener
        )
    }

    /**
     * Trouble-signing-in route by preferred mode: 0 and 1 open the offline code sheet for the
     * user's zuid, and 2 opens the scanner without a scan-type extra. Other values do nothing.
     */
    private fun selectProblemSignIn(zohoUser: ZohoUser) {
        when (zohoUser.preferredMode) {
            0 -> openOfflineFragment(zohoUser.zuid)
            1 -> openOfflineFragment(zohoUser.zuid)
            2 -> scanQrFromCamera(0)
        }
    }

    private fun openOfflineFragment(zuid: String) {
        val offlineTOTPFragment = OfflineTOTPBottomSheetFragment.newInstance(zuid)
        offlineTOTPFragment.show(childFragmentManager, "")
    }

    /**
     * Normal action by mode, the counterpart of selectProblemSignIn: 1 scans and 2 opens the
     * offline sheet. 0 and other values have no action here.
     */
    private fun openMode(zohoUser: ZohoUser) {
        when (zohoUser.preferredMode) {
            1 -> scanQrFromCamera(0)
            2 -> openOfflineFragment(zohoUser.zuid)

        }

    }

    private fun scanQrFromCamera(scanType: Int) {
        val intent = CommonBarcodeReaderActivity.getLaunchBarcodeReaderIntent(activity)
        // Only type 4 adds the "scan_type" extra; any other value launches the reader without it.
        if (scanType == 4) intent.putExtra("scan_type", 4)
        // Started through the activity, so code 1209 is delivered to the activity's result
        // handling.
        requireActivity().startActivityForResult(intent, 1209)
    }

    /**
     * A biometric user must pass the prompt before secondary setup. When the device cannot show
     * one, an alert explains why setup is not allowed. A non-biometric user goes straight to
     * setup.
     */
    private fun checkBiometricSetupSecondary(zohoUser: ZohoUser) {
        if (MyZohoUtil().isNonBiometric(zohoUser.bioType).not()) {
            val biometricManager = BiometricManagerV23(requireContext())
            if (biometricManager.canShowBiometric()) {
                val biometricCallback = (object : BiometricCallback {
                    override fun onAuthenticationSuccessful() {
                        showSetupSecondaryDevice(zohoUser)
                    }

                    // Cancel and failure leave the screen unchanged.
                    override fun onAuthenticationCancelled() {

                    }

                    override fun onAuthenticationFailed() {

                    }

                })
                BiometricManagerV23(requireActivity(),biometricCallback).displayBiometricPromptV23()
            } else {
                AlertDialogHelper().showAlertWithDoubleMessage(requireActivity(),
                    getString(R.string.fingerprint_failed),
                    getString(R.string.not_allowed_to_setup),
                    MyZohoUtil().getMessageOfFingerprintFailure(requireContext()),
                    getString(R.string.done_btn_text),
                    true,
                    null,
                    null)
            }
        } else {
            showSetupSecondaryDevice(zohoUser)
        }
    }

    /**
     * Logs the event for every tap, then puts selectProblemSignIn behind the biometric prompt for
     * a biometric user.
     */
    private fun checkBiometricProblemSignIn(zohoUser: ZohoUser) {
        Analytics.addJAnalyticsEvent(ZAEvents.AUTHENTICATION.TROUBLE_SIGN_IN_CLICKED)
        if (MyZohoUtil().isNonBiometric(zohoUser.bioType).not()) {
            BiometricManagerV23(requireActivity(), object : BiometricCallback {

                override fun onAuthenticationSuccessful() {
                    selectProblemSignIn(zohoUser)
                }

                override fun onAuthenticationCancelled() {

                }

                override fun onAuthenticationFailed() {

                }

            }).displayBiometricPromptV23()
        } else {
            selectProblemSignIn(zohoUser)
        }
    }

    /**
     * The same gate in front of openMode. Both panels' action buttons and the account list use it.
     */
    private fun checkBiometricMode(zohoUser: ZohoUser) {
        if (MyZohoUtil().isNonBiometric(zohoUser.bioType).not()) {
            BiometricManagerV23(requireActivity(), object : BiometricCallback {

                override fun onAuthenticationSuccessful() {
                    openMode(zohoUser)
                }

                override fun onAuthenticationCancelled() {

                }

                override fun onAuthenticationFailed() {

                }

            }).displayBiometricPromptV23()
        } else {
            openMode(zohoUser)
        }
    }

    override fun onOfflineOtpClicked(zohoUser: ZohoUser) {
        // Called from the account list. Only a primary user sets the flag, matching the primary
        // panel's offline entry.
        if (zohoUser.isPrimary)
            isProblemSignIn = true

        checkBiometricProblemSignIn(zohoUser)
    }

    override fun onMakeAsSecondaryClicked(zohoUser: ZohoUser) {
        Analytics.addJAnalyticsEvent(ZAEvents.AUTHENTICATION.SET_AS_SECONDARY_CLICKED)
        checkBiometricSetupSecondary(zohoUser)
    }

    override fun onQrOrTotpButtonClicked(zohoUser: ZohoUser) {
        isProblemSignIn = false
        checkBiometricMode(zohoUser)
    }

    override fun onItemClicked(zohoUser: ZohoUser) {
        // Pops the account list first, then switches to the chosen user.
        requireActivity().supportFragmentManager.popBackStack()
        MyZohoUtil().switchUserAndRedirect(zohoUser, requireContext())
    }

    override fun onDestroyView() {
        // Pairs with the registration in setLaunchSyncReceiver, so each view lifetime registers
        // and releases once.
        launchSyncRegistrationBroadcastManager?.unregisterReceiver(launchSyncBroadcastReceiver)
        super.onDestroyView()
    }

    /**
     * Called when the account list reports it is being destroyed. The panels are rebuilt to show
     * any change made there.
     */
    override fun onDestroyCalled() {
        setupAuthModule()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the lock-screen confirmation with 2323 and RESULT_OK continues to the smart sign-in
        // scan. A cancelled confirmation does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 2323) {
            scanQrFromCamera(4)
        }
    }


}
