/*
 * Checks whether the device can take a biometric check and runs an androidx BiometricPrompt,
 * passing each outcome to an optional BiometricCallback. biometricPromptV23 tries four cases in
 * order: usable biometrics get the prompt; no enrolled finger or no usable hardware gets an alert
 * and a failure; any other status ends quietly unless in setup. Outside setup, the prompt opens
 * the device credential screen on lockout. For users with a passphrase, it also turns the negative
 * button into a passphrase check. keyboardLock shows a prompt that also accepts the device PIN,
 * pattern or password. The prompt methods cast activity to FragmentActivity, so they need that
 * kind of activity; the context-only constructor suits the availability checks.
 */
package com.zoho.accounts.lannovo.v2.utils.fingerprint

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoOnClickListener
import com.zoho.accounts.lannovo.v2.utils.AlertDialogHelper
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.tpa.TpaUtils

class BiometricManagerV23 internal constructor(
    internal val activity: Activity?,
    internal val context: Context,
    internal val biometricCallback: BiometricCallback?
) {
    private val title = context.getString(R.string.biometric_title)
    private val description = context.getString(R.string.biometric_description)
    private var negativeButtonText = context.getString(R.string.cancel)
    /**
     * Read once from the current user when this object is built, so a passphrase set or removed
     * later is not seen by this instance. Both the button label and the negative-button branch
     * depend on it.
     */
    internal val hasPassphrase = MyZohoUtil().getCurrentUser().hasPassphrase()

    constructor(mContext: Context) : this(null, mContext, null)
    /**
     * Strings and system services come from the application context, while the prompt and the
     * alerts use the activity itself.
     */
    constructor(activity: Activity?, biometricCallback: BiometricCallback?) : this(activity,activity!!.applicationContext,biometricCallback)

    fun canShowBiometric(): Boolean {
        val biometricManager= BiometricManager.from(context)
        // True only for BIOMETRIC_SUCCESS; every other status falls through to the enrolment and
        // hardware checks in biometricPromptV23.
        return biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun isHardwareNotAvailable(): Boolean {
        // Both an absent sensor and a temporarily unavailable one count as not available.
        return BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ||
                BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
    }

    fun isHardwareNotEnrolled(): Boolean {
        return BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
    }

    fun displayBiometricPromptV23() {
        // Without an argument the prompt runs in normal, non-setup mode.
        biometricPromptV23(false);
    }

    fun displayBiometricPromptV23(isSetup :Boolean){
        biometricPromptV23(isSetup)
    }

    /**
     * Enables the Android native biometric authentication dialog
     */
    private fun biometricPromptV23(isSetup:Boolean) {
        if (canShowBiometric()) {
            // Callbacks run on the main thread, so the toasts, dialogs and activity starts below
            // happen on the UI thread.
            val executor = ContextCompat.getMainExecutor(context)
            val biometricPrompt = BiometricPrompt(activity as FragmentActivity, executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(
                        errorCode: Int,
                        errString: CharSequence
                    ) {
                        super.onAuthenticationError(errorCode, errString)

                        // Too many failed tries lock the sensor. Outside setup, the device
                        // credential screen opens instead, and its result returns to the
                        // activity's onActivityResult under request code 1234; no callback fires
                        // here.
                        if(!isSetup && errorCode == BiometricPrompt.ERROR_LOCKOUT){
                            val keyguardManager =
                                context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                            val intent = keyguardManager.createConfirmDeviceCredentialIntent(
                                "Authentication required",
                                "password"
                            )
                            (activity as FragmentActivity).startActivityForResult(intent, 1234)
                            return
                        }
                        // ERROR_NEGATIVE_BUTTON here means the button labelled confirm passphrase
                        // was pressed, because the label is chosen by the same condition; it
                        // starts the passphrase check instead of cancelling.
                        if(!isSetup && hasPassphrase && errorCode==BiometricPrompt.ERROR_NEGATIVE_BUTTON){
                            // The passphrase check needs the network, so when offline it shows a
                            // toast and reports failure without asking.
                            if(!NetworkUtil().isNetworkAvailable(activity)){
                                Toast.makeText(activity,activity.getString(R.string.zennonix_network_error),Toast.LENGTH_SHORT).show()
                                biometricCallback?.onAuthenticationFailed()
                                return
                            }
                            TpaUtils().confirmPassphrase(MyZohoUtil().getCurrentUser(), activity as AppCompatActivity,
                                object : CommonListener {
                                override fun onSuccess() {
                                    biometricCallback?.onAuthenticationSuccessful()

                                }

                                override fun onFailure(message: String) {
                                    // An empty message reports failure without the
                                    // wrong-passphrase toast.
                                    if (message.isNotEmpty())
                                        Toast.makeText(
                                            context,
                                            context.getString(R.string.wrong_passphrase_desc),
                                            Toast.LENGTH_SHORT
                                        ).show()

                                    biometricCallback?.onAuthenticationFailed()
                                }

                            })
                            return
                        }

                        // Every other error, such as a user cancel, ends as a failure; in setup
                        // mode this also covers lockout and the negative button.
                        biometricCallback?.onAuthenticationFailed()

                    }

                    override fun onAuthenticationSucceeded(
                        result: BiometricPrompt.AuthenticationResult
                    ) {
                        super.onAuthenticationSucceeded(result)
                        biometricCallback?.onAuthenticationSuccessful()
                    }

                    // A finger that is read but not matched leaves the prompt open for another
                    // try, so nothing is reported; only a success or an error ends the attempt.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                    }
                })


            // This must match the negative-button condition in onAuthenticationError. The text is
            // chosen afresh on each call.
            negativeButtonText = if(!isSetup && hasPassphrase)
                context.getString(R.string.confirm_passphrase) else context.getString(R.string.cancel)
            // With isSetup false and a passphrase, the negative button reads confirm passphrase;
            // with isSetup true it reads cancel, so pressing it falls through to failure.
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setDescription(description)
                .setNegativeButtonText(negativeButtonText)
                .build()

            biometricPrompt.authenticate(promptInfo)
        } else if (isHardwareNotEnrolled()) {
            // During setup no alert is shown; only the callback hears of the failure.
            if(!isSetup) {
                AlertDialogHelper().showAlertWithDoubleMessage(
                    activity,
                    context.getString(R.string.fingerprint_failed),
                    context.getString(R.string.account_fingerprint_not_enroll),
                    context.getString(R.string.go_to_fingerprint_settings),
                    context.getString(R.string.done_btn_text),
                    true,
                    null,
                    object : LannoVoOnClickListener {
                        override fun onClicked() {
                            // Opens the system security settings, where a fingerprint can be
                            // enrolled.
                            activity!!.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                        }
                    })
            }

            biometricCallback?.onAuthenticationFailed()
        } else if (isHardwareNotAvailable()) {
            if(!isSetup){
                AlertDialogHelper().showAlertWithUserMessage(
                    activity,
                    context.getString(R.string.fingerprint_failed),
                    context.getString(R.string.account_fingerprint_not_available),
                    context.getString(R.string.done_btn_text),
                    true,
                    null,
                    null
                )
            }

            biometricCallback?.onAuthenticationFailed()

        } else {
            // Any other status, for example BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED, reaches
            // here. Only setup is told of the failure; outside setup no prompt appears and no
            // callback fires.
            if (isSetup)
                biometricCallback?.onAuthenticationFailed()
        }
    }

    /**
     * Shows a prompt that lets the device PIN, pattern or password stand in for biometrics,
     * without first checking canShowBiometric.
     */
    fun keyboardLock(){
        val executor = ContextCompat.getMainExecutor(context)
        val biometricPrompt = BiometricPrompt(activity as FragmentActivity, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    // Every error, including the user closing the prompt, reports failure; no
                    // fallback is tried here.
                    biometricCallback?.onAuthenticationFailed()

                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    biometricCallback?.onAuthenticationSuccessful()

                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()

                }
            })
        // PromptInfo does not accept a negative button together with the device credential, so
        // none is set.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setDescription(description)
            .setDeviceCredentialAllowed(true)
            .build()

        biometricPrompt.authenticate(promptInfo)

    }
}
