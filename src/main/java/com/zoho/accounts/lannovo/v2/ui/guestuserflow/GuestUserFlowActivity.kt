/*
 * Hosts the guest-user screen, which swaps one fragment container between a guest page
 * (GuestUserFragment) and an authenticator list (TpaFragment) through three tab buttons, and sends
 * the user on to other activities after sign-in or sign-up. onCreate reuses or creates the
 * authenticator fragment, wires the toolbar and tab clicks, and picks the first screen from the
 * "set_Default" extra. Each screen method sets flowStep before calling updateToolbar, which reads
 * flowStep to decide which toolbar items show. selectedImageView and selectedTextView hold the
 * active tab, so updateSelectedTab can fade it back to its outline icon before another tab is
 * highlighted. navigateAfterLogin is the exit after a flow started by startCredentialRequest, and
 * onResume moves tablets straight to LandingPageActivity.
 */
package com.zoho.accounts.lannovo.v2.ui.guestuserflow

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEventLogger
import app.biometric.BaseBiometricActivity
import app.callbacks2.SimpleCallback
import com.zoho.accounts.lannovo.v2.ui.common.CoachMarkDialog
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.accounts.lannovo.v2.ui.setupmode.PasswordLessActivity
import com.zoho.accounts.lannovo.v2.ui.setupmode.SetupSecondaryActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import app.core2.UtilityHolder
import app.dialogs.AutoDismissDialogFragment
import gate.ComposeContentGate
import app.guestuser.GuestUserFragment
import guestuser.GuestUserHeader
import kotlinx.coroutines.launch
import app.prefs.PrefsHelper
import app.secret.TpaSecretHelper
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger
import auth.signin.DeviceUtils
import auth.signin.SignInManager
import app.tpa.TpaFragment
import com.zoho.zennonix.appupdates.ZennonixInAppUpdates
import app.util.WindowInsetsHelper

/**
 * Through SimpleCallback, run() lets other code ask this activity to redraw its toolbar for the
 * current flowStep.
 */
class GuestUserFlowActivity :BaseBiometricActivity(),SimpleCallback{

    @JvmField val progressDialog = AutoDismissDialogFragment()
    /**
     * Read once in onCreate and used in onPostCreate to choose which variant of the what's-new
     * dialog to show.
     */
    private  var migrationNeeded=false


    lateinit var moreActions: ImageView
    lateinit var tabletEnableSyncButton: AppCompatTextView
    /**
     * Takes 0 (DEFAULT_MODE, guest page), 1 (authenticator list) or 2 (the iconView tab);
     * updateToolbar switches on it.
     */
    private var flowStep = DEFAULT_MODE
    lateinit var binding: GuestUserFlowBinding
    /**
     * Kept as a field so tab switches and moreActions clicks all reach the same instance.
     */
    lateinit var authenticatorFragment: TpaFragment


    /**
     * Both fields always receive the same tab view and are compared by reference with the
     * binding's tab views.
     */
    lateinit var selectedImageView: TextView
    lateinit var selectedTextView: TextView

    lateinit var tvTitle: TextView
    lateinit var search: ImageView
    lateinit var addTPA: ImageView
    lateinit var titleLayout: View


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view= layoutInflater.inflate(R.layout.guest_user_flow_activity, null, false)
        binding = GuestUserFlowBinding.bind(view)
        setContentView(binding.root)
        WindowInsetsHelper.handleWindowInsets(binding.root)

        migrationNeeded = TpaSecretHelper.getLannoVoApplication().getBooleanPref("migration_needed")

        setupTheme()
        // On first creation a new fragment is built with passphraseCheckPending set. After
        // recreation, the instance the fragment manager restored under the same tag that
        // showFragment uses is reused, so no second copy is made; a fresh one is built if none was
        // restored.
        authenticatorFragment = if (savedInstanceState == null) {
            TpaFragment().apply {
                passphraseCheckPending = true
            }
        } else {
            (supportFragmentManager.findFragmentByTag(TpaFragment::class.java.simpleName)
                ?: TpaFragment().apply { passphraseCheckPending = true }) as TpaFragment
        }

        tvTitle = findViewById(R.id.tv_title)
        search = findViewById(R.id.search)
        moreActions = findViewById(R.id.more_actions)
        addTPA = findViewById(R.id.add_account)
        titleLayout = findViewById(R.id.title_layout)
        tabletEnableSyncButton = findViewById(R.id.btn_enable_sync_tablet)

        // Each tap gives the bottom sheet a new AccountSessionHelper as its session.
        addTPA.setOnClickListener {
            AddOrRestoreAccountBottomSheet().apply {
                session=AccountSessionHelper()
            }.show(supportFragmentManager, AddOrRestoreAccountBottomSheet.TAG)
        }
        moreActions.setOnClickListener { authenticatorFragment.showTpaMenuOptions() }
        search.setOnClickListener {
            AccountSessionHelper.navigateToTPASearch(this,
                findViewById(R.id.search))
        }

        // Show initial screen based on intent extra
        val code = intent.getIntExtra("set_Default", 1) // Default to 1

        // A code of 1, also used when the extra is absent, runs the guided setup flow, which shows
        // the authenticator screen through its callback. Any other value, for example 6, opens the
        // guest page at once.
        if (code == 1) {
            AccountSessionHelper().launchSetupGuidedFlow(
                this,
                { showAuthenticatorScreen() }
            )

        } else {
            flowStep = DEFAULT_MODE
            showSecondaryScreen()
        }

        // Each tab handler acts only when another tab is active. updateSelectedTab reads the old
        // selectedImageView to choose the outline icon, so it must run before the fields are
        // reassigned.
        binding.titleView.setOnClickListener {
            val titleView = binding.titleView

            Log.i("AuthenticatorFragment", "authenticatorText")
            if (selectedImageView != titleView) {
                updateSelectedTab()
                showSecondaryScreen()
                selectedImageView = titleView
                selectedTextView = titleView
            }

        }
        binding.iconView.setOnClickListener {
            val iconView = binding.iconView

            Log.i("AuthenticatorFragment", "moreOptionsText")
            // Unlike the other two tabs, this one replaces no fragment and starts no highlight
            // animation. Only flowStep and the toolbar title change, and the container keeps
            // whichever fragment and FLAG_SECURE state the last screen left.
            if (selectedImageView != iconView) {
                updateSelectedTab()
                flowStep = 2
                updateToolbar()
                selectedImageView = iconView
                selectedTextView = iconView
            }
        }
        binding.actionB.setOnClickListener {
            val actionB = binding.actionB
            Log.i("AuthenticatorFragment", "authenticatorText")
            if (selectedImageView != actionB) {
                updateSelectedTab()
                showAuthenticatorScreen()
                selectedImageView = actionB
                selectedTextView = actionB
            }
        }
    }

    /**
     * With a pending migration the what's-new dialog is shown with false. Otherwise it is shown
     * with true only when the stored boolean is true; a missing key reads as false, so nothing is
     * shown.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (migrationNeeded){
            AccountSessionHelper.showWhatsNewDialog(this,false)
        }else {
            val sharedPrefs = getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
            val shouldShow = sharedPrefs.getBoolean("is_v3_whats_new_shown", false)
            if (shouldShow) {
                AccountSessionHelper.showWhatsNewDialog(this,true)
            }
        }

        // The Compose header is set only when the gate allows it and the layout in use has a
        // header view, which is nullable in the binding.
        if (ComposeContentGate.shouldShow(this)) {
            binding.header?.setContent {
                GuestUserHeader()
            }
        }
        AccountSessionHelper.updateShortcuts(this)

    }

    /**
     * A stored value of 1 forces light mode and 2 forces dark mode. Any other value, including the
     * default 0 when the key is missing, follows the system setting.
     */
    private fun setupTheme() {
        val sharedPref: SharedPreferences = getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
        val theme = sharedPref.getInt("app_theme", 0)
        when (theme) {
            1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        ZennonixInAppUpdates.checkAndShowVersionAlert(this)
    }

    /**
     * Has three exits. A new account or reverse sign-in goes to LandingPageActivity. Otherwise a
     * finished secondary setup goes to SetupSecondaryActivity, then PasswordLessActivity when the
     * MFA check allows it, and in every other case the user lands on LandingPageActivity with the
     * skip recorded.
     */
    fun navigateAfterLogin(isNewAccount: Boolean, revSignIn: Boolean) {
        AccountSessionHelper.updateShortcuts(this)
        if (isNewAccount || revSignIn) {
            lifecycleScope.launch { }
            // The stored user id falls back to "" when the key is missing or holds null.
            LannoVoDbHelper.updateUserFlag(
                6,
                LannoVoApplication.appContext!!.getSharedPreferences(
                    "com.zoho.myzoho.prefs",
                    Context.MODE_PRIVATE
                ).getString("current_user_zuid", "") ?: ""
            )
            val intent = Intent(applicationContext, LandingPageActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                // Inside apply, getIntExtra reads the new Intent, which has no "set_Default" yet,
                // so the extra put here is always the default 6.
                putExtra(
                    "set_Default", getIntExtra(
                        "set_Default",
                        6
                    )
                )
                putExtra("revsignin", revSignIn)
            }
            startActivity(intent)
            finish()
        } else {
            lifecycleScope.launch { }

            // This check runs first, so a finished secondary setup wins over the passwordless
            // decision.
            if (AccountSessionHelper.isSecondarySetupDone()) {
                val intent =
                    Intent(applicationContext, SetupSecondaryActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("VIA_LOGIN", true)
                    }
                startActivity(intent)
                finish()
                return
            }

            val currentUser = AccountSessionHelper.getCurrentUser()

            // Existing users with the flag set only go to passwordless when their MFA policy code starts with 11 or 12
            val showPassLessScreen = if (currentUser != null && currentUser.isMfaEnabled) {
                currentUser.syncData?.policies?.mfaPolicy?.allowed_modes?.let {
                    it.startsWith("11", false) || it.startsWith("12", false)
                } ?: false
            } else true

            if (showPassLessScreen) {
                val screenIntent =
                    Intent(applicationContext, PasswordLessActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("VIA_LOGIN", true)
                    }
                startActivity(screenIntent)
                finish()
                return
            }

            // A failure while logging the skip event is caught and reported, so navigation below
            // still happens.
            try {
                AnalyticsEventLogger.trackEvent("SKIP_PASSWORDLESS_CLICKED-PASSWORDLESS_PREFERENCE", null)
                AnalyticsLogger.logEvent("SKIP_PASSWORDLESS_CLICKED-PASSWORDLESS_PREFERENCE")
            } catch (e: Exception){
                ZennonixNonFatals.a(e, null)
                AnalyticsLogger.sendEvent(
                    AnalyticsLogger.shared as AnalyticsLogger,
                    null,
                    null,
                    Log.getStackTraceString(e),
                    e.message,
                    3
                )
            }

            // Records the skip before leaving for the landing page.
            PrefsHelper.putValue(PrefsHelper.getPrefs(applicationContext), "isSkipped", true)

            // Unlike the other exits, this intent adds no CLEAR_TOP or NEW_TASK flags.
            startActivity(Intent(this, LandingPageActivity::class.java))
            finish()
        }
    }

    /**
     * Resets every toolbar item first (title shown, actions hidden) and then re-enables items for
     * flowStep. Each call therefore sets visibility from flowStep and stored data alone, whatever
     * an earlier call left.
     */
    fun  updateToolbar() {
        titleLayout.visibility = View.VISIBLE
        tvTitle.visibility = View.VISIBLE
        addTPA.visibility = View.GONE
        search.visibility = View.GONE
        binding.progressLayout.counterIcon.visibility = View.GONE
        binding.progressLayout.progressRow?.visibility = View.GONE
        moreActions.visibility = View.GONE
        tabletEnableSyncButton.visibility = View.GONE

        when (flowStep) {
            DEFAULT_MODE -> {
                titleLayout.visibility = View.GONE
                tvTitle.visibility = View.GONE
            }

            1 -> {
                // Phones only; on a tablet the title, title layout and menu button are hidden
                // instead.
                if (!DeviceUtils.isTablet(applicationContext)) {

                    var cuser_zuid :String? = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", MODE_PRIVATE).getString("current_user_zuid", "")
                    if (cuser_zuid == null)
                        cuser_zuid = ""
                    val tpaGroup= LannoVoDbHelper.getCurrentUserTpaGroups()
                    // Add and more-actions show with at least two groups or a nonzero user flag.
                    // For example, one group with flag 0 keeps both hidden.
                    if (tpaGroup.size >= 2  || LannoVoDbHelper.getCurrentUserFlag() != 0) {
                        addTPA.visibility = View.VISIBLE
                        moreActions.visibility = View.VISIBLE
                    }
                    // The coach marks and the search button appear only when a secret is stored
                    // for the current user id.
                    val secret = LannoVoDbHelper.findTpaSecretByZuid(cuser_zuid!!)
                    if (secret != null ) {
                        // The flag is saved before the dialog shows, so the copy coach mark (type
                        // 1) appears once even if it is dismissed. Its click chains to
                        // showTpaCoachMark; on later calls that method runs directly and shows its
                        // own mark at most once.
                        val coachMarkShown = PrefsHelper.getPrefs(applicationContext).getBoolean("is_authenticator_code_copy_coach_mark_shown", false)
                        if (!coachMarkShown) {
                            PrefsHelper.putValue(PrefsHelper.getPrefs(applicationContext), "is_authenticator_code_copy_coach_mark_shown", true)
                            val dialog = CoachMarkDialog.newInstance(object : CoachMarkDialog.CoachMarkListener {
                                override fun onClicked() {
                                    showTpaCoachMark()
                                }
                            })
                            val bundle = Bundle()
                            bundle.putInt("coach_mark", 1)
                            dialog.setArguments(bundle)
                            dialog.show(supportFragmentManager, "")
                        }
                        else {
                            showTpaCoachMark()
                        }

                        search.visibility = View.VISIBLE
                    }
                    tvTitle.text = getString(R.string.authenticator)
                } else {
                    tvTitle.visibility = View.GONE
                    titleLayout.visibility = View.GONE
                    findViewById<ImageView>(R.id.menu_Btn)?.visibility = View.GONE
                }
            }

            // Only the title changes here; the reset above leaves the title visible and every
            // action hidden.
            2 -> {
                tvTitle.text = getString(R.string.timelypasswords)
            }
        }
    }



    /**
     * When a fragment with this tag is still attached, that instance goes back into the container
     * and the argument is discarded. For example, the new GuestUserFragment built by
     * showSecondaryScreen is dropped if one is already attached. commit() schedules the change; it
     * does not apply it at once.
     */
    fun showFragment(fragment: Fragment, fragmentName: String) {
        val transaction = supportFragmentManager.beginTransaction()

        val existingFragment = supportFragmentManager.findFragmentByTag(fragmentName)
        if (existingFragment == null) {
            transaction.replace(R.id.fragment_container, fragment, fragmentName)
        } else {
            transaction.replace(R.id.fragment_container, existingFragment)
        }
        transaction.commit()
    }

    /**
     * flowStep must be set before updateToolbar reads it. FLAG_SECURE blocks screenshots and
     * non-secure displays while codes are visible; showSecondaryScreen clears it.
     */
    fun showAuthenticatorScreen() {
        flowStep = 1
        showFragment(authenticatorFragment, TpaFragment::class.java.simpleName)
        updateToolbar()
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        selectedImageView = binding.actionB
        selectedTextView = binding.actionB
        animateTabSwitch(
            applicationContext,
            R.drawable.ic_shield_yellow_white_bg,
            selectedTextView,
            R.color.primary_color
        )
    }

    /**
     * Always builds a new GuestUserFragment, which showFragment uses only when none with that tag
     * is attached.
     */
    fun showSecondaryScreen() {
        flowStep = DEFAULT_MODE
        showFragment(GuestUserFragment(), GuestUserFragment::class.java.simpleName)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        updateToolbar()
        selectedImageView = binding.titleView
        selectedTextView = binding.titleView
        animateTabSwitch(
            applicationContext,
            R.drawable.ic_seting,
            selectedTextView,
            R.color.primary_color
        )
    }

    /**
     * Fades the active tab back to its white outline icon and text. When selectedImageView matches
     * no tab view, nothing happens.
     */
    fun updateSelectedTab() {
        if (selectedImageView == binding.titleView) {
            animateTabSwitch(
                applicationContext,
                R.drawable.ic_seting_outline,
                selectedTextView,
                R.color.white
            )
        } else if (selectedImageView == binding.actionB) {
            animateTabSwitch(
                applicationContext,
                R.drawable.ic_shield_yellow_white_outline,
                selectedTextView,
                R.color.white
            )
        } else if (selectedImageView == binding.iconView) {
            animateTabSwitch(
                applicationContext,
                R.drawable.ic_lock_outline_white,
                selectedTextView,
                R.color.white
            )
        }
    }

    /**
     * Shows the manage coach mark (type 2) once; the flag is saved before showing, as in
     * updateToolbar.
     */
    fun showTpaCoachMark() {
        val coachMarkShown = PrefsHelper.getPrefs(applicationContext).getBoolean("is_authenticator_tpa_manage_coach_mark_shown", false)
        if (!coachMarkShown) {
            PrefsHelper.putValue(PrefsHelper.getPrefs(applicationContext), "is_authenticator_tpa_manage_coach_mark_shown", true)
            val dialog = CoachMarkDialog()
            val bundle = Bundle()
            bundle.putInt("coach_mark", 2)
            dialog.setArguments(bundle)
            dialog.show(supportFragmentManager, "")
        }
    }

    /**
     * Fades the tab out for 200 ms. When that ends, it sets the new top drawable and text color
     * and fades in for another 200 ms, so a switch takes about 400 ms. Because the swap waits for
     * fade-out to end, the change is never visible mid-fade.
     */
    private fun animateTabSwitch(context: Context, newImageResId: Int, newTextView: TextView, newTextColorResId: Int) {
        val fadeOutAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        fadeOutAnimation.duration = 200L
        val fadeInAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        fadeInAnimation.duration = 200L

        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                newTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ContextCompat.getDrawable(context, newImageResId),
                    null,
                    null
                )
                newTextView.setTextColor(ContextCompat.getColor(this@GuestUserFlowActivity, newTextColorResId))
                newTextView.startAnimation(fadeInAnimation)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        newTextView.startAnimation(fadeOutAnimation)
    }

    /**
     * Starts the sign-in of an existing account (the guest settings' and promo pages' sign-in).
     */
    fun initLogin() {
        startCredentialRequest(true)
    }

    /**
     * Starts the sign-up of a new account (the guest settings' and promo pages' sign-up).
     */
    fun initSignUp() {
        startCredentialRequest(false)
    }

    /**
     * The first argument chooses sign-in (true) or sign-up (false). Both paths create the shared
     * SignInManager on first use and pass this activity inside a UtilityHolder along with
     * revSignIn.
     */
    fun startCredentialRequest(GoogleSignIn: Boolean, revSignIn: Boolean = false) {
        if (GoogleSignIn) {
            if (SignInManager.instance == null) {
                SignInManager.instance = SignInManager()
            }
            val signInManager = SignInManager.instance
            signInManager!!.signIn(this@GuestUserFlowActivity,  UtilityHolder(this,false, revSignIn, 10), null, null)
        } else {
            if (SignInManager.instance == null) {
                SignInManager.instance = SignInManager()
            }
            val signInManager = SignInManager.instance
            signInManager!!.signUp(this, UtilityHolder(this@GuestUserFlowActivity,revSignIn,10))
        }
    }

    /**
     * Redraws the toolbar for whatever flowStep currently holds.
     */
    override fun run() {
        updateToolbar()
    }
    /**
     * Results are forwarded to the in-app update handler after the superclass has handled them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ZennonixInAppUpdates.doOnActivityResult(requestCode, resultCode)
    }

    override fun onResume() {
        super.onResume()
        // On tablets every resume replaces this screen with LandingPageActivity using set_Default
        // 1, so this activity stays open only on phones.
        if (DeviceUtils.isTablet(this)) {
            val intent = Intent(this, LandingPageActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("set_Default", 1)
            startActivity(intent)
            finish()
        }
    }
    companion object{
        /**
         * The flowStep value for the guest page; both onCreate and showSecondaryScreen set it.
         */
        const val DEFAULT_MODE = 0
    }
}
