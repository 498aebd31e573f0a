/*
 * Handles the action button of the organization-policy dialog. Each click is logged to analytics
 * and the crash handler. For a primary user the enforced setup then runs with the preferred mode,
 * both shared counters and the dialog's AlertDialog; for anyone else the dialog is only dismissed.
 * The counters are Ref.IntRef objects, so the setup gets their values at the moment it runs, not
 * at construction.
 */
package app.auth.flow

import android.app.AlertDialog
import android.view.View
import app.analytics.AnalyticsEventLogger as Analytics
import app.biometric.AuthEventType
import app.biometric.BaseBiometricActivity
import app.core.DialogController
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import kotlin.jvm.internal.Ref

/**
 * To handle dialog action click
 */
class OrgPolicyClickListener(
    private val dialogRef: DialogController,
    private val callbackState: Ref.IntRef,
    private val retryState: Ref.IntRef,
    private val source: AccountSessionHelper,
    private val org: ZohoUser,
    private val dialogHelper: BaseBiometricActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        CrashHandler.logAllException {
            Analytics.logEventAndGroup("UPDATE_MODE_CLICKED-ORG_POLICY", null)
            CrashHandler.logEventProtocol("UPDATE_MODE_CLICKED-ORG_POLICY")
        }
        if (org.isPrimary) {
            // A callback state of 1 requires dynamic authentication (EDIT_MFA) for this zuid
            // before the setup. Any other value runs the setup at once.
            if (callbackState.element != 1) {
                AccountSessionHelper.runEnforcedSetup(
                    dialogHelper,
                    org.preferredMode,
                    callbackState.element,
                    retryState.element,
                    dialogRef.host as AlertDialog
                )
            } else {
                dialogHelper.dynamicAuthentication(
                    biometricCallback = object : BiometricCallback {
                        // Verified: the same setup runs with the refs as they stand then.
                        override fun onUnlockSucceeded() = AccountSessionHelper.runEnforcedSetup(
                            dialogHelper,
                            org.preferredMode,
                            callbackState.element,
                            retryState.element,
                            dialogRef.host as AlertDialog
                        )
                    }, action = AuthEventType.EDIT_MFA, zuid = org.zuid
                )
            }
        } else {
            dialogRef.dismissDialog()
        }
    }
}
