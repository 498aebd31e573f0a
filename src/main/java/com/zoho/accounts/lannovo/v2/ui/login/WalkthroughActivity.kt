/*
 * Decides where the app goes at start-up and after sign-in. onCreate checks a shortcut extra, a
 * migration flag, an already-synced account, stored accounts, a scan extra and the guest
 * preferences, in that order. The first match wins: it hands off to another activity and finishes,
 * shows the stored-account sheet, starts a sign-in prompt, or shows the paged walkthrough.
 * routeAfterLogin, routeExistingSession and openLandingPage pick the next screen from preferences
 * and the current user, copying notification and scan extras from the launch intent. A Timer
 * started by startSlideshow changes pages and is cancelled in onDestroy.
 */
package com.zoho.accounts.lannovo.v2.ui.login

import A6.RetryConfig
import app.prefs.PrefsHelper
import app.databinding.PagerBinding
import auth.signin.DeviceUtils
import auth.signin.SignInManager
import app.oauth.WalkthroughClickListener
import app.oauth.WalkthroughPagerAdapter
import app.oauth.PostingTimerTask
import app.oauth.ActivityCallback
import app.oauth.OAuthAction
import app.settings.AccountListBottomSheet
import app.util.WindowInsetsHelper
import app.auth.flow.TpaManager
import app.auth.flow.AnalyticsLogger
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AppShortcuts.appendFeedbackLog
import app.auth.flow.AppShortcuts.feedbackEnabled
import app.auth.flow.AppShortcuts.showLoginFailureDialog
import app.notification.showToastFromResource
import app.core.DialogController
import app.core.BundleExtras
import app.core.PostedRunnable
import app.core.ActionCallback
import app.version.VersionHolder
import app.callbacks.MultiTargetListener
import app.secret.TpaSecretHelper
import app.callbacks2.ActivityResultListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.biometric.BaseBiometricActivity
import app.analytics.AnalyticsEventLogger
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity
import com.zoho.accounts.lannovo.v2.ui.guestuserflow.GuestUserFlowActivity
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.accounts.lannovo.v2.ui.session.ActiveSessionsActivity
import com.zoho.accounts.lannovo.v2.ui.setupmode.MfaRecoverySetupActivity
import com.zoho.accounts.lannovo.v2.ui.setupmode.PasswordLessActivity
import com.zoho.accounts.lannovo.v2.ui.setupmode.SetupSecondaryActivity
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.zennonix.crash.ZennonixNonFatals
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import java.util.Timer
import com.zoho.accounts.lannovo.LannoVoApplication

/**
 * Implements ActivityResultListener, so sign-in outcomes also arrive through onActivityResult2,
 * which always shows the error state, and onNewIntent2, which stores the account and routes.
 */
class WalkthroughActivity : BaseBiometricActivity(), ActivityResultListener {

    companion object {
        const val NO_FLAG = 0
    }

    /**
     * Matched in onActivityResult. On RESULT_OK the current user is routed. Any other result code
     * with this request code finishes the activity.
     */
    private val activityRequestCode = 100

    lateinit var binding: PagerBinding
    /**
     * Handler on the main looper, exposed as a field. onPause removes every callback and message
     * posted to it, so nothing queued here survives a pause.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    private val initialDelayMs = 500L     // pause before first transition
    /**
     * With these values the first page change fires 0.5 s after startSlideshow and then every 7 s:
     * at 0.5, 7.5, 14.5 s and so on.
     */
    private val slideIntervalMs = 7000L   // pause between subsequent transitions
    /**
     * Set only by the scan_type 8 path before initPromptFlow. While true, routeAfterLogin goes
     * straight to openLandingPage, and openLandingPage sends scan_type 8.
     */
    var scanRequested: Boolean = false
    /**
     * Nullable so startSlideshow can cancel an earlier timer before scheduling a new one, and
     * onDestroy can cancel and drop it.
     */
    private var slideshowTimer: Timer? = null

    /**
     * Assigned only in onCreate when stored users exist. Reading it on any other path throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountListBottomSheetFragment: AccountListBottomSheet
    private var retryCount = 0

    /**
     * Registered in a property initializer, so registration happens before the activity is
     * STARTED, as the Activity Result API requires.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActionCallback(this, 3))

    /**
     * Hands the base class the Compose host from binding. Valid only after onCreate has inflated
     * binding.
     */
    override fun getComposeLayout(): ComposeView = binding.composeView


    /**
     * Only calls super. Activity does not replace its stored intent here, so later reads of intent
     * still see the launch extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only activityRequestCode is handled. Results for any other request code are ignored
        // after super.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == activityRequestCode) {
                val user = AccountSessionHelper.getCurrentUser()
                // A null current user on RESULT_OK leaves the activity where it is.
                if (user != null) routeExistingSession(user)
            }
        } else if (requestCode == activityRequestCode) {
            finish()
        }
    }

    override fun onActivityResult2(loginStatus: OAuthAction, s: String?, data: Intent?) {
        // Every status is handled the same way: the general error code carries s as its
        // description, and showErrorState brings the buttons back and shows the failure dialog.
        val errorCode = IAMErrorCodes.general_error
        errorCode.setDescription(s)
        showErrorState(this, s, errorCode)
    }

    override fun onNewIntent2(type: OAuthAction, intent: Intent?) {
        // Ignores type and intent. Saves the current zuid as the TPA account and routes as a
        // normal sign-in rather than a reverse one.
        storeTpaAccountAndRoute(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every branch below ends in return, so only the first matching case runs.
        super.onCreate(savedInstanceState)

        binding = PagerBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            WindowInsetsHelper.applyInsets(it.root)
            // binding is assigned before any branch, so onPostCreate and getComposeLayout can use
            // it on every path, including those that finish.
            it.container.visibility = View.VISIBLE
        }

        // ── Shortcut handling ────────────────────────────────────────────
        if (intent.getIntExtra("from_shortcut", 0) != 0) {
            // Read once because cases 1, 6 and 7 need it. A user with isInzcorpLocation gets a
            // toast and their existing session instead of the landing page.
            val user = AccountSessionHelper.getCurrentUser()
            // 1 opens landing with set_Default 6, 2 the device list, 3 active sessions, 4 landing
            // with addAccount, 5 MFA recovery setup, and 6 or 7 landing with set_Default 6 plus
            // trigger_passphrase_setup. Any other non-zero value starts nothing and only finishes.
            when (intent.getIntExtra("from_shortcut", 0)) {
                1 -> {
                    if (user?.isInzcorpLocation == true) {
                        showToastFromResource(R.string.jp_cm_app_not_available_warning)
                        routeExistingSession(user)
                        // Returns without the finish() below. Every screen routeExistingSession
                        // reaches finishes this activity itself.
                        return
                    }
                    routeShortcut(LandingPageActivity::class.java) {
                        putExtra("set_Default", 6)
                    }
                }
                2 -> routeShortcut(DeviceListActivity::class.java)
                3 -> routeShortcut(ActiveSessionsActivity::class.java)
                4 -> routeShortcut(LandingPageActivity::class.java) {
                    putExtra("addAccount", true)
                }
                5 -> {
                    routeShortcut(MfaRecoverySetupActivity::class.java) {
                        putExtra("from_push_notification", true)
                        putExtra("from_shortcut", true)
                    }
                }
                6, 7 -> {
                    if (user?.isInzcorpLocation == true) {
                        showToastFromResource(R.string.jp_cm_app_not_available_warning)
                        routeExistingSession(user)
                        return
                    }
                    routeShortcut(LandingPageActivity::class.java) {
                        putExtra("set_Default", 6)
                        putExtra("trigger_passphrase_setup", true)
                    }
                }
            }
            // Runs after routeShortcut starts the target, which does not finish on its own.
            finish()
            return
        }

        // ── V1 → V3 migration ───────────────────────────────────────────
        if (TpaSecretHelper.getLannoVoApplication().hasFlag("mfa.setup.done")) {
            feedbackEnabled = true
            appendFeedbackLog("APP MIGRATION => V1 to V3 => WalkthroughActivity => onCreate")
            PrefsHelper.setValue(
                PrefsHelper.getPrefs(this),
                "is_v1_migarated",
                true
            )
            PrefsHelper.setValue(
                PrefsHelper.getPrefs(this),
                "diy_full_view_closed",
                true
            )
            PrefsHelper.setValue(
                PrefsHelper.getPrefs(this),
                "diy_small_view_closed",
                true
            )
            val migrationIntent = Intent(this, MigrationV2Activity::class.java)
            migrationIntent.putExtra(
                "notification",
                intent.getStringExtra("notification")
            )
            startActivity(migrationIntent)
            finish()
            return
        }

        // ── Already authenticated ────────────────────────────────────────
        if (AccountSessionHelper.isAccountSynced(this)) {
            // Assumes a synced account has a current user. The non-null assertion throws if
            // getCurrentUser returns null.
            val user = AccountSessionHelper.getCurrentUser()
            routeExistingSession(user!!)
            return
        }

        // ── Stored accounts available ────────────────────────────────────
        if (!PrefsHelper.getPrefs(TpaSecretHelper.getAppContext())
                .getBoolean("is_without_login_flow", false)
        ) {
            // Skipped once is_without_login_flow is set, so a guest never sees the account picker.
            // An empty list falls through to the scan and slideshow checks.
            val allUsers = LannoVoDbHelper.getAllZohoUsersSorted()
            if (allUsers.isNotEmpty()) {
                // The sheet can't be cancelled. Its callbacks are set before show, and onCreate
                // returns without starting the slideshow.
                accountListBottomSheetFragment = AccountListBottomSheet().apply {
                    setCancelable(false)
                }
                accountListBottomSheetFragment.apply {
                    sheetCallback = DialogController(this@WalkthroughActivity, 2)
                    selectionCallback = VersionHolder(this@WalkthroughActivity, 3)
                    show(supportFragmentManager, "")
                }
                return
            }
        }

        // ── QR / shortcut scan deep-link ─────────────────────────────────
        if (intent.hasExtra("scan_type")) {
            val scanType = intent.getIntExtra("scan_type", 0)
            // Scan types below 4, and any scan with open_authen_widget true, go to
            // continueAsGuest. From 4 up, type 8 asks for sign-in first. Other types show the
            // walkthrough unless a guest preference is set, and type 7 also submits the scanned
            // code.
            if (scanType >= 4 && !intent.getBooleanExtra("open_authen_widget", false)) {
                if (scanType == 8) {
                    showToastFromResource(R.string.oa_need_to_sign_in)
                    // Set before the prompt starts, so routing after sign-in lands on the landing
                    // page with scan_type 8.
                    scanRequested = true
                    initPromptFlow()
                    return
                }
                if (!PrefsHelper.getPrefs(this)
                        .getBoolean("is_without_login_flow", false) &&
                    !PrefsHelper.getPrefs(this)
                        .getBoolean("is_guest_login_flow", false)
                ) {
                    startSlideshow()
                    setupClickListeners()
                    if (scanType == 7) {
                        val queryData =
                            intent.getStringExtra("qr_scanned_data") ?: return
                        val uri = Uri.parse(queryData).getQueryParameter("code") ?: return
                        // Example: data "X/qrs/p?code=c1" gives code "c1" and url "/p?code=c1".
                        // Without "/qrs", substringAfter returns the whole string.
                        val url = queryData.substringAfter("/qrs")
                        submitScanCode(uri, url)
                    }
                    return
                }
                continueAsGuest(null)
                return
            }
            continueAsGuest(null)
            return
        }

        // ── Standard slideshow ───────────────────────────────────────────
        if (!PrefsHelper.getPrefs(this)
                .getBoolean("is_without_login_flow", false) &&
            !PrefsHelper.getPrefs(this)
                .getBoolean("is_guest_login_flow", false)
        ) {
            startSlideshow()
            setupClickListeners()
            return
        }
        // Either guest preference means sign-in was already skipped, so guest routing runs with no
        // override intent.
        continueAsGuest(null)
    }

    /**
     * startLoginProcess runs before reverseSignIn because it is evaluated as an argument. Its
     * result is passed in with the code, the path after /qrs, and a callback bound to this
     * activity.
     */
    fun submitScanCode(uri: String, url: String) {
        TpaManager().reverseSignIn(
            uri,
            url,
            this,
            ActivityCallback(this, 1),
            SignInManager().startLoginProcess(
                this,
                MultiTargetListener(this, 3)
            )
        )
    }

    fun routeExistingSession(user: ZohoUser) {
        // setupCompleted decides between the landing page and the post-login setup checks in
        // routeAfterLogin. Neither passes reverse sign-in.
        if (user.setupCompleted) {
            openLandingPage(false)
        } else {
            routeAfterLogin(false)
        }
    }

    /**
     * Starts LandingPageActivity with task-clearing flags, then finishes. set_Default is 1 when
     * is_without_login_flow is set. Otherwise the launch intent's set_Default is used, defaulting
     * to 6 for the authenticator widget or to the user's defaultHomeScreen (0 with no user). For
     * example, no extra and defaultHomeScreen 3 sends 3. notification and revsignin are added only
     * outside without-login mode.
     */
    fun openLandingPage(revSignIn: Boolean) {
        Intent(this, LandingPageActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            val prefs = getSharedPreferences(
                "com.zoho.myzoho.prefs",
                MODE_PRIVATE
            )
            if (prefs.getBoolean("is_without_login_flow", false)) {
                putExtra(
                    "set_Default",
                    1
                )
            } else {
                if (this@WalkthroughActivity.intent.getBooleanExtra("open_authen_widget", false)) {
                    putExtra(
                        "set_Default",
                        this@WalkthroughActivity.intent.getIntExtra(
                            "set_Default",
                            6
                        )
                    )
                } else {
                    putExtra(
                        "set_Default",
                        this@WalkthroughActivity.intent.getIntExtra(
                            "set_Default",
                            AccountSessionHelper.getCurrentUser()?.defaultHomeScreen
                                ?: 0
                        )
                    )
                }
                putExtra(
                    "notification",
                    this@WalkthroughActivity.intent.getStringExtra(
                        "notification"
                    )
                )
                putExtra("revsignin", revSignIn)
            }
            // Scan extras are forwarded whenever the launch intent has scan_type. Type 1 carries
            // the scanned data as a string list, every other type as one string. su_zuid falls
            // back to the stored current_user_zuid, and enc_provider to "ECB".
            if (this@WalkthroughActivity.intent.hasExtra("scan_type")) {
                val scanType = this@WalkthroughActivity.intent.getIntExtra("scan_type", 0)
                val intent2 = this@WalkthroughActivity.intent
                var suZuid = intent2?.getStringExtra("su_zuid")
                if (suZuid == null) {
                    // current user's zuid from the app preferences
                    suZuid = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "") ?: ""
                }
                if (scanType == 1) {
                    putStringArrayListExtra(
                        "qr_scanned_data",
                        this@WalkthroughActivity.intent.getStringArrayListExtra("qr_scanned_data")
                    )
                } else {
                    putExtra(
                        "qr_scanned_data",
                        this@WalkthroughActivity.intent.getStringExtra("qr_scanned_data")
                    )
                }
                putExtra("su_zuid", suZuid)
                putExtra("groupId", intent2?.getStringExtra("groupId"))
                putExtra(
                    "enc_provider",
                    intent2?.getStringExtra("enc_provider") ?: "ECB"
                )
                putExtra("scan_type", scanType)
                putExtra(
                    "is_trusted",
                    intent2?.getBooleanExtra("is_trusted", false)
                )
            }
            // Written after the block above, so scanRequested overrides any scan_type copied from
            // the launch intent.
            if (scanRequested) {
                putExtra("scan_type", 8)
            }
            // this@apply names the new intent. A bare this would also refer to it here, but the
            // label keeps that explicit beside the activity references above.
            startActivity(this@apply)
            finish()
        }
    }

    fun initPromptFlow() {
        // Reuses the shared SignInManager.instance across calls and creates it only when it is
        // null.
        if (SignInManager.instance == null) {
            SignInManager.instance = SignInManager()
        }
        SignInManager.instance!!.signIn(
            this,
            RetryConfig(this, 1),
            null,
            null
        )
    }

    fun storeTpaAccountAndRoute(isRevSignin: Boolean) {
        // Copies current_user_zuid into tpa_enable_account, using an empty string when it is
        // absent, before routing. The value is saved even if routing leaves this screen.
        val prefs = PrefsHelper.getPrefs(applicationContext)
        // current user's zuid from the app preferences
        val currentZuid = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "")
        PrefsHelper.setValue(prefs, "tpa_enable_account", currentZuid ?: "")
        routeAfterLogin(isRevSignin)
    }

    /**
     * Decision order: scanRequested goes to landing. When secondary setup is done, landing follows
     * if the per-user dialog flag is set, otherwise SetupSecondaryActivity. Then isSkipped goes to
     * landing. Otherwise the MFA policy check below decides.
     */
    fun routeAfterLogin(isRevSignin: Boolean) {
        if (scanRequested) {
            openLandingPage(false)
            return
        }
        if (AccountSessionHelper.isSecondarySetupDone()) {
            // The key is the flag name followed by the zuid. For example, zuid 42 reads
            // isSecondaryConfigurationDialogShown42.
            if (applicationContext.getSharedPreferences("com.zoho.myzoho.prefs", MODE_PRIVATE)
                    .getBoolean(
                        "isSecondaryConfigurationDialogShown" + AccountSessionHelper.getCurrentZuid(),
                        false
                    )
            ) {
                openLandingPage(false)
                return
            }
            Intent(this, SetupSecondaryActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("VIA_LOGIN", true)
                putExtra(
                    "notification",
                    this@WalkthroughActivity.intent.getStringExtra(
                        "notification"
                    )
                )
                startActivity(this)
                finish()
            }
        } else if (applicationContext.getSharedPreferences("com.zoho.myzoho.prefs", MODE_PRIVATE)
                .getBoolean("isSkipped", false)
        ) {
            openLandingPage(false)
        } else {
            val user = AccountSessionHelper.getCurrentUser()
            // True with no user or with MFA off. With MFA on, true only when allowed_modes
            // contains "11" or "12" as a substring, so "112" also matches. A null mode string
            // gives false.
            val skipWalkThrough = if (user != null && user.isMfaEnabled) {
                val mfaType = user.syncData?.policies?.mfaPolicy?.allowed_modes
                mfaType != null && (
                        mfaType.contains(
                            "11",
                            ignoreCase = false
                        ) ||
                                mfaType.contains("12", ignoreCase = false)
                        )
            } else {
                true
            }

            if (skipWalkThrough) {
                // Reverse sign-in goes to the landing page with revsignin true. Other cases go to
                // PasswordLessActivity.
                if (isRevSignin) openLandingPage(true) else {
                    Intent(this, PasswordLessActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("VIA_LOGIN", true)
                        putExtra(
                            "notification",
                            this@WalkthroughActivity.intent.getStringExtra(
                                "notification"
                            )
                        )
                        startActivity(this)
                        finish()
                    }
                }
            } else {
                // MFA is on without those modes, so setup screens are skipped and the landing page
                // opens.
                openLandingPage(false)
            }
        }
    }

    /**
     * Sets both guest preferences first, so a later onCreate that reads them skips the
     * walkthrough. Tablets go to the landing page, other devices to GuestUserFlowActivity. Both
     * paths finish this activity.
     */
    fun continueAsGuest(intent: Intent?) = run {
        PrefsHelper.setValue(
            PrefsHelper.getPrefs(this),
            "is_without_login_flow",
            true
        )
        PrefsHelper.setValue(
            PrefsHelper.getPrefs(this),
            "is_guest_login_flow",
            true
        )
        if (DeviceUtils.isTablet(this)) {
            try {
                AnalyticsEventLogger.trackEventAndGroup("CONTINUE_WITHOUT_ACCOUNT_CLICKED-GUEST_USER", null)
                AnalyticsLogger.logEventProtocol("CONTINUE_WITHOUT_ACCOUNT_CLICKED-GUEST_USER")
            } catch (ex: Exception) {
                ZennonixNonFatals.record(ex, null)
                ex.printStackTrace()
                AnalyticsLogger.logError("kotlin.Unit", ex.message)
            }
            openLandingPage(false)
            return@run
        }
        Intent(this, GuestUserFlowActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("set_Default", 1)
            // Scan extras come from the passed intent when there is one, otherwise from the launch
            // intent if it has scan_type. When neither applies, only set_Default 1 is sent.
            if (intent != null) {
                val scanType = intent.getIntExtra("scan_type", 0)
                putExtra("scan_type", scanType)
                putExtra("groupId", intent.getStringExtra("groupId"))
                putExtra(
                    "enc_provider",
                    intent.getStringExtra("enc_provider") ?: "ECB"
                )
                // Same rule as openLandingPage: type 1 carries a string list, any other type a
                // single string.
                if (scanType == 1) {
                    putStringArrayListExtra(
                        "qr_scanned_data",
                        intent.getStringArrayListExtra("qr_scanned_data")
                    )
                } else {
                    putExtra("qr_scanned_data", intent.getStringExtra("qr_scanned_data"))
                }
            } else if (this@WalkthroughActivity.intent.hasExtra("scan_type")) {
                putExtra(
                    "scan_type",
                    this@WalkthroughActivity.intent.getIntExtra("scan_type", 0)
                )
                putExtra(
                    "groupId",
                    this@WalkthroughActivity.intent?.getStringExtra("groupId")
                )
                putExtra(
                    "enc_provider",
                    this@WalkthroughActivity.intent?.getStringExtra("enc_provider")
                        ?: "ECB"
                )
                if (this@WalkthroughActivity.intent
                        .getIntExtra(
                            "scan_type",
                            0
                        ) == 1
                ) {
                    putStringArrayListExtra(
                        "qr_scanned_data",
                        this@WalkthroughActivity.intent?.getStringArrayListExtra("qr_scanned_data")
                    )
                } else {
                    putExtra(
                        "qr_scanned_data",
                        this@WalkthroughActivity.intent?.getStringExtra("qr_scanned_data")
                    )
                }
            }
            startActivity(this)
            finish()
        }
    }

    /**
     * Goes on with the walkthrough after the stored-account sheet is dismissed without a choice:
     * the slideshow and its buttons, as on a first start.
     */
    fun proceed() {
        startSlideshow()
        setupClickListeners()
    }

    fun setupClickListeners() {
        // Each button gets its own listener index, and the title gets 0 in onPostCreate. binding
        // must already be inflated.
        binding.secondaryButton.setOnClickListener(WalkthroughClickListener(this, 1))
        binding.nextButton.setOnClickListener(WalkthroughClickListener(this, 2))
        binding.primaryButton.setOnClickListener(WalkthroughClickListener(this, 3))
    }

    fun startSlideshow() {
        // Every call builds a fresh adapter over the page strings and resets to page 0, so a
        // repeat call from proceed restarts at the first page.
        val walkthroughPages = resources.getStringArray(R.array.walkthrough_pages)

        val adapter = WalkthroughPagerAdapter(this, walkthroughPages)
        binding.pager.adapter = adapter

        binding.pager.setCurrentItem(0)

        val pageTicker = PostedRunnable(8, this, walkthroughPages)
        // Cancelling first means repeated calls never leave two timers ticking. Timer runs its
        // task on its own background thread.
        slideshowTimer?.cancel()
        slideshowTimer = Timer().also {
            it.schedule(PostingTimerTask(this, pageTicker), initialDelayMs, slideIntervalMs)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        // Runs after every onCreate branch, including those that called finish(). It relies on
        // binding having been assigned first in onCreate.
        super.onPostCreate(savedInstanceState)

        binding.nextButton.visibility = View.VISIBLE

        binding.titleText.setOnClickListener(WalkthroughClickListener(this, 0))
        val prefs =
            getSharedPreferences("com.zoho.myzoho.prefs", MODE_PRIVATE)
        // Defaults to true, so a missing key counts as a new install. The posted runnable runs
        // after the root view is attached.
        if (prefs.getBoolean("is_new_install", true)) {
            binding.apply {
                root.post(BundleExtras(this@WalkthroughActivity, 5))
            }
        }

        // Refreshed on every creation, whichever branch onCreate took.
        AccountSessionHelper.updateShortcuts(this)
    }

    fun showWalkthroughPanels(activity: WalkthroughActivity) {
        // Clears isSkipped, hides the buttons and title, and shows progress. showErrorState
        // reverses this except for prevButton, which it does not show again.
        PrefsHelper.setValue(
            PrefsHelper.getPrefs(activity),
            "isSkipped",
            false
        )
        activity.binding.apply {
            secondaryButton.visibility = View.GONE
            primaryButton.visibility = View.GONE
            titleText.visibility = View.GONE
            prevButton.visibility = View.GONE
            nextButton.visibility = View.GONE
            progress.visibility = View.VISIBLE
        }
    }

    fun showErrorState(
        activity: WalkthroughActivity,
        message: String?,
        errorCode: IAMErrorCodes
    ) {
        activity.binding.apply {
            secondaryButton.visibility = View.VISIBLE
            primaryButton.visibility = View.VISIBLE
            titleText.visibility = View.VISIBLE
            nextButton.visibility = View.VISIBLE
            progress.visibility = View.GONE
        }
        feedbackEnabled = true
        appendFeedbackLog(message)
        showLoginFailureDialog(activity, errorCode)
    }

    private fun routeShortcut(
        target: Class<*>,
        extras: Intent.() -> Unit = {}
    ) {
        // Flags are set before extras runs, so extras can only add to the intent. It does not
        // finish, and the caller in onCreate finishes once after the when.
        Intent(this, target).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            extras()
            startActivity(this)
        }
    }

    override fun onPause() {
        // Clears the handler before super. The slideshow Timer keeps running while paused and
        // stops only in onDestroy.
        mainHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onDestroy() {
        // Cancelling and nulling here stops further page changes after the activity is gone.
        slideshowTimer?.cancel()
        slideshowTimer = null
        super.onDestroy()
    }
}
