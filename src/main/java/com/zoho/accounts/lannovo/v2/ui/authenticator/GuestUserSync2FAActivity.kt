/*
 * Runs a two-step guest flow on a non-swipeable ViewPager2, with two indicator icons, their labels
 * and a connecting line marking progress. When the intent's from_gu_sign_in extra is 1, a second
 * container holding GuestSignInOptionsFragment is shown instead of the first. startIdpSignIn and
 * signInWithAccount hand control to SignInManager and IAMOAuth2SDK, passing callbacks built around
 * this activity. Callers then drive the screen through showStepTwo, setStepTwoText,
 * updateIndicatorColors and updateSyncState. signInCompleted survives recreation so the indicators
 * can be repainted, and navigateToLanding flags the user in the database before opening
 * LandingPageActivity.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.auth.flow.AppShortcuts
import app.auth.flow.AnalyticsLogger
import app.auth.flow.TokenCallbackAdapter
import app.auth.flow.TpaManager
import app.biometric.BaseBiometricActivity
import idp.IdpSignInHandler
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.constants.IDPProvider
import androidx.core.content.ContextCompat as ColorCompat
import androidx.core.content.ContextCompat
import coroutines.CoroutineBuilders
import app.dialogs.AutoDismissDialogFragment
import app.tpa.GuestSignInOptionsFragment
import app.tpa.PassphrasePagerAdapter
import zennonix.ZennonixInitTask
import app.wrapper2.MultiTypeHolder
import app.util.WindowInsetsHelper
import app.oauth.ClickActionListener
import app.prefs.PrefsHelper
import auth.signin.SignInManager
import com.zoho.accounts.lannovo.LannoVoApplication

class GuestUserSync2FAActivity : BaseBiometricActivity() {
    companion object {
        /**
         * Fallback for the from_gu_sign_in extra. Any value other than 1, including this one,
         * keeps the first container visible.
         */
        const val DEFAULT_FROM_GU: Int = 0

        @JvmStatic
        fun resetGuestFlowState(activity: GuestUserSync2FAActivity) {
            PrefsHelper.putPref(PrefsHelper.getPrefs(activity), "is_without_login_flow", false)
            PrefsHelper.putPref(PrefsHelper.getPrefs(activity), "is_guest_login_flow", false)
            CoroutineBuilders.launch(activity.lifecycleScope, null, null, ZennonixInitTask(2, null), 3)
        }
    }

    lateinit var indicatorLine: View
    @JvmField
    var signInCompleted: Boolean = false
    lateinit var stepViewPager: ViewPager2
    lateinit var indicatorStep1: AppCompatImageView
    lateinit var indicatorStep2: AppCompatImageView
    lateinit var indicatorStepText1: AppCompatTextView
    lateinit var indicatorStepText2: AppCompatTextView
    lateinit var stepperFlowExplainImage: AppCompatImageView
    @JvmField
    var fromGuSignIn: Int = 0
    @JvmField
    val loadingDialog = AutoDismissDialogFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guserlogin)
        // The flag is only read here. The repaint waits for onPostCreate because the indicator
        // lateinit fields are not yet assigned at this point.
        signInCompleted = savedInstanceState?.getBoolean("isSignInCompleted") ?: false

        val main_lay: View = findViewById(R.id.guser_main_lay)
        WindowInsetsHelper.applyWindowInsets(main_lay)

        val firstPageLayout: LinearLayoutCompat = findViewById(R.id.guser_login_container)
        val secondPageLayout: LinearLayoutCompat = findViewById(R.id.guser_login_container_two)
        indicatorStep1 = findViewById(R.id.step_indicator_1)
        indicatorStep2 = findViewById(R.id.step_indicator_2)
        indicatorStepText1 = findViewById(R.id.step_indicator_1_text)
        indicatorStepText2 = findViewById(R.id.step_indicator_2_text)
        stepperFlowExplainImage = findViewById(R.id.stepper_img)
        indicatorLine = findViewById(R.id.guser_indicator_line)

        fromGuSignIn = intent.getIntExtra("from_gu_sign_in", DEFAULT_FROM_GU)
        // The value 1 swaps the visible container and fills the second one with the sign-in
        // options fragment, tagged by its class's simple name.
        if (fromGuSignIn == 1) {
            firstPageLayout.visibility = View.GONE
            secondPageLayout.visibility = View.VISIBLE
            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.guser_login_container_two,
                    GuestSignInOptionsFragment().apply{
                        selected = true
                    },
                    GuestSignInOptionsFragment::class.java.simpleName
                )
                commit()
            }
        } else {
            firstPageLayout.visibility = View.VISIBLE
            secondPageLayout.visibility = View.GONE
        }

        stepViewPager = findViewById(R.id.guser_vp_stepflow)
        // Swiping is off, so the page changes only when showStepTwo sets currentItem, and
        // onBackPressed can rely on that index.
        stepViewPager.isUserInputEnabled = false
        stepViewPager.adapter = PassphrasePagerAdapter(this)

        val back: AppCompatImageView = findViewById(R.id.guser_close_list)
        back.setOnClickListener(ClickActionListener(this, 24))
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (signInCompleted) {
            updateIndicatorColors()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isSignInCompleted", signInCompleted)
    }

    /**
     * Paints the state after step one is done: step 1 is completed, step 2 is still incomplete,
     * and the line takes the completed color.
     */
    fun updateIndicatorColors() {
        with(indicatorStep1) {
            setImageResource(R.drawable.guser_layer_indicator_completed)
        }
        with(indicatorStep2) {
            setImageResource(R.drawable.guser_layer_indicator_incomplete)
        }
        with(indicatorStepText1) {
            setTextColor(ContextCompat.getColor(this@GuestUserSync2FAActivity, R.color.guser_indicator_text_completed))
        }
        with(indicatorStepText2) {
            setTextColor(ContextCompat.getColor(this@GuestUserSync2FAActivity, R.color.guser_indicator_text_incomplete))
        }
        val nColorId = ContextCompat.getColor(this@GuestUserSync2FAActivity, R.color.guser_indicator_line_completed)
        // A single-colour ColorStateList gives the line the same tint in every view state.
        indicatorLine.backgroundTintList = ColorStateList.valueOf(nColorId)
    }
    /**
     * If true, the second step is labelled as enabling backup; otherwise it keeps the default
     * step-two label.
     */
    fun setStepTwoText(isStepForSetPassword: Boolean) {
        if (isStepForSetPassword) {
            indicatorStepText2.text = getString(R.string.enable_backup)
        } else {
            indicatorStepText2.text = getString(R.string.guser_indicator_2_text)
        }
    }

    fun showStepTwo() {
        // Page index 1 is the second step, and onBackPressed checks this same index.
        stepViewPager.currentItem = 1
        stepperFlowExplainImage.setImageResource(
            R.drawable.guser_stepflow_explain_two
        )
    }

    override fun onBackPressed() {
        // On step two, back leads to the landing page without migration. On step one, the activity
        // just finishes.
        if (stepViewPager.currentItem == 1) {
            navigateToLanding(false)
        } else {
            finish()
        }
        super.onBackPressed()
    }

    /**
     * The loading dialog stands while the first sync of the signed-in guest runs and goes once it
     * ends, whatever its outcome.
     */
    fun updateSyncState(isSyncing: Boolean) {
        // The isAdded checks keep the dialog from being shown twice and skip dismissal when it is
        // not shown.
        if (isSyncing) {
            if (!loadingDialog.isAdded) {
                loadingDialog.show(supportFragmentManager, "GU_LOADING_DIALOG")
            }
        } else if (loadingDialog.isAdded) {
            // Allowing state loss lets the dialog close even after the activity has saved its
            // state, without throwing IllegalStateException.
            loadingDialog.dismissAllowingStateLoss()
        }
    }

    fun navigateToLanding(isMigrationNeeded: Boolean) {
        PrefsHelper.putPref(PrefsHelper.getPrefs(this), "tablet_whats_new_shown", true)
        // The user id comes from a named preferences file through the application context. The
        // `!!` throws if appContext is unset.
        val currentUserZuid = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "")
        LannoVoDbHelper.updateUserFlag(6, currentUserZuid ?: "")
        val intent = Intent(this, LandingPageActivity::class.java).apply {
            // CLEAR_TOP removes any activities above an existing LandingPageActivity in its task.
            // The finish() below then removes this screen as well.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Read from the new intent itself, so this always falls back to 6
            putExtra("set_Default", getIntExtra("set_Default", 6))
            putExtra("revsignin", false)
            putExtra("is_migration_needed", isMigrationNeeded)
        }
        startActivity(intent)
        finish()
    }

    /**
     * The loginProcess preference is set to true only when the network check passes, just before
     * the SDK's IDP login starts. TokenCallbackAdapter wraps the IdpSignInHandler together with
     * the shared SignInManager.
     */
    fun startIdpSignIn(idpProvider: IDPProvider) {
        val signInManager = SignInManager.instance
        val callback = IdpSignInHandler(this, idpProvider)
        AppShortcuts.appendFeedbackLog("IDP Sign-in")
        if (TpaManager().isNetworkAvailable(this)) {
            PrefsHelper.putPref(PrefsHelper.getPrefs(this), "loginProcess", true)
            IAMOAuth2SDK.getInstance(this).handleIdpLogin(this, TokenCallbackAdapter(callback, signInManager, this, 1), idpProvider)
            return
        }
        // With no network the SDK is never called. A NETWORK_ERROR with a description from a
        // string resource goes straight to the same handler's onError, so the failure follows the
        // usual error path.
        val codes = IAMErrorCodes.NETWORK_ERROR
        codes.description = getString(2131952537)
        callback.onError(codes.description, codes)
    }

    fun signInWithAccount(withPrompt: Boolean) {
        // true starts the existing-user sign-in. false starts the sign-up flow.
        // The shared sign-in manager is created on first use, as the guest's other sign-in options do.
        if (SignInManager.instance == null) {
            SignInManager.instance = SignInManager()
        }
        if (withPrompt) {
            // The existing-user path uses the same IdpSignInHandler type as startIdpSignIn, with
            // no provider given.
            SignInManager.instance.signIn(this, IdpSignInHandler(this, null), null, null)
        } else {
            SignInManager.instance.signUp(this, MultiTypeHolder(this, 28))
        }
    }
}
