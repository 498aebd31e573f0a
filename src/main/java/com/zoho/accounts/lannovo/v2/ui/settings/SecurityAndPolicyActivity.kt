/*
 * Shows the security settings screen with three switches (restricting sign-in, turning off MFA,
 * and an app lock tied to the device credential) and puts every user flip through a confirmation
 * step before acting. setup reads the current user and the stored isPassCodeLock preference to set
 * the starting switch states, and checkIsPrimary shows or hides the MFA row. The sign-in and MFA
 * switches confirm with a biometric prompt or a dialog, then call restrictSignin or disableMfa.
 * Those two show a loader during the call and, on failure, reset the switch from the user record.
 * The app-lock switch opens the system credential screen, and onActivityResult flips the stored
 * preference only when that screen returns RESULT_OK.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.app.KeyguardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.AlertPositiveNegativeListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.VerifyMfaListener
import com.zoho.accounts.lannovo.v2.network.LoginHelper
import com.zoho.accounts.lannovo.v2.utils.AlertDialogHelper
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricManagerV23
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment
import com.zoho.zennonix.analytics.ZAEvents

class SecurityAndPolicyActivity : AppCompatActivity() {

    /**
     * Both the enable and disable credential prompts use this one request code, so
     * onActivityResult tells them apart by the stored isPassCodeLock value, not by the code.
     */
    private val LOCK_REQ_CODE = 100
    /**
     * Created once in onCreate and reused for each network call. restrictSignin and disableMfa
     * show it, and each of their success and failure callbacks dismisses it.
     */
    private lateinit var loadingDialogFragment: LoadingDialogFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security_and_policy)
        // Must exist before any switch listener can fire, because restrictSignin and disableMfa
        // use it.
        loadingDialogFragment = LoadingDialogFragment()

        setTitleAndBackButton()
        // setup sets isChecked in code before the listeners below are attached, so those first
        // assignments do not run any listener code.
        setup()

        val toggle = findViewById<SwitchCompat>(R.id.restrict_signin_toggle)
        toggle.setOnCheckedChangeListener { buttonView, isChecked ->
            Analytics.addJAnalyticsEvent(ZAEvents.SECURITY.RESTRICTS_SIGN_IN_CLICKED)
            // Only a change made by the user's touch goes on from here. Code that later resets
            // isChecked, such as after Cancel, also fires this listener, but isPressed is false
            // then, so no dialog reopens. The analytics event above is still logged on every
            // change.
            if (buttonView.isPressed) {
                // The dialog text follows the new state: isChecked true asks to restrict sign-in,
                // and false asks to allow sign-in again.
                AlertDialogHelper().showAlertWithPositiveAndNegativeButton(
                    this,
                    getString(if (isChecked) R.string.restrict_sign_in_dialog_title else R.string.restrict_sign_in_remove_dialog_title),
                    getString(if (isChecked) R.string.restrict_sign_in_enable_confirmation else R.string.restrict_sign_in_disable_confirmation),
                    getString(if (isChecked) R.string.restrict_sign_in_action_button else R.string.enable_sign_in),
                    getString(R.string.cancel_btn_text),
                    false,
                    null,
                    object : AlertPositiveNegativeListener{
                        override fun onPositiveClicked() {
                            // Users with a biometric type must also pass the prompt before the
                            // change is sent. For a non-biometric type, the dialog confirmation
                            // alone is enough.
                            if (!MyZohoUtil().isNonBiometric(MyZohoUtil().getCurrentUser().bioType)) {
                                BiometricManagerV23(
                                    this@SecurityAndPolicyActivity,
                                    object : BiometricCallback {
                                        override fun onAuthenticationSuccessful() {
                                            restrictSignin(isChecked)
                                        }

                                        // On failure or cancel, the switch goes back to the value
                                        // stored on the current user, which no request has
                                        // changed.
                                        override fun onAuthenticationFailed() {
                                            findViewById<SwitchCompat>(R.id.restrict_signin_toggle).isChecked =
                                                MyZohoUtil().getCurrentUser().isRestrictSignIn
                                        }

                                        override fun onAuthenticationCancelled() {
                                            findViewById<SwitchCompat>(R.id.restrict_signin_toggle).isChecked =
                                                MyZohoUtil().getCurrentUser().isRestrictSignIn
                                        }

                                    }
                                ).displayBiometricPromptV23()
                            } else {
                                restrictSignin(isChecked)
                            }
                        }

                        // Cancel reverts the switch the same way, from the user's stored
                        // isRestrictSignIn.
                        override fun onNegativeClicked() {
                            findViewById<SwitchCompat>(R.id.restrict_signin_toggle).isChecked =
                                MyZohoUtil().getCurrentUser().isRestrictSignIn
                        }
                    },
                )
            }
        }

        val disableMfaToggle = findViewById<SwitchCompat>(R.id.disable_mfa_toggle)
        disableMfaToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            Analytics.addJAnalyticsEvent(ZAEvents.SECURITY.MFA_DISABLE_CLICKED)
            // Only a user turning the switch off is handled. Turning it on by touch does nothing
            // here and leaves the switch on.
            if (buttonView.isPressed && !isChecked) {
                // When a policy enforces MFA, nothing is sent. Forcing the switch back on runs
                // this listener again, but that call sees isChecked true and stops at the check
                // above; then the explaining dialog is shown.
                if (MyZohoUtil().isPolicyEnabled(MyZohoUtil().getCurrentUser())) {
                    findViewById<SwitchCompat>(R.id.disable_mfa_toggle).isChecked = true
                    AlertDialogHelper().showAlertWithUserMessage(
                        this,
                        null,
                        getString(R.string.enforced_mfa_message_dialog_when_disable_mfa),
                        getString(R.string.done_btn_text),
                        true,
                        null,
                        null
                    )
                } else if (!MyZohoUtil().isNonBiometric(MyZohoUtil().getCurrentUser().bioType)) {
                    // Biometric users confirm with the prompt alone, without the Disable/Cancel
                    // dialog that the else branch uses.
                    BiometricManagerV23(
                        this,
                        object : BiometricCallback {
                            override fun onAuthenticationSuccessful() {
                                disableMfa()
                            }

                            // Failure or cancel sets the switch back on, since MFA is still
                            // active.
                            override fun onAuthenticationFailed() {
                                findViewById<SwitchCompat>(R.id.disable_mfa_toggle).isChecked = true
                            }

                            override fun onAuthenticationCancelled() {
                                findViewById<SwitchCompat>(R.id.disable_mfa_toggle).isChecked = true
                            }
                        }
                    ).displayBiometricPromptV23()
                } else {
                    AlertDialogHelper().showAlertWithPositiveAndNegativeButton(
                        this,
                        getString(R.string.disable_mfa_dialog_title),
                        getString(R.string.disable_mfa_dialog_popup_message),
                        getString(R.string.disable),
                        getString(R.string.cancel_btn_text),
                        false,
                        null,
                        object : AlertPositiveNegativeListener {
                            override fun onPositiveClicked() {
                                disableMfa()
                            }

                            override fun onNegativeClicked() {
                                findViewById<SwitchCompat>(R.id.disable_mfa_toggle).isChecked = true
                            }


                        }
                    )
                }
            }
        }

        val passcodeToggle = findViewById<SwitchCompat>(R.id.passcode_toggle)
        passcodeToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            Analytics.addJAnalyticsEvent(ZAEvents.SECURITY.APP_LOCK_TOGGLE_CLICKED)
            if (buttonView.isPressed) {
                val keyguardManager =
                    getSystemService(KEYGUARD_SERVICE) as KeyguardManager?
                if (isChecked) {
                    // Enabling needs a secure lock screen. The system credential screen is shown,
                    // and the preference changes only in onActivityResult after RESULT_OK.
                    if (keyguardManager!!.isKeyguardSecure) {
                        val i =
                            keyguardManager.createConfirmDeviceCredentialIntent(
                                getString(R.string.enable_app_lock),
                                getString(R.string.enable_app_lock_desc)
                            )
                        startActivityForResult(i, LOCK_REQ_CODE)
                    } else {
                        MyZohoUtil().showUserMessage(
                            this,
                            getString(R.string.enable_mobile_lock)
                        )
                        // Without a secure lock screen, the user is told to set one and the switch
                        // goes back off; the stored flag is left unchanged.
                        findViewById<SwitchCompat>(R.id.passcode_toggle).isChecked = false
                    }

                } else {
                    // Turning the lock off also asks for the device credential when one exists.
                    if (keyguardManager!!.isKeyguardSecure) {
                        val i =
                            keyguardManager.createConfirmDeviceCredentialIntent(
                                getString(R.string.disable_app_lock),
                                getString(R.string.disable_app_lock_desc)
                            )
                        startActivityForResult(i, LOCK_REQ_CODE)
                    } else {
                        // With no secure lock screen, the stored flag is flipped at once with no
                        // confirmation; for example, stored true becomes false.
                        PreferenceHelper.set(
                            PreferenceHelper.customPrefs(this),
                            "isPassCodeLock",
                            !PreferenceHelper.customPrefs(this)
                                .getBoolean("isPassCodeLock", false)
                        )
                    }
                }
            }
        }
    }


    private fun setTitleAndBackButton() {
        findViewById<AppCompatTextView>(R.id.activity_title).text =
            getString(R.string.security)
        // The back arrow only finishes the activity.
        findViewById<AppCompatImageView>(R.id.back_button).setOnClickListener { finish() }
    }

    private fun setup() {
        val currentUser = MyZohoUtil().getCurrentUser()
        // The MFA switch is enabled and checked only when the user's setup is complete. Otherwise
        // it keeps whatever state the layout gives it.
        if (currentUser.setupCompleted) {
            findViewById<SwitchCompat>(R.id.disable_mfa_toggle).isEnabled = true
            findViewById<SwitchCompat>(R.id.disable_mfa_toggle).isChecked =
                currentUser.setupCompleted
        }

        val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager?
        val isKeyGuardLock = PreferenceHelper.customPrefs(this).getBoolean("isPassCodeLock",false)
        // The lock switch shows on only when the stored flag is true and the device still has a
        // secure lock screen. In any other case the flag is reset to false. For example, flag true
        // with no device lock gives switch off and flag false, so removing the device lock clears
        // this setting the next time the screen opens.
        if (keyguardManager!!.isKeyguardSecure && isKeyGuardLock) {
            findViewById<SwitchCompat>(R.id.passcode_toggle).isChecked = true
        } else {
            findViewById<SwitchCompat>(R.id.passcode_toggle).isChecked = false
            PreferenceHelper.set(
                PreferenceHelper.customPrefs(this),
                "isPassCodeLock",
                false
            )
        }
        // This only ever turns the switch on; a false value leaves the layout's default.
        if (currentUser.isRestrictSignIn) {
            findViewById<SwitchCompat>(R.id.restrict_signin_toggle).isChecked = true
        }

        checkIsPrimary()
    }

    /**
     * The MFA row is visible only for primary users. disableMfa calls this again, so the row
     * reflects whatever getCurrentUser returns at that point.
     */
    private fun checkIsPrimary() {
        if (!MyZohoUtil().getCurrentUser().isPrimary) {
            findViewById<LinearLayout>(R.id.disable_mfa_layout).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.disable_mfa_layout).visibility = View.VISIBLE
        }
    }

    /**
     * Sends the restrict-sign-in change for the current user; isChecked is the requested new
     * state.
     */
    fun restrictSignin(isChecked: Boolean) {
        loadingDialogFragment.show(supportFragmentManager, "")
        NetworkUtil().restrictSignIn(
            this,
            isChecked,
            object : CommonListener {
                override fun onSuccess() {
                    loadingDialogFragment.dismiss()
                    // The success message is chosen from the user's stored isRestrictSignIn as
                    // read after the call returns, not from isChecked.
                    if (MyZohoUtil().getCurrentUser().isRestrictSignIn)
                        MyZohoUtil().showUserMessage(
                            applicationContext,
                            getString(R.string.restrict_sign_in_enable_success)
                        )
                    else
                        MyZohoUtil().showUserMessage(
                            applicationContext,
                            getString(R.string.restrict_sign_in_disable_success)
                        )
                }

                // On failure, the server's message is shown and the switch is reset from the
                // stored user value.
                override fun onFailure(message: String) {
                    loadingDialogFragment.dismiss()
                    MyZohoUtil().showUserMessage(applicationContext, message)
                    findViewById<SwitchCompat>(R.id.restrict_signin_toggle).isChecked =
                        MyZohoUtil().getCurrentUser().isRestrictSignIn
                }

            });
    }

    /**
     * Turns off MFA for the current user through LoginHelper while the loader is shown.
     */
    fun disableMfa() {
        loadingDialogFragment.show(supportFragmentManager, "loader")

        LoginHelper().disableMfa(this, object : VerifyMfaListener {
            override fun mfaSuccess() {
                loadingDialogFragment.dismiss()
                // After success the switch is disabled while left off, so it cannot be turned back
                // on from this screen.
                findViewById<SwitchCompat>(R.id.disable_mfa_toggle).isEnabled = false
                MyZohoUtil().showUserMessage(
                    this@SecurityAndPolicyActivity,
                    getString(R.string.disable_mfa_success_message)
                )
                checkIsPrimary()
            }

            override fun mfaFailure(message: String) {
                // On failure the switch follows setupCompleted, so a user whose setup is complete
                // sees it on again.
                findViewById<SwitchCompat>(R.id.disable_mfa_toggle).setChecked(
                MyZohoUtil().getCurrentUser().setupCompleted)
                loadingDialogFragment.dismiss()
                MyZohoUtil().showUserMessage(
                    this@SecurityAndPolicyActivity,
                    message
                )
            }

        }, MyZohoUtil().getCurrentUser());

    }

    /**
     * Handles the result of either credential prompt launched from the passcode switch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOCK_REQ_CODE) {
            if (resultCode == RESULT_OK) {
                // The stored flag still holds the state from before the change. So true means the
                // user was turning the lock off: the disabled message is shown and the flag
                // becomes false. When it was false, the enabled message is shown and the flag
                // becomes true.
                val passCodeLock =
                    PreferenceHelper.customPrefs(this).getBoolean("isPassCodeLock", false)
                if (passCodeLock)
                    MyZohoUtil().showUserMessage(
                        applicationContext,
                        getString(R.string.passcode_disbaled_successfully)
                    )
                else
                    MyZohoUtil().showUserMessage(
                        applicationContext,
                        getString(R.string.passcode_enabled_successfully)
                    )
                PreferenceHelper.set(
                    PreferenceHelper.customPrefs(this),
                    "isPassCodeLock",
                    !passCodeLock
                )
            } else {
                // Device credential check not passed: undo the toggle change
                findViewById<SwitchCompat>(R.id.passcode_toggle).isChecked =
                    !findViewById<SwitchCompat>(R.id.passcode_toggle).isChecked
            }
        }
    }
}
