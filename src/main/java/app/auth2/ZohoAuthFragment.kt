/*
 * Shows the current account's authentication screen and sends each sign-in, help and set-up action
 * to the matching dialog, activity or screen. The view is built in onCreateView, which inflates
 * the binding, registers a local "launch_sync" receiver and gets one fragment-scoped and one
 * activity-scoped view model; onViewCreated then binds the views and wires click handlers and
 * observers. Actions that need a fresh device unlock first compare the stored "unlock_time" with
 * the clock and ask for biometrics when it is over 20 seconds old. One-time coach marks and
 * what's-new dialogs are shown in a fixed order, and each is gated by a preference flag that is
 * set as it is shown.
 */
package app.auth2

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger
import app.auth.flow.ImageLoadCallback
import app.biometric.AuthEventType
import app.biometric.BiometricSheetFragment
import com.zoho.accounts.lannovo.v2.ui.coachmark.CoachMarkFragment
import com.zoho.accounts.lannovo.v2.ui.common.CoachMarkDialog
import app.core.CoachMarkRunnable
import app.databinding.ScreenBindingBase
import app.dialogs.AutoDismissDialogFragment
import app.analytics.AnalyticsEventLogger
import app.dispatch.TaggedLambda
import app.dispatch3.TaskDispatcher
import app.dispatch5.CallbackHolder
import app.dispatch5.MultiHandler
import app.dispatch5.ResumeCallback
import com.zoho.zennonix.remoteconfig.ZennonixRemoteConfig
import app.handlers.LambdaFunction
import app.login.LoginHelper
import app.migration.ResultCallback
import com.zoho.accounts.lannovo.v2.model.CoachMarkItems
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.oauth.MultiModeBroadcastReceiver
import app.prefs.PrefsHelper
import app.secret.TpaSecretHelper
import app.settings.FunctionObserver
import app.settings.ViewModelFactory
import app.tpa.TpaFragment
import app.ui2.AccountListFragment
import app.wrapped.WrapViewModel

import auth.signin.DeviceUtils
import auth.signin.SignInManager

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.accounts.lannovo.v2.ui.setupmode.PasswordLessActivity
import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity
import com.zoho.zennonix.crash.ZennonixNonFatals

import java.util.LinkedList

import kotlin.jvm.internal.Ref

import org.json.JSONException

/**
 * Main fragment displaying current account and authentication state.
 */
class ZohoAuthFragment : BiometricSheetFragment() {

    /**
     * Assigned in onCreateView, so every method that touches views must run after it.
     */
    lateinit var fragmentZohoAuthBinding: ScreenBindingBase
    /**
     * Scoped to this fragment through ViewModelFactory, so it lives as long as the fragment.
     */
    lateinit var zohoAuthFragmentViewModel: BindingViewModel
    /**
     * Obtained from the activity's ViewModelProvider, so other fragments in the same activity get
     * the same instance.
     */
    lateinit var wrappedViewModel: WrapViewModel
    /**
     * Nullable so that onDestroyView can skip unregistering when onCreateView never reached
     * registration.
     */
    var localBroadcastManager: LocalBroadcastManager? = null
    var sessionHelper: TpaFragment? = null

    lateinit var launchSyncBroadcastReceiver: MultiModeBroadcastReceiver

    /**
     * Mode 1 opens the QR scanner and always passes false for the biometric flag; mode 2 opens the
     * TOTP dialog with the caller's flag; any other mode does nothing.
     */
    fun signInByType(user: ZohoUser, biometricVerified: Boolean) {
        when (user.preferredMode) {
            1 -> openQrScanner(user.zuid, false)
            2 -> showBiometricPrompt(user.zuid, biometricVerified)
        }
    }

    /**
     * The dialog reads the account id and the biometric result from its arguments under the keys
     * "zuid" and "bioMetricVerified".
     */
    fun showBiometricPrompt(zuid: String, biometricVerified: Boolean) {
        val dialog = TotpDialogFragment()
        dialog.arguments = Bundle().apply {
            putString("zuid", zuid)
            putBoolean("bioMetricVerified", biometricVerified)
        }
        dialog.show(childFragmentManager, "")
    }

    /**
     * The biometric flag and account id go to the hosting activity's launcher, so this fragment
     * must be hosted by LandingPageActivity or the cast throws.
     */
    fun openQrScanner(zuid: String, biometricVerified: Boolean) {
        Intent(requireActivity(), BarcodeReaderActivity::class.java).apply {
            putExtra("scan_type", 5)
        }
        (requireActivity() as LandingPageActivity).launchBarcodeScanner(
            isBiometricVerified = biometricVerified,
            zuid = zuid
        )
    }

    /**
     * Used by the "trouble signing in" path: modes 0 and 1 open the TOTP dialog and mode 2 opens
     * the QR scanner; other modes do nothing.
     */
    fun dispatchSignIn(user: ZohoUser, biometricVerified: Boolean) {
        when (user.preferredMode) {
            0 -> showBiometricPrompt(user.zuid, biometricVerified)
            1 -> showBiometricPrompt(user.zuid, biometricVerified)
            2 -> openQrScanner(user.zuid, false)
        }
    }

    /**
     * Runs only on tablets while the fragment is attached.
     */
    fun showTabletDialog(savedInstanceState: Bundle?) {
        if (!DeviceUtils.isTablet(context) || !isAdded) return
        // A nullable binding field means the view exists only in some layouts, so this branch runs
        // only where the overlay frame is present.
        if (fragmentZohoAuthBinding.overlayFrame != null) {
            AccountSessionHelper().verifyUser(
                requireActivity() as AppCompatActivity,
                ResultCallback(2, this, savedInstanceState),
                null,
                TaggedLambda(13, savedInstanceState, this)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The enter transition is held back here so that the pre-draw listener added below can
        // release it once the row container is laid out.
        postponeEnterTransition()

        fragmentZohoAuthBinding = ScreenBindingBase.inflate(layoutInflater)
        fragmentZohoAuthBinding.lifecycleOwner = this

        fragmentZohoAuthBinding.rowContainer.apply {
            // A shared-element transition only matches views whose transition names are equal on
            // both screens.
            transitionName = "mode_summary"
            viewTreeObserver.addOnPreDrawListener(PostponedEnterListener(this, this@ZohoAuthFragment))
        }

        // On tablets the row container is hidden only when the "is_without_login_flow" flag is
        // set; on phones it is always visible.
        if (DeviceUtils.isTablet(requireContext())) {
            val context = TpaSecretHelper.getAppContext()
            val prefs = context.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
            if (!prefs.getBoolean("is_without_login_flow", false)) {
                fragmentZohoAuthBinding.rowContainer.visibility = View.VISIBLE
            } else {
                fragmentZohoAuthBinding.rowContainer.visibility = View.GONE
            }
        } else {
            fragmentZohoAuthBinding.rowContainer.visibility = View.VISIBLE
        }

        // Registered on every view creation and paired with the unregister in onDestroyView, so
        // each view has exactly one live receiver.
        launchSyncBroadcastReceiver = MultiModeBroadcastReceiver(this, 4)
        localBroadcastManager = LocalBroadcastManager.getInstance(requireContext()).apply {
            registerReceiver(launchSyncBroadcastReceiver, IntentFilter("launch_sync"))
        }

        val application = requireActivity().application
        val factory = ViewModelFactory(application, 1)
        zohoAuthFragmentViewModel = ViewModelProvider(this, factory)
            .get(BindingViewModel::class.java)

        // Uses the default factory with the activity as owner, unlike the fragment-scoped view
        // model above.
        wrappedViewModel = ViewModelProvider(requireActivity()).get(WrapViewModel::class.java)

        showTabletDialog(savedInstanceState)

        return fragmentZohoAuthBinding.root
    }

    /**
     * Unregistering before super keeps the receiver from delivering to a view that is being torn
     * down.
     */
    override fun onDestroyView() {

        localBroadcastManager?.let {
            it.unregisterReceiver(launchSyncBroadcastReceiver)
        }

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Re-run on each resume so the footer panel and action reflect account changes made on
        // other screens.
        updateActionsVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentZohoAuthBinding.viewModel = zohoAuthFragmentViewModel
        // Flushing the bindings now makes the views show the view model's state before the first
        // frame instead of a frame later.
        fragmentZohoAuthBinding.executePendingBindings()

        // Posted so the task runs after the view is attached and measured.
        view.post(AuthFragmentTask(this, 0))

        fragmentZohoAuthBinding.fab.visibility = View.VISIBLE
        fragmentZohoAuthBinding.fab.setOnClickListener(FragmentClickListener(this, 5))
        fragmentZohoAuthBinding.divider2.visibility = View.VISIBLE
        showWhatsNewDialog()
        zohoAuthFragmentViewModel.userLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(ZohoAuthUiUpdater(this, 1), 8)
        )
        fragmentZohoAuthBinding.composePanel.setOnClickListener(FragmentClickListener(this, 8))
        fragmentZohoAuthBinding.option15Panel.setOnClickListener(FragmentClickListener(this, 10))
        fragmentZohoAuthBinding.footerDivider.setOnClickListener(FragmentClickListener(this, 11))
        fragmentZohoAuthBinding.footerText.setOnClickListener(FragmentClickListener(this, 12))
        fragmentZohoAuthBinding.section1.setOnClickListener(FragmentClickListener(this, 13))
        fragmentZohoAuthBinding.topPanel.setOnClickListener(FragmentClickListener(this, 14))
        fragmentZohoAuthBinding.section5?.setOnClickListener(NoOpClickListener())

        // The banner flag is stored per user
        val wrapPrefs = context?.run {
            val currentZuid = TpaSecretHelper.getAppContext()
                .getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                .getString("current_user_zuid", "")
            // With no stored current account the suffix is an empty string, so all such cases
            // share one preferences file.
            getSharedPreferences(wrappedViewModel.prefsName + (currentZuid ?: ""), Context.MODE_PRIVATE)
        }
        // The flag defaults to true, so a user who has never dismissed the banner sees it; it is
        // null only when the fragment has no context.
        val showWrapLaunchBanner = wrapPrefs?.getBoolean("wrap_banner_2025", true)
        // Publishing through the shared view model lets other observers of lastResult see the same
        // banner decision.
        wrappedViewModel.lastResult.setValue(showWrapLaunchBanner)

        if (showWrapLaunchBanner == true) {
            // The remote config value is fetched only when the banner is still enabled for this
            // user.
            ZennonixRemoteConfig.fetchValue("lannovo_wrapped_2025_banner_new", { ZohoAuthUiUpdater(this, 3)(it) })
        }

        zohoAuthFragmentViewModel.eventLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(ZohoAuthUiUpdater(this, 0), 8)
        )
    }

    /**
     * Users with bioType 0 skip the unlock check entirely and go straight to signInByType with the
     * biometric flag set to true.
     */
    fun verifyUnlockThenSignIn(user: ZohoUser) {
        if (user.bioType != 0) {
            val prefs = requireContext().getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
            // Ask for the app lock again when the last unlock is older than 20 seconds
            if (Math.abs(System.currentTimeMillis() - prefs.getLong("unlock_time", 0L)) > 20000L) {
                authenticateWithDefaults(
                    getString(R.string.bio_metric_authentication),
                    ResumeCallback(9, this, user),
                    AuthEventType.SIGNIN_OTHER_WAY,
                    user.zuid
                )
                // Returning here leaves the sign-in to the callback passed to the prompt.
                return
            }
        }
        signInByType(user, true)
    }

    /**
     * Analytics failures are reported as non-fatal and never stop the sign-in flow that follows.
     */
    fun onTroubleSignInClicked(user: ZohoUser) {
        try {
            AnalyticsEventLogger.logEvent("TROUBLE_SIGN_IN_CLICKED-AUTHENTICATION", null)
            AnalyticsLogger.logEventProtocol("TROUBLE_SIGN_IN_CLICKED-AUTHENTICATION")
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError(
                "kotlin.Unit",
                e.message,
            )
        }

        if (user.bioType != 0) {
            val prefs = requireContext().getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
            // Same 20-second staleness rule as verifyUnlockThenSignIn, but the prompt is tied to
            // the stored current account id rather than the tapped user's id.
            if (Math.abs(System.currentTimeMillis() - prefs.getLong("unlock_time", 0L)) > 20000L) {
                val currentZuid = TpaSecretHelper.getAppContext()
                    .getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                    .getString("current_user_zuid", "")
                authenticateWithDefaults(
                    getString(R.string.bio_metric_authentication),
                    TaskDispatcher(10, this, user),
                    AuthEventType.SIGNIN_OTHER_WAY,
                    currentZuid ?: ""
                )
                return
            }
        }
        // Without a fresh prompt the sign-in proceeds with the biometric flag false.
        dispatchSignIn(user, false)
    }

    /**
     * Applies the same unlock staleness rule before enabling MFA, tagging the prompt with the
     * ENABLE_MFA event type.
     */
    fun onEnableMfaClicked(user: ZohoUser) {
        if (user.bioType != 0) {
            val prefs = requireContext().getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
            if (Math.abs(System.currentTimeMillis() - prefs.getLong("unlock_time", 0L)) > 20000L) {
                val currentZuid = TpaSecretHelper.getAppContext()
                    .getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                    .getString("current_user_zuid", "")
                authenticateWithDefaults(
                    getString(R.string.bio_metric_authentication),
                    LambdaFunction(10, this, user),
                    AuthEventType.ENABLE_MFA,
                    currentZuid ?: ""
                )
                return
            }
        }
        showAuthDialog(user)
    }

    fun showAuthDialog(user: ZohoUser) {
        val authDialog = AutoDismissDialogFragment()
        // The dialog is shown before the fetch starts and is handed to the callback holder along
        // with this fragment.
        authDialog.show(childFragmentManager, "")
        val authCallback = CallbackHolder(10, authDialog, this)
        // The user's preferred mode, bio type and mode are passed through unchanged, with the
        // fixed boolean argument set to false.
        LoginHelper.fetchForCurrentUser(
            LoginHelper(), requireActivity(),
            user.preferredMode,
            user.bioType,
            user.mode,
            false,
            authCallback
        )
    }

    fun onSetAuthModeClicked() {
        try {
            AnalyticsEventLogger.logEvent("SET_AUTH_MODE_CLICKED-AUTHENTICATION", null)
            AnalyticsLogger.logEventProtocol("SET_AUTH_MODE_CLICKED-AUTHENTICATION")
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError(
                "kotlin.Unit",
                e.message,
            )
        }

        // is_password_less is explicitly false here.
        startActivity(Intent(activity, PasswordLessActivity::class.java).apply {
            putExtra("is_password_less", false)
        })
    }

    fun showAccountChooser() {
        try {
            try {
                AnalyticsEventLogger.logEvent("ACCOUNT_CHOOSER_CLICKED-AUTHENTICATION", null)
                AnalyticsLogger.logEventProtocol("ACCOUNT_CHOOSER_CLICKED-AUTHENTICATION")
            } catch (e: Exception) {
                ZennonixNonFatals.a(e, null)
                e.printStackTrace()
                AnalyticsLogger.logError(
                    "kotlin.Unit",
                    e.message,
                )
            }

            // Uses the activity's fragment manager and section7's id as the container, and adds
            // the transaction to the back stack so Back returns to this screen.
            requireActivity().supportFragmentManager.beginTransaction().apply {
                replace(
                    fragmentZohoAuthBinding.section7.id,
                    AccountListFragment().apply {
                        // The account list receives this fragment through its viewModel property.
                        viewModel = this@ZohoAuthFragment
                    },
                    "AccountListFragment"
                )
                addToBackStack("AccountListFragment")
                commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showAuthModeCoachMark() {
        // Returns early once state is saved, since committing a fragment transaction after that
        // point throws.
        if (isStateSaved) return

        if (!DeviceUtils.isTablet(requireActivity())) {
            val isAdded = Ref.BooleanRef()
            val items = LinkedList<CoachMarkItems>()
            // A NullPointerException from the session lookup is treated the same as having no
            // current account.
            val currentUser = try {
                AccountSessionHelper.current()
            } catch (e: NullPointerException) {
                null
            }
            if (currentUser != null && currentUser.isPrimary) {
                if (!PrefsHelper.getPrefs(requireActivity()).getBoolean("is_auth_mode_coach_mark_shown", false)) {
                    // The flag is set before the coach mark is shown, so it appears at most once
                    // even if it is closed early.
                    PrefsHelper.set(PrefsHelper.getPrefs(requireActivity()), "is_auth_mode_coach_mark_shown", true)
                    items.add(
                        CoachMarkItems(
                            fragmentZohoAuthBinding.divider1,
                            R.drawable.button_policy_cr,
                            getString(R.string.coach_mark_single),
                            getString(R.string.coachmark_auth_mode_switch_body)
                        )
                    )
                    // The Ref.BooleanRef lets the click handler created next read and change the
                    // same flag the method set.
                    isAdded.element = true

                    val multiCallback = MultiHandler(10, isAdded, this)
                    val coachMarkFragment = CoachMarkFragment.newInstance(items, object : CoachMarkDialog.CoachMarkListener {
                        override fun onClicked() = multiCallback.cancel()
                    })
                    val transaction = requireActivity().supportFragmentManager.beginTransaction()
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    coachMarkFragment.show(transaction, "CoachMarkFragment")
                    // Returning skips showCoachMarks; when the primary-account mark is shown, the
                    // later coach marks wait for another pass.
                    return
                }
            }
            // Reached when there is no primary current user or the auth-mode mark was already
            // shown.
            showCoachMarks()
        } else {
            // On tablets the dialog is shown once, and only when the without-login flag is not
            // set.
            if (!PrefsHelper.getPrefs(requireContext()).getBoolean("tablet_whats_new_shown", false)) {
                if (!PrefsHelper.getPrefs(TpaSecretHelper.getAppContext()).getBoolean("is_without_login_flow", false)) {
                    val smartSignInDialog = Dialog(requireContext(), R.style.NoActionBarDialog)
                    smartSignInDialog.setContentView(R.layout.dialog_whats_new_tab)
                    val dismissBtn = smartSignInDialog.findViewById<ImageButton>(R.id.btn_ok)
                    dismissBtn.setOnClickListener(DialogDismissListener(smartSignInDialog, 0))

                    // Marked as shown before show() is called, so a crash while showing does not
                    // cause a repeat.
                    PrefsHelper.set(PrefsHelper.getPrefs(requireContext()), "tablet_whats_new_shown", true)

                    smartSignInDialog.setCancelable(true)
                    smartSignInDialog.show()
                }
            }
        }
    }

    /**
     * Proceeds only when the smart sign-in mark is unseen, the v3 what's-new flag is already true
     * and this fragment is first in its parent's fragment list.
     */
    fun showWhatsNewDialog() {
        try {
            if (PrefsHelper.getPrefs(requireContext())
                    .getBoolean("is_smart_sign_in_coach_mark_shown", false)) {
                return
            }

            if (PrefsHelper.getPrefs(requireContext())
                    .getBoolean("is_v3_whats_new_shown", false) == false) {
                return
            }

            if (parentFragmentManager.fragments[0] != this) {
                return
            }

            // The flag is set before the tablet check, so on tablets the dialog is marked as shown
            // without ever being displayed.
            PrefsHelper.set(PrefsHelper.getPrefs(requireContext()), "is_smart_sign_in_coach_mark_shown", true)

            val dialog = Dialog(requireContext(), R.style.LannoVo_Default_Dialog_AlertDialog)
            dialog.setContentView(R.layout.whats_new_dialog)
            dialog.findViewById<ConstraintLayout>(R.id.root)
                .setOnClickListener(DialogDismissListener(dialog, 1))

            if (!DeviceUtils.isTablet(requireContext())) {
                dialog.show()
            }
        } catch (e: Exception) {
            try {
                ZennonixNonFatals.a(Throwable(e), null)
            } catch (e2: JSONException) {
                e2.printStackTrace()
            }
        }
    }

    fun showCoachMarks() {
        // The cast assumes the helper returns an ArrayList; with a different list type it throws
        // ClassCastException.
        val allUsers = LannoVoDbHelper.getAllZohoUsersSorted() as ArrayList<ZohoUser>
        val totalUsers = allUsers.size
        val prefs = requireActivity().getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)

        val isAccountMgmtShown = prefs.getBoolean("is_multi_account_manage_coach_mark_shown", false)
        val isMfaSwitchShown = prefs.getBoolean("mfa_switch_coach_mark", false)

        // Example: 3 users with the account-management mark unseen post two tasks, at 500 and 1000
        // ms; with it seen but the MFA switch mark unseen, showMfaSwitchCoachMark runs; with 1
        // user or both seen, control passes to showMultiAccountCoachMark.
        if (totalUsers > 1 && (!isAccountMgmtShown || !isMfaSwitchShown)) {
            if (!isAccountMgmtShown) {
                Handler(Looper.getMainLooper()).postDelayed(
                    AuthFragmentTask(this, 1),
                    500
                )
                // The second task gets the preferences so it can update the coach mark flags after
                // the first task has run.
                Handler(Looper.getMainLooper()).postDelayed(
                    CoachMarkRunnable(27, this, prefs),
                    1000
                )
            } else {
                showMfaSwitchCoachMark()
            }
        } else {
            showMultiAccountCoachMark()
        }
    }

    /**
     * Like showAuthModeCoachMark, returns once state is saved so no fragment work is started after
     * onSaveInstanceState.
     */
    fun showMultiAccountCoachMark() {
        if (isStateSaved) return

        val totalUsers = (LannoVoDbHelper.getAllZohoUsersSorted() as ArrayList<ZohoUser>).size
        val prefs = requireActivity().getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
        val showMultiAccountCoachMark = prefs.getBoolean("is_add_account_in_auth_coach_mark_shown", false)

        // With a single account nothing is posted, so callers reaching this with one user show no
        // coach mark.
        if (totalUsers > 1 && !showMultiAccountCoachMark) {
            Handler(Looper.getMainLooper()).postDelayed(
                AuthFragmentTask(this, 3),
                500
            )
            Handler(Looper.getMainLooper()).postDelayed(
                AuthFragmentTask(this, 4),
                1000
            )
        }
    }

    fun showMfaSwitchCoachMark() {
        // Posted to the row container so the task runs after it is laid out; the flag is written
        // right away, before the task runs.
        fragmentZohoAuthBinding.rowContainer.post(AuthFragmentTask(this, 2))
        PrefsHelper.set(PrefsHelper.getPrefs(requireActivity()), "mfa_switch_coach_mark", true)
    }

    fun updateActionsVisibility() {
        // With no current account the footer and action keep whatever visibility they had.
        val user = AccountSessionHelper.current() ?: return

        // Restricted sign-in accounts get a visible, clickable footer panel; for all others it is
        // removed from layout.
        if (user.isRestrictSignIn) {
            fragmentZohoAuthBinding.footerPanel.setOnClickListener(FragmentClickListener(this, 0))
            fragmentZohoAuthBinding.footerPanel.visibility = View.VISIBLE
        } else {
            fragmentZohoAuthBinding.footerPanel.visibility = View.GONE
        }

        // The action is only shown for a set-up user that still has a step left
        val hideAction = if (user.setupCompleted) {
            try {
                val hasPassphrase = user.syncData?.userDetails?.hasPassphrase == true
                if (hasPassphrase) {
                    true
                } else {
                    val isMfaMode = try {
                        val mfaMode = if (user.isMfaEnabled) user.syncData?.policies?.mfaPolicy?.allowed_modes else null
                        mfaMode?.startsWith("0") != false
                    } catch (e: Exception) {
                        true
                    }

                    if (isMfaMode) {
                        user.syncData?.userDetails?.hasBackupNumber == true
                    } else {
                        false
                    }
                }
            } catch (e: Exception) {
                true
            }
        } else {
            true
        }

        // hideAction is inverted because setActionVisible takes visibility, not hiding.
        setActionVisible(!hideAction)
    }

    fun setActionVisible(visible: Boolean) {
        if (visible) {
            fragmentZohoAuthBinding.footerDivider.visibility = View.VISIBLE
        } else {
            fragmentZohoAuthBinding.footerDivider.visibility = View.GONE
        }
    }

    /**
     * The tag decides between add and replace, so calling twice with one tag reuses the fragment
     * already registered rather than adding a second copy.
     */
    fun showChildFragment(fragment: Fragment, tag: String) {
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val existingFragment = childFragmentManager.findFragmentByTag(tag)
        if (existingFragment == null) {
            transaction.add(R.id.overlay_frame, fragment, tag)
        } else {
            // The replacement is committed without a tag.
            transaction.replace(R.id.overlay_frame, existingFragment, null)
        }
        transaction.commit()
    }

    fun loadUserAvatar(user: ZohoUser, imageView: ImageView) {
        // Skipped when the fragment is detached and has no activity, so the image view keeps its
        // current content.
        activity?.applicationContext?.let { context ->
            val accountId = user.zuid
            // Two ImageLoadCallback instances built with codes 0 and 1 both target the same image
            // view.
            SignInManager.restoreSession(
                context,
                accountId,
                ImageLoadCallback(imageView, null, 0),
                ImageLoadCallback(imageView, null, 1)
            )
        }
    }

    fun bindUserCard(
        zohoUser: ZohoUser,
        imageView: ImageView,
        usernameText: TextView,
        emailText: TextView
    ) {
        usernameText.text = zohoUser.displayName
        emailText.text = zohoUser.emailId
        // Text is set first; the avatar loads asynchronously through loadUserAvatar.
        loadUserAvatar(zohoUser, imageView)
    }
}
