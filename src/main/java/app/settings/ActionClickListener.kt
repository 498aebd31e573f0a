/*
 * Handles a click on a recovery settings screen by branching on the action code fixed at
 * construction. Code 0 closes the activity. Code 1 runs ActionRunner(activity, 7), but only when
 * the network is available, and only after authentication unless the current user may skip it.
 * Code 2 shows a confirm dialog whose listener is a RecoveryNavigator. Code 3 starts
 * dynamicAuthentication with a BackupMobileCallback, and any other code shows a generic error
 * toast. Analytics calls in branches 1 and 2 are wrapped, so a logging failure never stops the
 * click from going on.
 */
package app.settings

import android.view.View
import android.widget.Toast
import app.actions.ActionRunner
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.auth.flow.TpaManager
import app.biometric.AuthEventType
import app.callbacks.BackupMobileCallback
import app.common.RetryConfig
import app.core.DialogController
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity
import com.zoho.zennonix.crash.ZennonixNonFatals

class ActionClickListener(
    val activity: RecoveryActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (action) {

            0 -> {
                activity.finish()
            }

            1 -> {
                // If either analytics call throws, the exception is recorded as a non-fatal and
                // logged, and the click still goes on to the network check.
                try {
                    AnalyticsEventLogger.trackEventAndGroup("PASSPHRASE-RECOVERY_TYPE", null)
                    AnalyticsLogger.logEventProtocol("PASSPHRASE-RECOVERY_TYPE")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    AnalyticsLogger.logError(
                        e.printStackTrace().toString(),
                        e.message
                    )
                }

                val tpaManager = TpaManager()

                if (tpaManager.isNetworkAvailable(activity)) {
                    // This local action shadows the constructor's action code, so from here on in
                    // this branch it means the runner, not the Int.
                    val action = ActionRunner(activity, 7)
                    // Authenticate first unless the user may skip it
                    if (activity.currentUser().canSkipAuthentication()) {
                        action.invoke()
                    } else {
                        // The runner is not invoked here; it is wrapped in RetryConfig and handed
                        // to dynamicAuthentication as the callback for the PASSPHRASE_ADD event.
                        activity.dynamicAuthentication(
                            biometricCallback = RetryConfig(action, 12),
                            action = AuthEventType.PASSPHRASE_ADD,
                            zuid = activity.currentUser().zuid
                        )
                    }
                } else {
                    // When offline, no runner is created and only this toast is shown.
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.error_message_network_unavailable),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            2 -> {
                try {
                    AnalyticsEventLogger.trackEventAndGroup("BACK_UP_VERIFY_CODE-RECOVERY_TYPE", null)
                    AnalyticsLogger.logEventProtocol("BACK_UP_VERIFY_CODE-RECOVERY_TYPE")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    AnalyticsLogger.logError(
                        e.printStackTrace().toString(),
                        e.message
                    )
                }

                // RecoveryNavigator is passed as the dialog's listener; its onHide starts
                // authentication for generating backup codes.
                DialogController().showConfirmDialog(
                    activity,
                    RecoveryNavigator(activity),
                    activity.getString(R.string.pref_backup_mobile_summary),
                    activity.getString(R.string.pref_subtitle_backup_mobile),
                    activity.getString(R.string.pref_backup_mobile_positive),
                    activity.getString(R.string.alert_generate),
                    true
                )
            }

            3 -> {
                // Unlike branch 1, this path logs no analytics and does not check the network
                // before asking for authentication.
                activity.dynamicAuthentication(
                    biometricCallback = BackupMobileCallback(activity, 14),
                    action = AuthEventType.BACKUP_MOBILE_ADD,
                    zuid = activity.currentUser().zuid
                )
            }

            else -> {
                Toast.makeText(
                    activity.applicationContext,
                    activity.getString(R.string.error_message_generic),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
