/*
 * Shows the user that this device is now secondary to a primary device, and switches the user to
 * secondary mode. onCreate takes the user from the "zuid" extra or the current session and fills
 * the texts from the stored device name and a mode message. verifySecondaryUser and
 * confirmThenSetup use the same check: a user with no registered token whose preferred mode is
 * DEFAULT_MODE sees a dialog first, and any other user goes straight on. proceed and
 * startSecondarySetup then show loadingDialog and hand the user's modes to
 * LoginHelper.syncActivityUser, so they need zohoUser set by onCreate.
 */
package com.zoho.accounts.lannovo.v2.ui.setupmode

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.biometric.BaseBiometricActivity
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import app.core.DialogController
import app.databinding.BaseSecretBinding
import app.dialogs.AutoDismissDialogFragment
import app.setup.SetupSecondaryCallbacks
import app.setup.ActivityTransitionCompat
import app.callbacks2.VoidListener
import listeners.RecoverySetupListener
import app.login.LoginHelper
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.prefs.PrefsHelper
import app.auth.flow.AccountSessionHelper
import app.util.WindowInsetsHelper
import app.version.VersionHolder

class SetupSecondaryActivity : BaseBiometricActivity() {

    lateinit var binding: BaseSecretBinding
    /**
     * Set only after onCreate finds a user; every method below reads it, so each one depends on
     * onCreate having completed.
     */
    lateinit var zohoUser: ZohoUser
    /**
     * A single instance that both proceed and startSecondarySetup show, each time with an empty
     * tag.
     */
    @JvmField
    val loadingDialog = AutoDismissDialogFragment()

    companion object {
        // Compared with zohoUser.preferredMode to decide whether a dialog must come before
        // syncing.
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun openRecoverySetup(context: SetupSecondaryActivity) {
            val intent = Intent(context, MfaRecoverySetupActivity::class.java)
            intent.putExtra("set_Default", 2)
            intent.putExtra("shared_anim", true)
            intent.putExtra("is_edit_mfa", true)
            intent.putExtra("zuid", context.zohoUser.zuid)
            // CLEAR_TASK with NEW_TASK starts the recovery screen as the root of a fresh task and
            // drops the existing back stack, this screen included.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
            // From API 34 the transition is turned off through ActivityTransitionCompat instead of the
            // deprecated overridePendingTransition.
            if (Build.VERSION.SDK_INT>=34){
                ActivityTransitionCompat.applySetupSecondaryTransition(context)
            }else{
                context.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out)
            }
        }
    }

    /**
     * Example: isRegisteredToken false and preferredMode 0 show the non-cancelable confirm dialog;
     * preferredMode 1, or a registered token, calls proceed at once.
     */
    fun verifySecondaryUser() {
        if (!zohoUser.isRegisteredToken && zohoUser.preferredMode == DEFAULT_MODE) {
            val dialogController = DialogController('\u0000', 26)
            dialogController.showConfirmDialog(
                this,
                RecoverySetupListener(this),
                getString(R.string.oa_secondary_setup_confirmation_title),
                getString(R.string.oa_secondary_setup_confirmation_message),
                getString(R.string.app_continue),
                getString(R.string.app_cancel),
                false
            )
            // Stops here so that syncing waits for the user's answer in the dialog.
            return
        }
        proceed()
    }

    /**
     * Syncs the user as secondary with the stored modes, behind the loader; the confirm dialog's
     * buttons come here too.
     */
    fun proceed() {
        loadingDialog.show(supportFragmentManager, "")
        val loginHelper = LoginHelper()
        // Passes the user's stored preferredMode, bioType and mode unchanged with the flag false,
        // unlike startSecondarySetup, which passes true and can swap the primary mode.
        val primaryMode=zohoUser.preferredMode
        val biometricType=zohoUser.bioType
        val callback=zohoUser.mode
        loginHelper.syncActivityUser(
            this,
            primaryMode,
            biometricType,
            callback,
            false,
            SetupSecondaryCallbacks(this),
            zohoUser
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BaseSecretBinding.inflate(layoutInflater)
        // Prefer the user named in the intent, else fall back to the current user
        val zuid = intent.getStringExtra("zuid")
        // The elvis operator covers both a missing extra and a zuid that the database does not
        // find, so either case falls back to the session user.
        val user = zuid?.let { LannoVoDbHelper.findUserByZuid(it) } ?: AccountSessionHelper.getCurrentUser()
        if (user == null) {
            // Finishing before setContentView leaves zohoUser unset, and none of the screen is
            // built.
            finish()
            return
        }
        zohoUser = user
        setContentView(binding.root)
        WindowInsetsHelper.applyInsets(binding.root)

        val prefs = applicationContext.getSharedPreferences(
            "com.zoho.myzoho.prefs",
            Context.MODE_PRIVATE
        )
        // If the key is absent, the localized default device name is used.
        val deviceName = prefs.getString(
            "primary_device_name",
            getString(R.string.oa_primary_device_default_name)
        )

        binding.dateText.text =
            String.format(getString(R.string.oa_connect_laptop_subtitle), zohoUser.displayName)

        var message = AccountSessionHelper.getSecondaryMessage(
            this,
            zohoUser.preferredMode,
            zohoUser.bioType
        )
        // With a passphrase enabled, the message becomes the passphrase label, a space, and then
        // the same secondary message, which is computed a second time.
        if (zohoUser.isPassPhraseEnabled) {
            message =
                getString(R.string.f_passphrase) + " " + AccountSessionHelper.getSecondaryMessage(
                    this,
                    zohoUser.preferredMode,
                    zohoUser.bioType
                )
        }
        binding.timeText.text =
            getString(R.string.oa_mode_changed_secondary_message, deviceName, message)


        binding.titleText.text = this.getString(R.string.oa_connect_your_laptop, deviceName)
        binding.subtitleText.text = this.getString(R.string.oa_connect_laptop_desc, deviceName)

        // Taps on the background, overlay and icon all leave the screen the same way.
        binding.backgroundView.setOnClickListener {
            returnToLanding()
        }
        binding.overlayView.setOnClickListener {
            returnToLanding()
        }
        binding.iconView.setOnClickListener {
            returnToLanding()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val prefs = PrefsHelper.getPreferences(this)
        // The key is per user, because the zuid is appended; for zuid "42" it is
        // "isSecondaryConfigurationDialogShown42".
        PrefsHelper.putBoolean(
            prefs,
            "isSecondaryConfigurationDialogShown" + zohoUser.zuid,
            true
        )
    }

    /**
     * A landing page starts only when the screen was opened with VIA_LOGIN true; in every case
     * this screen then finishes.
     */
    fun returnToLanding() {
        if (this.intent.getBooleanExtra("VIA_LOGIN", false)) {
            val intent = Intent(this, LandingPageActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        finish()
    }

    /**
     * Uses the same check as verifySecondaryUser, but shows a single-button message dialog;
     * Continue runs startSecondarySetup with isFallback true, and any other user runs it with
     * false.
     */
    fun confirmThenSetup(mode: Int) {
        if (!zohoUser.isRegisteredToken && zohoUser.preferredMode == DEFAULT_MODE) {
            val dialogController = DialogController('\u0000', 26)
            dialogController.showMessageDialog(
                this,
                getString(R.string.oa_prefrence_primary_mode_fallback_confirmation_title),
                getString(R.string.oa_prefrence_primary_mode_fallback_confirmation_message),
                getString(R.string.app_continue),
                cancelable = false,
                listener = VoidListener {
                    this@SetupSecondaryActivity.startSecondarySetup(mode, true)
                }
            )
            return
        }
        startSecondarySetup(mode, false)
    }

    /**
     * The chosen mode is sent as the biometric type, and VersionHolder(activity, 14) receives the
     * result in place of SetupSecondaryCallbacks.
     */
    fun startSecondarySetup(mode: Int, isFallback: Boolean) {
        loadingDialog.show(supportFragmentManager, "")
        val loginHelper = LoginHelper()
        val activity = this@SetupSecondaryActivity
        val primaryMode=zohoUser.preferredMode
        val biometricType=mode
        // Example: with isFallback the primary mode sent is 2 whatever preferredMode is; without
        // it, a preferredMode of 3 is sent as 3.
        val currentModeCall= if (isFallback) 2 else primaryMode

        loginHelper.syncActivityUser(
            activity,
            currentModeCall,
            biometricType,
            zohoUser.mode,
            true,
            VersionHolder(activity, 14),
            zohoUser
        )
    }

}
