package app.biometric

import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import app.prefs.PrefsHelper
import app.auth.flow.AccountSessionHelper
import app.core.DialogController
import app.notification.isPassCodeLockEnabled
import app.notification.showToastFromResource
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.compose.ui.platform.ComposeView
import androidx.activity.result.contract.ActivityResultContracts
import android.app.KeyguardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import androidx.activity.enableEdgeToEdge
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity
import host.ActivityHost

abstract class BaseBiometricActivity : ActivityHost() {

    /**
     * Current callback instance used to deliver authentication results and lock actions.
     *
     * This is kept to allow the confirm-device-credential launcher (which runs without the
     * biometric prompt instance) to communicate success or failure back to the same callback.
     */
    var biometricCallback: BiometricCallback = object : BiometricCallback {}

    /**
     * Hook for subclasses to provide a [ComposeView].
     *
     * The default implementation returns `null`.
     */
    open fun getComposeLayout(): ComposeView? = null

    /**
     * Checks if biometric authentication is available and enrolled.
     *
     * @return true if biometric is available, false otherwise.
     */
    fun canShowBiometric(): Boolean {
        return try {
            val biometricManager = BiometricManager.from(this)
            biometricManager.canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Checks if biometric or device credential authentication is available and enrolled.
     *
     * @return true if biometric or device credential is available, false otherwise.
     */
    fun canShowBiometricWithDeviceLock(): Boolean {
        return try {
            val biometricManager = BiometricManager.from(this)
            biometricManager.canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK or DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Determines which authentication method to use based on the given [action] and account state,
     * then starts the appropriate flow.
     *
     * @param promptTitle Title shown in the biometric/app-lock prompt.
     * @param promptSubtitle Subtitle shown in the biometric/app-lock prompt.
     * @param biometricCallback Callback for authentication result and control actions.
     * @param action The [AuthEventType] describing what sensitive action the user is about to perform.
     * @param zuid The zuid of the account the action applies to.
     */
    fun dynamicAuthentication(
        promptTitle: String = getString(R.string.bio_metric_authentication),
        promptSubtitle: String = getString(R.string.bio_metric_description),
        biometricCallback: BiometricCallback,
        action: AuthEventType,
        zuid: String
    ) {
        val user = LannoVoDbHelper.findUserByZuid(zuid)
        if (user == null) {
            authentication(
                promptTitle,
                promptSubtitle,
                action,
                biometricCallback,
                true,
                false
            )
            return
        }
        val requiresRedirectionAuth = AccountSessionHelper.needsKeyMigration(user)
        val isBiometricNotSet = user.bioType == 0
        val isPinNotSet = !user.isPassPhraseEnabled
        val isSetupCompleted = user.setupCompleted
        var isAppMfaEnabled = false
        user.syncData?.userDetails?.isMfaEnabled?.let {
            isAppMfaEnabled = it
        }
        val isAppLockEnabled = this@BaseBiometricActivity.isPassCodeLockEnabled()
        val lockType = when (action) {
            AuthEventType.PUSH_APPROVAL,
            AuthEventType.SIGNIN_OTHER_WAY,
            AuthEventType.SMART_SIGNIN -> {
                if (isBiometricNotSet && !requiresRedirectionAuth) {
                    LockType.OPERATION_NOT_SUPPORTED
                } else {
                    LockType.APPLOCK_WITH_COOLDOWN
                }
            }

            AuthEventType.SESSION_DELETE,
            AuthEventType.RESTRICT_SIGNIN,
            AuthEventType.BACKUP_MOBILE_ADD,
            AuthEventType.BACKUP_MOBILE_DELETE,
            AuthEventType.CLOSE_ACCOUNT,
            AuthEventType.PASSPHRASE_ADD,
            AuthEventType.FORGOT_PASSPHRASE -> {
                if (isBiometricNotSet && !requiresRedirectionAuth) {
                    if ((!isAppMfaEnabled || isPinNotSet || !isSetupCompleted) && isAppLockEnabled) {
                        LockType.APPLOCK_WITH_COOLDOWN
                    } else if ((!isAppMfaEnabled || isPinNotSet || !isSetupCompleted) && !isAppLockEnabled) {
                        LockType.SENSITIVE_AUTH
                    } else {
                        LockType.NOT_APPLICABLE
                    }
                } else {
                    LockType.APPLOCK_WITH_COOLDOWN
                }
            }

            AuthEventType.DEVICE_DELETE -> {
                if (isBiometricNotSet && !requiresRedirectionAuth) {
                    if (isPinNotSet && isAppLockEnabled) {
                        LockType.APPLOCK_WITH_COOLDOWN
                    } else if (isPinNotSet && !isAppLockEnabled) {
                        LockType.SENSITIVE_AUTH
                    } else {
                        LockType.OPERATION_NOT_SUPPORTED
                    }
                } else {
                    LockType.APPLOCK_WITH_COOLDOWN
                }
            }

            AuthEventType.EDIT_MFA,
            AuthEventType.DISABLE_MFA,
            AuthEventType.ENABLE_MFA -> {
                LockType.APPLOCK
            }

            AuthEventType.TOTP_EXPORT,
            AuthEventType.WIDGET -> {
                if (isAppLockEnabled) LockType.APPLOCK_WITH_COOLDOWN else LockType.SENSITIVE_AUTH
            }

            AuthEventType.GENERATE_BACKUP_CODES -> {
                if (isBiometricNotSet && !requiresRedirectionAuth) {
                    if (isPinNotSet && isAppLockEnabled) {
                        LockType.APPLOCK_WITH_COOLDOWN
                    } else if (!isPinNotSet && isAppLockEnabled) {
                        if (isSetupCompleted) {
                            LockType.OPERATION_NOT_SUPPORTED
                        } else {
                            LockType.NOT_APPLICABLE
                        }
                    } else {
                        LockType.SENSITIVE_AUTH
                    }
                } else {
                    LockType.APPLOCK_WITH_COOLDOWN
                }
            }

            AuthEventType.App_LOCK -> LockType.APPLOCK_WITH_COOLDOWN
            AuthEventType.UNLOCK_VAULT -> LockType.APPLOCK
            AuthEventType.PASSPHRASE_EDIT -> LockType.CONFIRM_PASSPHRASE
            else -> LockType.NOT_APPLICABLE
        }
        when (lockType) {
            LockType.BIOMETRIC_PIN -> authentication(
                promptTitle,
                promptSubtitle,
                action,
                biometricCallback,
                false,
                false
            )

            LockType.BIOMETRIC_PIN_WITH_COOLDOWN -> authentication(
                promptTitle,
                promptSubtitle,
                action,
                biometricCallback,
                false,
                true
            )

            LockType.APPLOCK -> authentication(
                promptTitle,
                promptSubtitle,
                action,
                biometricCallback,
                true,
                false
            )

            LockType.APPLOCK_WITH_COOLDOWN -> authentication(
                promptTitle,
                promptSubtitle,
                action,
                biometricCallback,
                true,
                true
            )

            LockType.CONFIRM_PASSPHRASE,
            LockType.SENSITIVE_AUTH,
            LockType.NOT_APPLICABLE,
            LockType.OPERATION_NOT_SUPPORTED -> biometricCallback.onAuthenticationSkipped()
        }
    }


    /**
     * Initiates a biometric prompt, which also accepts the device credential when
     * [shouldConfirmDeviceCredential] is true.
     *
     * @param title The title for the biometric prompt.
     * @param description The subtitle/description for the biometric prompt.
     * @param changeTogglePin [AuthEventType] describing the action that triggered authentication.
     * @param biometricCallback Callback for authentication result and control actions.
     * @param shouldConfirmDeviceCredential Whether the device credential is accepted as well.
     * @param skipCoolingPeriod Whether a recent unlock within the cooling period lets authentication be skipped.
     */
    fun authentication(
        title: String,
        description: String,
        changeTogglePin: AuthEventType,
        biometricCallback: BiometricCallback,
        shouldConfirmDeviceCredential: Boolean = false,
        skipCoolingPeriod: Boolean = false
    ) {
        this.biometricCallback = biometricCallback

        if (isCoolingPeriodApplicable(
                shouldConfirmDeviceCredential,
                skipCoolingPeriod
            )
        ) {
            this.biometricCallback.onAuthenticationSkipped()
            return
        }
        try {
            if (shouldConfirmDeviceCredential || canShowBiometric()) {
                LannoVoApplication.getLannoVoApplication()
                PrefsHelper.put(
                    PrefsHelper.getPreferences(LannoVoApplication.getAppContext()),
                    "lock_screen_on",
                    false
                )
                val executor = ContextCompat.getMainExecutor(this)

                val builder = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(title)
                    .setSubtitle(description)
                    .setConfirmationRequired(false)


                if (shouldConfirmDeviceCredential) {
                    builder.setAllowedAuthenticators(DEVICE_CREDENTIAL or BIOMETRIC_STRONG or BIOMETRIC_WEAK)
                } else {
                    builder.setAllowedAuthenticators(BIOMETRIC_STRONG or BIOMETRIC_WEAK)
                    builder.setNegativeButtonText(getString(R.string.dialog_cancel))
                }
                val promptInfo = builder.build()

                val biometricPrompt = BiometricPrompt(
                    this,
                    executor,
                    BiometricAuthCallback(
                        this,
                        skipCoolingPeriod,
                        shouldConfirmDeviceCredential,
                        title,
                        description
                    )
                )
                biometricPrompt.authenticate(promptInfo)
            } else {
                when {
                    isHardwareNotEnrolled() -> {
                        if (changeTogglePin == AuthEventType.ENABLE_MFA) {
                            var settingsOpened = false
                            DialogController().showConfirmationDialog(
                                this,
                                getString(R.string.biometric_device_security_title),
                                getString(R.string.biometric_device_security_message),
                                getString(R.string.biometric_device_security_negative_btn_text),
                                getString(R.string.dialog_ok)
                            ) { _, which ->
                                if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    settingsOpened = true
                                    openSecuritySettings()
                                }
                            }
                        }
                        this.biometricCallback.onAuthenticationFailed()
                    }

                    isHardwareNotAvailable() -> {
                        if (changeTogglePin == AuthEventType.ENABLE_MFA) {
                            DialogController().showAlertDialog(
                                this,
                                getString(R.string.biometric_device_security_title),
                                getString(R.string.biometric_device_security_set_msg_hw_not_available),
                                getString(R.string.dialog_ok),
                                true,
                                null
                            )
                        }
                        this.biometricCallback.onAuthenticationFailed()
                        this.biometricCallback.onUnlockCancelled()
                    }

                    else -> {
                        this.biometricCallback.onAuthenticationFailed()
                    }
                }
            }
        } catch (_: Exception) {
            this.biometricCallback.onAuthenticationFailed()
        }
    }

    /**
     * Handles an error reported by the biometric prompt. When the device credential is allowed and
     * biometric hardware is missing or unavailable, falls back to the keyguard confirmation screen.
     */
    fun handleBiometricError(
        shouldConfirmDeviceCredential: Boolean,
        errorCode: Int,
        title: String,
        description: String
    ) {
        if (shouldConfirmDeviceCredential &&
            (errorCode == BiometricPrompt.ERROR_HW_NOT_PRESENT || errorCode == BiometricPrompt.ERROR_HW_UNAVAILABLE)
        ) {
            try {
                val keyguardManager = getSystemService(KEYGUARD_SERVICE) as? KeyguardManager
                if (keyguardManager != null && keyguardManager.isDeviceSecure) {
                    val intent = keyguardManager.createConfirmDeviceCredentialIntent(title, description)
                    confirmDeviceCredentialLauncher.launch(intent!!)
                    return
                }
                LannoVoApplication.getLannoVoApplication().isAppLocked()
                biometricCallback.onAuthenticationFailed()
                biometricCallback.onUnlockCancelled()
                return
            } catch (_: Exception) {
                LannoVoApplication.getLannoVoApplication().isAppLocked()
                biometricCallback.onAuthenticationFailed()
                biometricCallback.onUnlockCancelled()
                return
            }
        }
        LannoVoApplication.getLannoVoApplication().isAppLocked()
        biometricCallback.onAuthenticationFailed()
        biometricCallback.onUnlockCancelled()
    }

    /**
     * Checks whether a biometric/device credential unlock happened within the configured cooling period.
     *
     * @return true if authentication can be skipped because of a recent unlock, false otherwise.
     */
    fun isCoolingPeriodApplicable(
        shouldConfirmDeviceCredential: Boolean = false,
        skipCoolingPeriod: Boolean = false
    ): Boolean {
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("com.zoho.myzoho.prefs", MODE_PRIVATE)

        val coolPeriod =
            sharedPreferences.getLong(
                "dynamic_auth_unlock_time",
                60000L
            )
        return skipCoolingPeriod && if (shouldConfirmDeviceCredential) {
            !shouldVerifyDynamicAuthDeviceLockInApp(this, coolPeriod) || !shouldVerifyDynamicAuthBiometricInApp(
                this,
                coolPeriod
            )
        } else {
            !shouldVerifyDynamicAuthBiometricInApp(this, coolPeriod)
        }
    }

    /**
     * Checks whether the last biometric unlock is older than [unlockTimeout] milliseconds.
     */
    fun shouldVerifyDynamicAuthBiometricInApp(context: Context, unlockTimeout: Long = 20000L): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val sharedPreferences = context.getSharedPreferences("com.zoho.myzoho.prefs", MODE_PRIVATE)
        return Math.abs(currentTimeMillis - sharedPreferences.getLong("last_biometric_lock_unlock_time", 0L)) > unlockTimeout
    }

    /**
     * Checks whether the last device lock unlock is older than [unlockTimeout] milliseconds.
     */
    fun shouldVerifyDynamicAuthDeviceLockInApp(context: Context, unlockTimeout: Long = 20000L): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val sharedPreferences = context.getSharedPreferences("com.zoho.myzoho.prefs", MODE_PRIVATE)
        return Math.abs(currentTimeMillis - sharedPreferences.getLong("last-device_lock_unlock_time", 0L)) > unlockTimeout
    }

    /**
     * Checks whether hardware biometrics is available but not enrolled.
     *
     * @return true if hardware exists but user hasn't enrolled, false otherwise.
     */
    fun isHardwareNotEnrolled(): Boolean {
        return try {
            val biometricManager = BiometricManager.from(this)
            biometricManager.canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Checks whether biometric hardware is not available at all.
     *
     * @return true if no biometric hardware is available, false otherwise.
     */
    fun isHardwareNotAvailable(): Boolean {
        val canAuthenticate = try {
            BiometricManager.from(this)
                .canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK)
        } catch (_: Exception) {
            return false
        }
        return canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE || canAuthenticate == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
    }

    /**
     * Result callback for confirming device credential authentication.
     * Called when the user completes or cancels the device authentication flow.
     */
    private val confirmDeviceCredentialLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            LannoVoApplication.getLannoVoApplication().isAppLocked()
            if (result.resultCode == RESULT_OK) {
                biometricCallback.onAuthenticationSuccess()
            } else {
                biometricCallback.onAuthenticationFailed()
                this@BaseBiometricActivity.showToastFromResource(R.string.unable_to_unlock)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this !is AppLockActivity) enableEdgeToEdge()
    }

    /**
     * Opens the device security settings screen for the user to set up biometrics/device credential.
     */
    private fun openSecuritySettings() {
        val intent = Intent(Settings.ACTION_SECURITY_SETTINGS).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }


    /**
     * Handles toggling of a biometric switch.
     *
     * @param doOnEnable Function to execute when the switch is turned on.
     * @param doOnDisable Function to execute when the switch is turned off.
     * @param isAppLockEnabled Whether app lock is enabled.
     * @param dynamicIsAllowedCheck Checks whether the change is currently allowed.
     * @param onDynamicCheckFailed Function to execute when [dynamicIsAllowedCheck] fails.
     * @param onBiometricNotEnabled Function to execute when biometric is not set up on the device.
     */
    fun SwitchCompat.handleBiometricForSwitchAction(
        doOnEnable: () -> Unit,
        doOnDisable: () -> Unit,
        isAppLockEnabled: Boolean = false,
        dynamicIsAllowedCheck: () -> Boolean = { true },
        onDynamicCheckFailed: () -> Unit = {},
        onBiometricNotEnabled: () -> Unit = { this.isChecked = false; openSecuritySettings() }
    ) {
        fun onVerified(isVerified: Boolean) {
            if (isVerified) {
                doOnEnable()
            } else {
                doOnDisable()
            }
        }
        setOnCheckedChangeListener { _, isChecked ->
            if (!dynamicIsAllowedCheck()) {
                onDynamicCheckFailed()
                return@setOnCheckedChangeListener
            }
            if (isChecked && !isAppLockEnabled && !canShowBiometric()) {
                onBiometricNotEnabled()
                return@setOnCheckedChangeListener
            }
            onVerified(isChecked)
        }
    }
}
