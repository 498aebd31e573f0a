/*
 * Implements one ResponseCallback whose success and failure handling is picked by an integer kind,
 * with two loosely typed payloads that are cast to whatever that kind expects. Kind 0 drives the
 * migration reset proxy, 1 the recovery-mobile screen, 2 the TPA child screen of an auth fragment,
 * and 3 a user view model. Kinds 4 and 5 dismiss a dialog and then notify a nested callback, and
 * every other value goes to a guest passphrase dispatcher. Nothing checks the payloads at
 * construction, so a kind paired with the wrong objects fails with a ClassCastException only when
 * a result arrives.
 */
package app.migration

import android.app.AlertDialog
import android.os.Bundle
import android.widget.Toast
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.auth.flow.LambdaDispatcher
import app.auth.flow.AppShortcuts.appendFeedbackLog
import app.auth2.BindingViewModel
import app.auth2.ZohoAuthFragment
import app.callbacks2.ResponseCallback
import app.dialogs.AutoDismissDialogFragment
import com.zoho.accounts.lannovo.v2.model.RecoveryMobile as RecoveryDetails
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.callbacks2.ResponseCallback as SettingsCallback
import app.tpa.GuestPassphraseFragment
import app.tpa.TpaFragment
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.authenticator.GuestUserSync2FAActivity
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity.Companion.loadMobileNumbers
import com.zoho.zennonix.crash.ZennonixNonFatals
import kotlin.jvm.internal.Ref.ObjectRef

// Shared callback whose behaviour is selected by classifier; the two payloads depend on the selected case.
class ResultCallback(
    private val classifier: Int,
    private val callbackOrDispatcher: Any,
    private val contextFragment: Any?
) : ResponseCallback {

    override fun onSuccess() {
        when (classifier) {
            0 -> {
                // Success and failure run alike here: each logs its own event, passes its outcome
                // to the proxy and pops the migration screen.
                appendFeedbackLog("PROVIDER MIGRATION => NOT V2 to V3 => FORGOT PASSPHRASE => NEW PASSPHRASE SET => POST SECRETS SUCCESS")

                try {
                    AnalyticsEventLogger.addEvent("MIGRATION_SUCCESS-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW", null)
                    AnalyticsLogger.logEvent("MIGRATION_SUCCESS-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW")
                } catch (e: Exception) {
                    // Analytics errors are reported and swallowed, so the proxy is still notified
                    // and the screen still popped.
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }

                (callbackOrDispatcher as MigrationResetCallback).onSuccess()
                (contextFragment as MigrationFragment).popMigrationScreen()
            }

            1 -> {
                // For this kind the first payload is the activity and the second the recovery
                // number record, despite the field names.
                val activity = callbackOrDispatcher as RecoveryActivity
                val fragment = contextFragment as RecoveryDetails
                Toast.makeText(
                    activity.applicationContext,
                    activity.getString(2131951751),
                    Toast.LENGTH_SHORT
                ).show()
                val number = fragment.recoveryMobile
                // Throws if the database has not been opened, because of the non-null assertion.
                // The deleted number leaves the stored recovery numbers (of every account holding
                // it), and the list on screen is then refreshed from them.
                LannoVoDbHelper.database!!.recoveryMobilesDao().deleteParticularRecoveryNumber(number)
                activity.loadMobileNumbers(true)
                // The loader is dismissed only after the delete and reload, so if the delete
                // throws this line is never reached.
                activity.dismissLoader()
            }

            2 -> {
                // The second payload is a nullable Bundle here. Null always yields a new
                // TpaFragment, while a non-null bundle first tries to reuse the child attached
                // under the class's simple-name tag.
                val resultBundle = contextFragment as Bundle?
                val tpaFragment: TpaFragment
                val tag = TpaFragment::class.java.simpleName
                val fragment = callbackOrDispatcher as ZohoAuthFragment

                if (resultBundle == null) {
                    tpaFragment = TpaFragment()
                    tpaFragment.passphraseCheckPending = true
                } else {
                    // A fragment under this tag that is not a TpaFragment makes the cast throw. A
                    // reused fragment keeps its own passphraseCheckPending, and only a newly built
                    // one gets true.
                    tpaFragment = (fragment.childFragmentManager.findFragmentByTag(tag)
                            ?: TpaFragment().apply {
                        passphraseCheckPending = true
                    }) as TpaFragment
                }

                // Assigned before showing so that the session helper is the very instance being
                // displayed.
                fragment.sessionHelper = tpaFragment

                fragment.showChildFragment(tpaFragment, tag)
            }

            3 -> {
                val viewModel = callbackOrDispatcher as BindingViewModel
                // This is null when no user is loaded, and then any non-null new email differs
                // below, so the new user is saved.
                val currentUser = (viewModel.userData.value as ZohoUser?)?.emailId
                val newUser = contextFragment as ZohoUser

                // Users are compared by email only. For example, the same email with other fields
                // changed skips the save, but the live value below is still replaced.
                if (currentUser != newUser.emailId) {
                    viewModel.saveUser(newUser)
                }

                viewModel.userData.value = newUser
            }

            4 -> {
                // The holder may be empty if no dialog was assigned; then nothing is dismissed,
                // but the nested callback is still notified.
                val dialog = (callbackOrDispatcher as ObjectRef<AlertDialog?>).element
                dialog?.dismiss()
                (contextFragment as ResponseCallback).onSuccess()
            }

            5 -> {
                // Same as kind 4 except that the dialog is taken directly and must be present.
                val dialog = callbackOrDispatcher as AutoDismissDialogFragment
                dialog.dismiss()
                (contextFragment as SettingsCallback).onSuccess()
            }

            else -> {
                // Reports true to the dispatcher before navigating. The cast chain throws if the
                // guest fragment has no activity or is hosted by another activity.
                appendFeedbackLog("GU Set Passphrase => Migration Passphrase => via onSuccess => goToLandingPageActivity")
                (callbackOrDispatcher as LambdaDispatcher).invoke(true)
                ((contextFragment as GuestPassphraseFragment).activity as GuestUserSync2FAActivity).navigateToLanding(true)
            }
        }
    }

    override fun onFailure(message: String) {
        when (classifier) {
            0 -> {
                appendFeedbackLog("PROVIDER MIGRATION => NOT V2 to V3 => FORGOT PASSPHRASE => NEW PASSPHRASE SET => POST SECRETS FAIL")
                try {
                    AnalyticsEventLogger.addEvent("MIGRATION_FAILURE-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW", null)
                    AnalyticsLogger.logEvent("MIGRATION_FAILURE-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }
                (callbackOrDispatcher as MigrationResetCallback).onFailure(message)
                (contextFragment as MigrationFragment).popMigrationScreen()
            }

            1 -> {
                val activity = callbackOrDispatcher as RecoveryActivity

                // On failure nothing is deleted. The loader goes first, then the message is shown
                // unchanged.
                activity.dismissLoader()
                Toast.makeText(activity.applicationContext, message, Toast.LENGTH_SHORT).show()
            }

            2 -> {
                // A blank message, e.g. "" or "  ", shows nothing, and this kind has no other
                // failure handling.
                if (message.isNotBlank()) {
                    Toast.makeText(
                        (callbackOrDispatcher as ZohoAuthFragment).requireContext(),
                        message, Toast.LENGTH_SHORT
                    ).show()
                }
            }

            3 -> {
                (callbackOrDispatcher as BindingViewModel).apply {
                    // Restores the live user to the one this callback was built with, without
                    // saving it.
                    userData.value = (contextFragment as ZohoUser)
                }
            }

            4 -> {
                val dialog = (callbackOrDispatcher as ObjectRef<AlertDialog?>).element
                dialog?.dismiss()
                (contextFragment as ResponseCallback).onFailure(message)
            }

            5 -> {
                val dialog = callbackOrDispatcher as AutoDismissDialogFragment
                dialog.dismiss()
                (contextFragment as SettingsCallback).onFailure(message)
            }

            else -> {
                // Unlike success, there is no navigation; only the dispatcher is told, with false.
                appendFeedbackLog("GU Set Passphrase => Migration Passphrase => via Failure => Go to Confirm passphrase flow")
                (callbackOrDispatcher as LambdaDispatcher).invoke(false)
            }
        }
    }

}
