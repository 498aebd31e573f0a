package com.zoho.accounts.lannovo.v2.ui.landing

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEventLogger
import app.auth.NotificationHistoryViewModel
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger
import app.auth2.ZohoAuthFragment
import app.biometric.BaseBiometricActivity
import app.callbacks2.ResponseCallback
import app.databinding.BaseScreenBinding
import app.dialogs.AutoDismissDialogFragment
import app.landing.LandingAdapter
import app.landing.LandingClickListener
import app.landing.LandingComposables
import app.landing.LandingObserverCoroutine
import app.landing.LandingPageObserver
import app.landing.LandingViewModel
import app.landing.PassphraseReminderCoroutine
import app.landing.AccountMigrationCoroutine
import app.landing.AccountSettingsSyncCoroutine
import app.landing.TintAnimationListener
import app.dispatch.ClickLambda
import app.dispatch5.ResponseHandler
import app.ui3.TaskHandler
import app.core.DialogController
import app.session2.SessionHandler
import app.login.LoginHelper
import app.prefs.PrefsHelper
import app.settings.AccountListBottomSheet
import app.settings.FunctionObserver
import app.settings.SecuritySettingsFragment
import app.tpa.TpaFragment
import app.wrapped.WrapViewModel
import auth.signin.DeviceUtils
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.scoreapp.ScoreCardSummaryActivity
import com.zoho.accounts.lannovo.v2.scoreapp.SecurityScoreViewModel
import com.zoho.accounts.lannovo.v2.ui.diy.DiyTourActivity
import com.zoho.accounts.lannovo.v2.ui.setupmode.MfaRecoverySetupActivity
import com.zoho.accounts.lannovo.v2.ui.wrapped.WrappedActivity
import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity
import com.zoho.desksdkui.BaseFragment
import com.zoho.zennonix.crash.ZennonixNonFatals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vault.ui.PasswordDetailsFragment
import vault.ui.VaultPasswordListFragment
import vault.ui.vaultClient
import com.zoho.sdk.vault.util.VaultComponents
import app.verification.CoachMarkDialog
import androidx.databinding.DataBindingUtil

/**
 * The landing hub a signed-in user reaches after the walkthrough. It holds the bottom navigation
 * (auth home, authenticator, notifications, settings, vault) and swaps one fragment per tab into
 * the page container; the helpers in app.landing (click listeners, observers, coroutines) act on
 * the members below.
 *
 * The "set_Default" extra picks the first tab: 1 and 6 the authenticator, 2 the auth home,
 * 3 the vault, 4 settings and 5 notifications.
 */
class LandingPageActivity : BaseBiometricActivity(), CommonListener, ResponseCallback {

    lateinit var binding: BaseScreenBinding

    lateinit var zohoAuthFragment: ZohoAuthFragment
    lateinit var authenticatorFragment: TpaFragment
    lateinit var vaultFragment: BaseFragment

    /** The vault page that is on screen; the header icons act on it. */
    @JvmField
    var activeVaultFragment: VaultPasswordListFragment? = null

    /** While set, a vault page refresh leaves the header title as it is. */
    @JvmField
    var keepHeaderTitle = false

    lateinit var addTPA: ImageView

    /** 0 auth home, 1 authenticator, 2 notifications, 3 vault, 4 settings. */
    @JvmField
    var currentFragment = 0

    @JvmField
    var isPanelExpanded = false

    @JvmField
    var isTabletLayout = false

    lateinit var selectedImageView: ImageView
    lateinit var selectedTextView: TextView

    lateinit var accountAdapter: LandingAdapter
    lateinit var wrappedViewModel: WrapViewModel
    lateinit var accountListBottomSheetFragment: AccountListBottomSheet

    /** Loading dialog shown while an account is added or fetched. */
    val dbHelper = AutoDismissDialogFragment()

    /** Notification history and tab state. */
    val landingViewModel: NotificationHistoryViewModel by viewModels()

    /** The signed-in account and the stored account list. */
    val accountsViewModel: LandingViewModel by viewModels()

    /** Whether the security score card is on (show_score_card); the settings tab shares it. */
    val scoreViewModel: SecurityScoreViewModel by viewModels()

    /** The current user's vault; the vault tab reads its plan/user policy (userPolicy) from it. */
    val vaultViewModel: VaultComponents
        get() = vaultClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRunning = true
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_landing_page, null, false, null
        ) as BaseScreenBinding
        setContentView(binding.root)
        isTabletLayout = DeviceUtils.isTablet(this)

        wrappedViewModel = ViewModelProvider(this)[WrapViewModel::class.java]

        // After a recreation the fragment manager has restored the tab fragments under their
        // class-name tags; reusing them avoids a second instance in the container.
        zohoAuthFragment = supportFragmentManager
            .findFragmentByTag(ZohoAuthFragment::class.java.simpleName) as ZohoAuthFragment?
            ?: ZohoAuthFragment()
        authenticatorFragment = supportFragmentManager
            .findFragmentByTag(TpaFragment::class.java.simpleName) as TpaFragment?
            ?: TpaFragment().apply { passphraseCheckPending = true }
        vaultFragment = supportFragmentManager
            .findFragmentByTag(VaultPasswordListFragment::class.java.simpleName) as BaseFragment?
            ?: VaultPasswordListFragment()

        addTPA = ActivityCompat.requireViewById(this, R.id.add_account)
        accountAdapter = LandingAdapter(this)
        binding.recyclerView?.adapter = accountAdapter

        setupNavigation()
        observeViewModels()
        // The vault's sign-up panel removes itself once the sign-up has unlocked the vault (ComposeHostFragment's
        // launcher): the tab then shows the open vault in its place.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDetached(fm: androidx.fragment.app.FragmentManager, f: Fragment) {
                if (f is app.vault.ui2.ComposeHostFragment && currentFragment == 3 && !isFinishing
                    && fm.findFragmentById(R.id.fragment_container) == null) {
                    showVaultPage()
                }
            }
        }, false)

        val code = intent.getIntExtra("set_Default", 6)
        when (code) {
            1, 6 -> ActivityCompat.requireViewById<View>(this, R.id.navigation_otp_auth_layout).performClick()
            3 -> showVaultTab(false)
            4 -> showSettingsTab(false)
            5 -> ActivityCompat.requireViewById<View>(this, R.id.navigation_notification_layout).performClick()
            else -> ActivityCompat.requireViewById<View>(this, R.id.navigation_authentication_layout).performClick()
        }

        if (intent.getBooleanExtra("addAccount", false)) {
            fetchUserProfile(null, null)
        }
        startSyncServices()
        approveScannedCode()
    }

    /**
     * An approval code the smart sign-in scanner read ("code=..&zuid=..&type=..", scan type 6, handed on by the
     * walkthrough): once the user is verified for a smart sign-in, the approval goes out for the code's account
     * (AttachmentDao.onScanSuccess; its outcome to ResultHandler kind 1).
     */
    fun approveScannedCode() {
        val scanned = intent.getStringExtra("qr_scanned_data")
        if (intent.getIntExtra("scan_type", 0) == 4 && scanned != null) return approveSmartSignIn(scanned)
        if (intent.getIntExtra("scan_type", 0) != 6 || scanned == null) return
        val code = DeviceUtils.INSTANCE.getHashmapForQRCode(scanned)
        val zuid = code["zuid"] ?: return
        intent.removeExtra("scan_type")
        intent.removeExtra("qr_scanned_data")
        val approval = app.network.AttachmentDao()
        approval.database = this
        approval.authService = AccountSessionHelper()
        approval.tokenValue = code["code"]
        approval.secretValue = code["type"]
        approval.zuidValue = zuid
        dynamicAuthentication(biometricCallback = approval, action = app.biometric.AuthEventType.SMART_SIGNIN, zuid = zuid)
    }

    /**
     * A web sign-in page's smart sign-in code (https .../qrsignin?code=..&qrtype=0, scan type 4, which the scanner
     * takes for a signed-in account and the walkthrough hands on with that account, su_zuid): once the user is
     * verified for a smart sign-in, the sign-in is approved for the account with the link's code and type
     * (app.security.ActionHandler; its outcome to this screen).
     */
    fun approveSmartSignIn(scanned: String) {
        val link = android.net.Uri.parse(scanned)
        val code = link.getQueryParameter("code") ?: return
        val zuid = intent.getStringExtra("su_zuid") ?: return
        intent.removeExtra("scan_type")
        intent.removeExtra("qr_scanned_data")
        val type = link.getQueryParameter("type") ?: ""
        // A smart sign-in: its outcome goes to the smart sign-in callback (counted, then the hub's banner; R303/SI508
        // get their dialogs), so it is sent as one (SignInResultHandler passes a smart sign-in's failure on).
        val approval = object : com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback {
            override fun onAuthenticationSuccess() =
                AccountSessionHelper().sendGeneralPush(this@LandingPageActivity, zuid, code, type, app.landing.SmartSignInCallback(this@LandingPageActivity, false), true)
        }
        dynamicAuthentication(biometricCallback = approval, action = app.biometric.AuthEventType.SMART_SIGNIN, zuid = zuid)
    }

    private fun setupNavigation() {
        ActivityCompat.requireViewById<View>(this, R.id.navigation_authentication_layout)
            .setOnClickListener(LandingClickListener(this, 4))
        ActivityCompat.requireViewById<View>(this, R.id.navigation_otp_auth_layout)
            .setOnClickListener(LandingClickListener(this, 5))
        ActivityCompat.requireViewById<View>(this, R.id.navigation_settings_layout)
            .setOnClickListener(LandingClickListener(this, 9))
        ActivityCompat.requireViewById<View>(this, R.id.navigation_notification_layout)
            .setOnClickListener(app.tpa.ActionClickListener(5, kotlin.jvm.internal.Ref.BooleanRef(), this))
        // The vault tab (LandingClickListener kind 10 logs the tab's click and shows it).
        ActivityCompat.requireViewById<View>(this, R.id.navigation_vault_layout)
            .setOnClickListener(LandingClickListener(this, 10))
        // The DIY tour banner: a tap opens the tour, its close icon hides it.
        findViewById<View?>(R.id.diy_small_layout)?.setOnClickListener(LandingClickListener(this, 13))
        findViewById<View?>(R.id.close_icon)?.setOnClickListener(LandingClickListener(this, 14))
    }

    private fun observeViewModels() {
        accountsViewModel.isLoading.observe(this, FunctionObserver(LandingPageObserver(this, 0), 10))
        accountsViewModel.currentUser.observe(this, FunctionObserver(LandingPageObserver(this, 1), 10))
        accountsViewModel.userList.observe(this, FunctionObserver(LandingPageObserver(this, 2), 10))
        landingViewModel.selectedTab.observe(this, FunctionObserver(LandingPageObserver(this, 5), 10))
        landingViewModel.hasActiveFilter.observe(this, FunctionObserver(LandingPageObserver(this, 4), 10))
        wrappedViewModel.isLoading.observe(this, FunctionObserver(LandingPageObserver(this, 6), 10))
        lifecycleScope.launch(block = asBlock(LandingObserverCoroutine(this, null)))
        accountsViewModel.loadUsers()
        scoreViewModel.showScoreCard.observe(this) { if (it) showScoreCardWelcome() }
        scoreViewModel.canShowScoreCard(this)
    }

    override fun onResume() {
        super.onResume()
        isActivityVisible = true
    }

    override fun onPause() {
        super.onPause()
        isActivityVisible = false
    }

    override fun onDestroy() {
        isRunning = false
        super.onDestroy()
    }

    // ── Tabs ────────────────────────────────────────────────────────────

    /** Puts the fragment of a tab into the page container under its tag. */
    fun switchFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        if (isFinishing || supportFragmentManager.isStateSaved) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commit()
    }

    /** Shows the header icons that belong to the current tab and hides the others. */
    fun updateToolbarForTab() {
        // The vault page shows its own header icons (see VaultPasswordListFragment); the add
        // button belongs to it alone.
        addTPA.visibility = if (currentFragment == 3) View.VISIBLE else View.GONE
        when (currentFragment) {
            1 -> binding.titleLabel?.text = getString(R.string.authenticator)
            4 -> binding.titleLabel?.text = getString(R.string.settings)
        }
        // The authenticator tab's header: its search (LandingClickListener kind 11) and its more-actions
        // menu of folders, reorder, export and import (kind 8).
        if (currentFragment == 1) {
            binding.includedPage.searchIcon?.visibility = View.VISIBLE
            binding.includedPage.searchIcon?.setOnClickListener(LandingClickListener(this, 11))
            binding.includedPage.menuButton?.visibility = View.VISIBLE
            binding.includedPage.menuButton?.setOnClickListener(LandingClickListener(this, 8))
        } else {
            binding.includedPage.searchIcon?.visibility = View.GONE
            binding.includedPage.menuButton?.visibility = View.GONE
        }
    }

    /** Returns the highlighted nav item, if any, to its plain look. */
    fun deselectCurrentNav() {
        if (!::selectedImageView.isInitialized || !::selectedTextView.isInitialized) {
            return
        }
        selectedImageView.clearColorFilter()
        selectedImageView.isSelected = false
        selectedTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
        selectedTextView.isSelected = false
    }

    /**
     * Plays the selection animation on a nav item; when it ends the item takes the icon and the
     * tint of its selected state.
     */
    fun animateNavSelection(context: Context, imageView: ImageView, iconRes: Int, textView: TextView, tintRes: Int) {
        imageView.isSelected = true
        textView.isSelected = true
        val fadeOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        fadeOut.duration = 200L
        val fadeIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        fadeIn.duration = 200L
        fadeOut.setAnimationListener(TintAnimationListener(imageView, context, iconRes, tintRes, textView, this, fadeIn))
        imageView.startAnimation(fadeOut)
        textView.startAnimation(fadeOut)
    }

    /**
     * Opens the settings tab; noSignedInUser is true when the auth home found no signed-in
     * account, and the tab opens the same way.
     */
    fun showSettingsTab(noSignedInUser: Boolean) {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        currentFragment = 4
        if (isPanelExpanded) {
            collapsePanel()
        }
        switchFragment(SecuritySettingsFragment(), SecuritySettingsFragment::class.java.simpleName, false)
        updateToolbarForTab()
        deselectCurrentNav()
        selectedImageView = ActivityCompat.requireViewById(this, R.id.navigation_settings)
        selectedTextView = ActivityCompat.requireViewById(this, R.id.navigation_settings_text)
        animateNavSelection(applicationContext, selectedImageView, R.drawable.ic_seting, selectedTextView, R.color.color_2131101019)
    }

    /** Opens the vault tab (from the vault nav or the vault onboarding popup). */
    fun showVaultTab(fromPromotion: Boolean) {
        window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        currentFragment = 3
        if (isPanelExpanded) {
            collapsePanel()
        }
        // A vault whose state is not known yet (EmptyVaultState) is first synced from the vault server, as the vault's
        // screens do (SwitchLambda kind 20): it tells whether the user has a vault to unlock or has to sign up first.
        if (!vaultViewModel.sessionProvider.lockState.isUnlocked()
            && vaultViewModel.vaultInfoPref.getVaultState() is vault.access.EmptyVaultState) {
            val showSynced = Runnable { if (currentFragment == 3 && !isFinishing) showVaultPage() }
            vaultViewModel.syncManager.sync(showSynced) { showSynced.run() }
        } else {
            showVaultPage()
        }
        updateToolbarForTab()
    }

    /**
     * The vault tab's page for the vault's state: the list once it is open; the vault's sign-up panel
     * (ComposeHostFragment, its sign-up for the master password alone when the state says so) while the user has
     * not signed up; otherwise its unlock screen, whose unlock puts the list in its place.
     */
    fun showVaultPage() {
        val state = vaultViewModel.vaultInfoPref.getVaultState()
        if (vaultViewModel.sessionProvider.lockState.isUnlocked()) {
            switchFragment(vaultFragment, VaultPasswordListFragment::class.java.simpleName, false)
        } else if (state is vault.access.SignUpVaultState) {
            val signUp = app.vault.ui2.ComposeHostFragment()
            signUp.arguments = Bundle().apply { putBoolean("isVaultPassOnly", state.isSignUp) }
            switchFragment(signUp, app.vault.ui2.ComposeHostFragment::class.java.simpleName, false)
        } else {
            switchFragment(app.vault.ui2.VaultPasswordFragment(), app.vault.ui2.VaultPasswordFragment::class.java.simpleName, false)
        }
    }

    /** Narrows the tablet account panel back to the avatars. */
    fun collapsePanel() {
        isPanelExpanded = false
        accountAdapter.showDetails = false
        accountAdapter.notifyDataSetChanged()
    }

    /** On tablets the account panel widens to show each account's email and name, or narrows. */
    fun toggleTabletLayout() {
        isPanelExpanded = !isPanelExpanded
        accountAdapter.showDetails = isPanelExpanded
        accountAdapter.notifyDataSetChanged()
    }

    /** Fades the header in again when the vault list below it changes (phones only). */
    fun animateSecondRow() {
        val header = binding.includedPage?.rootView ?: return
        header.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in))
    }

    /**
     * Sets the unread-first order of the notification history and loads the list again, with the
     * chosen filter when one is active.
     */
    fun updateVaultToggle(unreadOnly: Boolean) {
        landingViewModel.unreadOnly.value = unreadOnly
        val filter = if (landingViewModel.hasActiveFilter.value == true) landingViewModel.getSelectedFilterKey(this) else null
        landingViewModel.loadNotifications(this, filter, unreadOnly)
    }

    /**
     * Stores whether the current user's vault is on; switched off while the vault tab is open,
     * the auth home is shown instead.
     */
    fun setVaultEnabledState(enabled: Boolean) {
        LannoVoDbHelper.setVaultEnabled(AccountSessionHelper.getCurrentZuid(), enabled)
        if (!enabled && currentFragment == 3) {
            ActivityCompat.requireViewById<View>(this, R.id.navigation_authentication_layout).performClick()
        }
    }

    /** Hides the wrapped entry point in the footer. */
    fun hideNavigationBadges() {
        binding.footerContainer?.visibility = View.GONE
    }

    // ── Accounts ───────────────────────────────────────────────────────

    fun showCurrentUser(user: ZohoUser) {
        binding.nameLabel?.text = user.displayName
        binding.subtitleLabel?.text = user.emailId
    }

    /**
     * Opens the account list sheet. Picking an account switches to it (TaskHandler); deleting one
     * asks first (showAccountOptions) and adding one starts the sign-in (refreshAccounts), both
     * through ResponseHandler, which also runs onAccountManagerUser once an account-manager
     * account's dialog is answered. showManage shows the sheet's manage entry.
     */
    fun showAccountPicker(onAccountManagerUser: () -> Unit, showManage: Boolean) {
        val sessionHelper = AccountSessionHelper()
        accountListBottomSheetFragment = AccountListBottomSheet().apply {
            showEmptyState = showManage
            selectionCallback = ResponseHandler(this@LandingPageActivity, sessionHelper, onAccountManagerUser, 5)
            sheetCallback = TaskHandler(sessionHelper, this@LandingPageActivity)
        }
        accountListBottomSheetFragment.show(supportFragmentManager, "")
    }

    /**
     * Asks before signing the account out of this device; the confirm button removes it and its
     * local data (SessionHandler), then the account list is loaded again.
     */
    fun showAccountOptions(zohoUser: ZohoUser, sessionHelper: AccountSessionHelper) {
        val onRemoved = ClickLambda(3, { accountsViewModel.loadUsers() }, { })
        DialogController('\u0000', 26).showConfirmDialog(
            this,
            SessionHandler(this, zohoUser, sessionHelper, onRemoved),
            getString(R.string.remove_account),
            getString(R.string.do_you_want_to_remove_account),
            getString(R.string.remove_account),
            getString(android.R.string.cancel),
            true
        )
    }

    /** Adds an account through the sign-in flow; the loading dialog covers the network call. */
    fun fetchUserProfile(dcBaseDomain: String?, userId: String?) {
        if (!dbHelper.isAdded) {
            dbHelper.show(supportFragmentManager, "Add Account")
        }
        accountsViewModel.authenticate(this)
    }

    /** The add-account row of the account list sheet: the sign-in flow starts. */
    fun refreshAccounts(dcBaseDomain: String?, userId: String?) {
        fetchUserProfile(dcBaseDomain, userId)
    }

    /**
     * The security score card's welcome page (ScoreCardSummaryActivity without "from_settings"), until it has been
     * shown to this user (score_shown_to_this_user_, which the page stores and the settings tab's score card row reads).
     */
    fun showScoreCardWelcome() {
        val user = AccountSessionHelper.getCurrentUser() ?: return
        if (PrefsHelper.getPrefs(this).getBoolean("score_shown_to_this_user_", false)) return
        startActivity(Intent(this, ScoreCardSummaryActivity::class.java).putExtra("zuid", user.zuid))
    }

    fun openAccountSettings(zuid: String) {
        startActivity(Intent(this, MfaRecoverySetupActivity::class.java).putExtra("zuid", zuid))
    }

    /**
     * Runs once the user has verified (biometric or device lock) for a scanned reset request
     * (SvgDecoder); the scan is consumed so it is not handled again.
     */
    fun resetPin(zuid: String?, scannedData: String?, verified: Boolean) {
        intent.removeExtra("scan_type")
        intent.removeExtra("qr_scanned_data")
    }

    /** Continues after the startup checks: sync and the per-account background work. */
    fun proceed() {
        startSyncServices()
    }

    fun startSyncServices() {
        // A push token Firebase renewed since (GCMService.onNewToken keeps it for the user) goes to the server for this
        // device first (PUT .../device/{its token}); the update's success keeps it and syncs (MigrationStepListener 4).
        val renewing = AccountSessionHelper.getCurrentUser()
        if (renewing != null && renewing.getNewFcmToken().isNotEmpty()) {
            val updated = app.migration.MigrationStepListener(this, renewing.getNewFcmToken(), renewing, 4)
            com.zoho.accounts.lannovo.v2.network.LoginHelper().deviceFCMUpdate(this, renewing.getNewFcmToken(), object : CommonListener {
                override fun onSuccess() = updated.onSuccess()
                override fun onFailure(message: String) = updated.onFailure(message)
            })
        } else
        LoginHelper().startSync(this)
        val accountManager = AccountManager.get(this)
        lifecycleScope.launch(Dispatchers.IO, block = asBlock(AccountSettingsSyncCoroutine(accountManager, this, null)))
        if (!PrefsHelper.getPrefs(this).getBoolean("is_acc_man_migrated", false)) {
            lifecycleScope.launch(Dispatchers.IO, block = asBlock(AccountMigrationCoroutine(accountManager, this, null)))
        }
        val user = AccountSessionHelper.getCurrentUser() ?: return
        lifecycleScope.launch(Dispatchers.IO, block = asBlock(PassphraseReminderCoroutine(this, user, null)))
    }

    // ── Scanner ────────────────────────────────────────────────────────

    fun launchBarcodeScanner(isBiometricVerified: Boolean, zuid: String) {
        startActivity(
            Intent(this, BarcodeReaderActivity::class.java)
                .putExtra("scan_type", 5)
                .putExtra("bioMetricVerified", isBiometricVerified)
                .putExtra("zuid", zuid)
        )
    }

    fun launchScannerForScanQr(bioMetricVerified: Boolean, zuid: String) {
        startActivity(
            Intent(this, BarcodeReaderActivity::class.java)
                .putExtra("scan_type", 8)
                .putExtra("bioMetricVerified", bioMetricVerified)
                .putExtra("zuid", zuid)
        )
    }

    // ── Vault ──────────────────────────────────────────────────────────

    /** Opens the details of one vault secret over the list. */
    fun openSecretDetail(secretId: Long) {
        val details = PasswordDetailsFragment().apply {
            arguments = Bundle().apply { putLong("secret_id", secretId) }
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, details, PasswordDetailsFragment::class.java.simpleName)
            .addToBackStack(PasswordDetailsFragment::class.java.simpleName)
            .commit()
    }

    // ── Banners, tour and wrapped ──────────────────────────────────────

    /** Opens the guided tour; its result (DIY_REQUEST, as the settings page asks too) comes back below. */
    fun launchDiyTour() {
        startActivityForResult(Intent(this, DiyTourActivity::class.java), DIY_REQUEST)
    }

    /**
     * The tour ends with where to go: its authenticator step opens that tab, its account step the
     * settings tab, and closing it hides the tour banner.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != DIY_REQUEST || resultCode != RESULT_OK) {
            return
        }
        when (data?.getStringExtra("diy_result")) {
            "go_to_authenticator" -> ActivityCompat.requireViewById<View>(this, R.id.navigation_otp_auth_layout).performClick()
            "go_to_settings" -> showSettingsTab(false)
            "hide_small_view" -> findViewById<View?>(R.id.diy_small_layout)?.visibility = View.GONE
        }
    }

    /**
     * Shows the vault onboarding popup in the header once; it marks itself shown and its confirm
     * button opens the vault tab.
     */
    fun showComposeBanner(visible: Boolean) {
        val header = binding.composeHeader ?: return
        if (visible && app.paywall.RatingPromptKt.shouldShowRatingPrompt(this)) {
            // The rating prompt once its usage counters are met (the body of the first commit's
            // app/dispatch6/FocusCallbackLambda kinds 15 and 17, a file that doesn't compile).
            header.visibility = View.VISIBLE
            header.setContent {
                val popup = app.auth.flow.AppShortcuts.getSessionState(currentComposer)
                popup.setDialogToShow(app.auth.flow.PopupType.RATING_DIALOG)
                popup.showRatingDialog(currentComposer, 0)
            }
            return
        }
        if (!visible || PrefsHelper.getPrefs(this).getBoolean("PREF_KEY_VAULT_PROMOTIONAL_DIALOG_SHOWN", false)) {
            return
        }
        header.visibility = View.VISIBLE
        val popup = LandingComposables(this, 0)
        header.setContent { popup.invoke(currentComposer, 0) }
    }

    fun trackWrappedBanner() {
        try {
            AnalyticsEventLogger.trackEventAndGroup("CLICK_WRAP_BANNER-OA_WRAP_2024", null)
            AnalyticsLogger.logEventProtocol("CLICK_WRAP_BANNER-OA_WRAP_2024")
        } catch (e: Exception) {
            ZennonixNonFatals.recordNonFatal(e, null)
        }
        openWrapped()
    }

    fun openWrapped() {
        wrappedViewModel.isLoading.value = true
        startActivity(Intent(this, WrappedActivity::class.java))
    }

    /** True while the wrapped dialog was fetched but not yet shown. */
    fun isWrappedDialogPending(): Boolean {
        val prefs = getSharedPreferences("wrap_pref", MODE_PRIVATE)
        return prefs.getBoolean("wrapped_dialog_shown_status", false) &&
            !prefs.getBoolean("wrapped_dialog_already_shown_status", false)
    }

    /** Shown at most once; the preference flag is set before the dialog appears. */
    fun showTpaCoachMark() {
        val prefs = PrefsHelper.getPrefs(applicationContext)
        if (!prefs.getBoolean("is_authenticator_tpa_manage_coach_mark_shown", false)) {
            PrefsHelper.putValue(prefs, "is_authenticator_tpa_manage_coach_mark_shown", true)
            CoachMarkDialog().apply {
                arguments = Bundle().apply { putInt("coach_mark", 2) }
            }.show(supportFragmentManager, "")
        }
    }

    // ── Results from the migration screen and the pushes sent from here ──

    /**
     * The migration check behind the authenticator nav item passed (or the migration screen
     * finished): the authenticator tab opens. Its codes are shown with FLAG_SECURE, which the
     * nav click has already set.
     */
    override fun onSuccess() {
        currentFragment = 1
        if (isPanelExpanded) {
            collapsePanel()
        }
        switchFragment(authenticatorFragment, TpaFragment::class.java.simpleName, false)
        updateToolbarForTab()
        deselectCurrentNav()
        selectedImageView = ActivityCompat.requireViewById(this, R.id.navigation_otp_auth)
        selectedTextView = ActivityCompat.requireViewById(this, R.id.navigation_otp_auth_text)
        animateNavSelection(applicationContext, selectedImageView, R.drawable.ic_shield_yellow_white_bg, selectedTextView, R.color.color_2131101019)
    }

    override fun onFailure(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The coroutine bodies in app.landing are suspend lambdas written out as classes; launch
     * takes them as the suspend function they are.
     */
    @Suppress("UNCHECKED_CAST")
    private fun asBlock(body: Any): suspend CoroutineScope.() -> Unit =
        body as suspend CoroutineScope.() -> Unit

    companion object {
        /** The request code the guided tour is started with, here and from the settings page. */
        const val DIY_REQUEST = 1212

        /** Set once the first startup pass (ads, session checks) has run in this process. */
        @JvmField
        var sessionInitDone = false

        @JvmField
        var isRunning = false

        @JvmField
        var isActivityVisible = false

        /** Forgets that the wrapped dialog was fetched, so it is not shown. */
        @JvmStatic
        fun clearWrapDialogFlag(activity: LandingPageActivity) {
            activity.getSharedPreferences("wrap_pref", MODE_PRIVATE)?.edit()
                ?.putBoolean("wrapped_dialog_shown_status", false)
                ?.apply()
        }

        @JvmStatic
        fun openMfaRecoverySetup(activity: LandingPageActivity, zuid: String) {
            activity.startActivity(
                Intent(activity, MfaRecoverySetupActivity::class.java)
                    .putExtra("zuid", zuid)
                    .putExtra("from_push_notification", true)
            )
        }

        /** The tablet resource on a tablet layout, the phone one otherwise. */
        @JvmStatic
        fun pickForTablet(activity: LandingPageActivity, tabletRes: Int, phoneRes: Int): Int {
            return if (activity.isTabletLayout) tabletRes else phoneRes
        }
    }
}
