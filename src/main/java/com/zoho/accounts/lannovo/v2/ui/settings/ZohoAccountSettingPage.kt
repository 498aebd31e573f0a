/*
 * Shows the current user's account settings: an MFA switch, a restrict sign-in switch and several
 * clickable rows. onCreate only inflates the layout. onPostCreate sets each switch from
 * userSettings before attaching its listener, so the starting state does not trigger a handler.
 * The companion functions run network requests behind the shared loaderDialog and update
 * userSettings and the switches from their callbacks. The result launcher is registered as a
 * field, so it exists before the activity starts.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import app.core.ActionCallback
import app.analytics.AnalyticsEventLogger
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.activity.result.contract.ActivityResultContracts
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger
import app.auth.flow.TpaManager
import app.biometric.BaseBiometricActivity
import app.oauth.ActivityCallback
import com.zoho.accounts.lannovo.R
import com.zoho.zennonix.crash.ZennonixNonFatals
import app.databinding.PreferencesBinding
import app.dialogs.AutoDismissDialogFragment
import app.login.LoginHelper
import app.callbacks2.ActivityResultListener
import app.oauth.OAuthAction
import android.content.Intent
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import settings.AccountSettingClickListener
import app.settings.AccountSettingToggleListener
import app.dispatch3.TaskDispatcher
import app.util.WindowInsetsHelper
import app.notification.showToastIfNotBlank
import com.zoho.accounts.lannovo.v2.listener.VerifyMfaListener

class ZohoAccountSettingPage : BaseBiometricActivity() {
    lateinit var binding: PreferencesBinding
    @JvmField
    var userSettings = AccountSessionHelper.getCurrentUser()!!
    /**
     * Shared by the companion functions; showAccountDialog uses its own separate instance instead.
     */
    val loaderDialog = AutoDismissDialogFragment()

    companion object {
        const val defaultValue = 0

        // Shows the shared loader, logs an enabled or disabled analytics event depending on value,
        // then passes value as is to restrictSignIn with ActivityCallback kind 3.
        fun updateRestrictSignIn(
            activity: ZohoAccountSettingPage,
            value: Boolean
        ) {
            activity.loaderDialog.show(
                activity.supportFragmentManager,
                ""
            )
            if (value) {
                // Analytics errors are caught, so the network call below still runs.
                try {
                    AnalyticsEventLogger.trackEventAndGroup(
                        "RESTRICT_SIGN_IN_ENABLED-ACCOUNT_SETTINGS",
                        null
                    )
                    AnalyticsLogger.logEventProtocol("RESTRICT_SIGN_IN_ENABLED-ACCOUNT_SETTINGS")
                } catch (e: Exception) {
                    // A failure is reported as a non-fatal, printed, and logged with its message.
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError(
                        "kotlin.Unit",
                        e.message
                    )
                }
            } else {
                try {
                    AnalyticsEventLogger.trackEventAndGroup(
                        "RESTRICT_SIGN_IN_DISABLED-ACCOUNT_SETTINGS",
                        null
                    )
                    AnalyticsLogger.logEventProtocol("RESTRICT_SIGN_IN_DISABLED-ACCOUNT_SETTINGS")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError(
                        "kotlin.Unit",
                        e.message
                    )
                }
            }
            val callBack = ActivityCallback(
                activity,
                3
            )
            NetworkUtil().restrictSignIn(activity, value, callBack)

        }

        /**
         * Turns MFA off for the page's user behind the shared loader. On success the switch shows
         * the enable state; on failure it goes back on and the server's message is shown.
         */
        fun disableMfa(page: ZohoAccountSettingPage) {
            page.loaderDialog.show(page.supportFragmentManager, "loader")
            com.zoho.accounts.lannovo.v2.network.LoginHelper().disableMfa(page, object : VerifyMfaListener {
                override fun mfaSuccess() {
                    page.loaderDialog.dismiss()
                    // The cleared flag keeps userSettings in line with the switch, which now reads
                    // as unchecked with the enable label.
                    page.userSettings.setupCompleted = false
                    // Setting isChecked in code fires the switch's change listener only when the
                    // state actually changes.
                    page.binding.enableSwitch.isChecked = false
                    page.binding.enableSwitch.text = page.getString(R.string.enable_mfa)
                }

                override fun mfaFailure(message: String) {
                    page.loaderDialog.dismiss()
                    // The switch is put back on to match the unchanged server state.
                    page.binding.enableSwitch.isChecked = true
                    page.showToastIfNotBlank(message)
                }
            }, page.userSettings)
        }

        /**
         * The biometric check asked for before disabling MFA passed; MFA is turned off.
         */
        @JvmStatic
        fun onBiometricVerified(page: ZohoAccountSettingPage) {
            disableMfa(page)
        }

        // Shows the loader and runs a sync with a false flag. On a new intent, userSettings is
        // replaced by the refreshed current user if there is one, and the old object is kept
        // otherwise; the switches are not redrawn from it here.
        fun fetchSettings(page: ZohoAccountSettingPage) {
            page.loaderDialog.show(page.supportFragmentManager, "loader")
            LoginHelper().launchSync(page, false, object : ActivityResultListener {
                override fun onNewIntent2(action: OAuthAction?, intent: Intent?) {
                    page.loaderDialog.dismiss()
                    AccountSessionHelper.getCurrentUser()?.let { page.userSettings = it }
                }

                override fun onActivityResult2(action: OAuthAction?, message: String?, intent: Intent?) {
                    page.loaderDialog.dismiss()
                    // A null message is passed on as an empty string.
                    page.showToastIfNotBlank(message ?: "")
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PreferencesBinding.inflate(layoutInflater)

        setContentView(binding.root)

        WindowInsetsHelper.applyEdgeToEdgeInsets(binding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The label describes what toggling will do: a checked switch offers to disable MFA, an
        // unchecked one offers to enable it.
        if (userSettings.setupCompleted) {
            binding.enableSwitch.isChecked = true
            binding.enableSwitch.text = getString(R.string.disable_mfa)
        } else {
            binding.enableSwitch.isChecked = false
            binding.enableSwitch.text = getString(R.string.enable_mfa)

        }

        // Listener kinds 0 and 1 of the toggle listener separate the MFA switch from the restrict
        // sign-in switch.
        binding.enableSwitch.setOnCheckedChangeListener(
            AccountSettingToggleListener(
                this,
                0
            )
        )

        val restrictSignIn =
            userSettings.isRestrictSignIn

        binding.notifySwitch.isChecked = restrictSignIn

        binding.headerLayout.setOnClickListener(
            AccountSettingClickListener(
                this,
                0
            )
        )

        binding.notifySwitch.setOnCheckedChangeListener(
            AccountSettingToggleListener(
                this,
                1
            )
        )

        (binding.includedRow.firstView as AppCompatTextView).text =
            getString(R.string.additional_security)

        (binding.includedRow.secondView as AppCompatImageView).setOnClickListener(
            AccountSettingClickListener(
                this,
                5
            )
        )

        binding.titleText.setOnClickListener(
            AccountSettingClickListener(
                this,
                1
            )
        )

        binding.summaryText.setOnClickListener(
            AccountSettingClickListener(
                this,
                2
            )
        )

        binding.rowTwo.setOnClickListener(
            AccountSettingClickListener(
                this,
                3
            )
        )

        binding.rowOne.setOnClickListener(
            AccountSettingClickListener(
                this,
                4
            )
        )

        // The extra is removed after use, so later checks on this Intent object find false and do
        // not shake the row again.
        if (intent.getBooleanExtra("restrict_signin", false)) {
            intent.removeExtra("restrict_signin")
            val anim = AnimationUtils.loadAnimation(this, R.anim.shake)
            binding.rowThree.startAnimation(anim)
        }

        // rowOne is shown only on API level 28 (Android 9) and higher.
        if (Build.VERSION.SDK_INT >= 28) {
            binding.rowOne.visibility = View.VISIBLE
        } else {
            binding.rowOne.visibility = View.GONE
        }

    }


    /**
     * Uses a new loader of its own, which is handed with this page to TaskDispatcher kind 6 as the
     * callback. It then fetches for the current user with the given user's preferred mode, bio
     * type and mode, and a false flag.
     */
    fun showAccountDialog(userDetails: ZohoUser) {

        val loaderDialog =
            AutoDismissDialogFragment()
        loaderDialog.show(supportFragmentManager, "")
        val taskCallBack = TaskDispatcher(6, loaderDialog, this)
        LoginHelper.fetchForCurrentUser(
            LoginHelper(),
            this,
            userDetails.preferredMode,
            userDetails.bioType,
            userDetails.mode,
            false,
            taskCallBack
        )
    }

    /**
     * The biometric check before enabling MFA passed (ResumeCallback kind 5); the set-up goes on as
     * for an account without biometrics.
     */
    fun fetchSettings(user: ZohoUser) {
        showAccountDialog(user)
    }

    /**
     * Results go to ActionCallback kind 13.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActionCallback(this, 13))
}
