/*
 * Handles two kinds of click on MigrationFragment2, chosen by clickAction. Action 0 only calls R()
 * on the parent fragment manager. Any other value logs the forgot-passphrase event, shows a loader
 * dialog, and then starts two TpaManager requests back to back without waiting for either: a
 * user-data fetch reported to MigrationUserCallback, and forgetPassphrase reported to a
 * ChallengeDialogHandler that also receives the loader dialog.
 */
package app.migration

import app.auth.flow.TpaManager
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.callbacks.MigrationUserCallback
import app.dialogs.AutoDismissDialogFragment
import app.security.ChallengeDialogHandler
import com.zoho.zennonix.crash.ZennonixNonFatals
import android.view.View
import androidx.appcompat.app.AppCompatActivity

class PassphraseClickListener(
    val fragment: MigrationFragment2, val clickAction: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickAction) {
            0 -> {
                fragment.parentFragmentManager.R()
            }
            else -> {
                // A logging failure is reported and swallowed so the reset still starts.
                try {
                    AnalyticsLogger.addEvent("FORGOT_PASSPHRASE_CLICKED-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW", null)
                    AnalyticsEventLogger.logEvent("FORGOT_PASSPHRASE_CLICKED-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }
                val dialog = AutoDismissDialogFragment()
                (fragment as MigrationFragment2).childFragmentManager.let { dialog.show(it, "") }
                // ChallengeDialogHandler starts from 0 attempts and this empty list; the Int is
                // copied on the call, while the list object is handed over as is.
                val remainingAttempts: ArrayList<String> = arrayListOf()
                var attempts=0
                val manager = TpaManager()
                with(manager) {
                    fetchUserData(fragment.getZohoUser().zuid,fragment.requireActivity(),
                        MigrationUserCallback(
                            fragment, 6
                        )
                    )
                }

                TpaManager().forgetPassphrase(
                    (fragment.requireActivity() as AppCompatActivity), ChallengeDialogHandler(
                        fragment, attempts, remainingAttempts, dialog
                    ), fragment.getZohoUser().zuid
                )
            }
        }
    }
}
