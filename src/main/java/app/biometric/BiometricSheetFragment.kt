package app.biometric

import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import androidx.fragment.app.Fragment as J_2
import com.zoho.accounts.lannovo.R

open class BiometricSheetFragment : J_2() {


    /**
     * Checks whether biometric or device credential authentication is available
     * on the hosting activity.
     *
     * @return true if biometric or device credential is available, false otherwise.
     */
    fun canShowDeviceLockBiometric(): Boolean {
        return try {
            (requireActivity() as? BaseBiometricActivity)?.canShowBiometricWithDeviceLock() ?: false
        } catch (_: Exception) {
            false
        }
    }


    /**
     * Starts the dynamic authentication flow on the hosting activity.
     *
     * Does nothing if the hosting activity is not a [BaseBiometricActivity]. If an exception
     * occurs, [BiometricCallback.onAuthenticationFailed] is called instead.
     *
     * @param promptTitle Title shown in the biometric prompt.
     * @param description Subtitle shown in the biometric prompt.
     * @param biometricCallback Callback that receives authentication results and lock actions.
     * @param action What sensitive action triggered this prompt, used to choose the auth method.
     * @param zuid The zuid of the account the action applies to.
     *
     * @see canShowDeviceLockBiometric
     * @see BaseBiometricActivity.dynamicAuthentication
     */
    fun startDynamicAuthentication(
        promptTitle: String,
        description: String,
        biometricCallback: BiometricCallback,
        action: AuthEventType,
        zuid: String
    ) {
        try {
            (requireActivity() as? BaseBiometricActivity)?.dynamicAuthentication(
                promptTitle = promptTitle,
                promptSubtitle = description,
                biometricCallback = biometricCallback,
                action = action,
                zuid = zuid
            )
        } catch (_: Exception) {
            biometricCallback.onAuthenticationFailed()
        }
    }

    /**
     * Starts [startDynamicAuthentication] with the default biometric subtitle.
     */
    fun authenticateWithDefaults(
        title: String = getString(R.string.bio_metric_authentication),
        biometricCallback: BiometricCallback,
        action: AuthEventType,
        zuid: String
    ) {
        val description = getString(R.string.bio_metric_description)
        startDynamicAuthentication(title, description, biometricCallback, action, zuid)
    }

    companion object {
        /**
         * authenticateWithDefaults in the shape Java callers use (the fragment first, Kotlin's
         * default-argument mask last): a null title falls back to the default one.
         */
        @JvmStatic
        fun authenticateWithDefaults(
            fragment: BiometricSheetFragment,
            title: String?,
            biometricCallback: BiometricCallback,
            action: AuthEventType,
            zuid: String,
            mask: Int
        ) {
            fragment.authenticateWithDefaults(
                title ?: fragment.getString(R.string.bio_metric_authentication),
                biometricCallback,
                action,
                zuid
            )
        }
    }
}
