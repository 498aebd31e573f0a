/*
 * Handles the results of passphrase requests made for GuestPassphraseFragment, using an
 * AnimatedDialogFragment as the host dialog. Every failure dismisses the dialog and shows the
 * message as a long toast. Mode 1 also sends the activity to landing, and mode 2 also records
 * analytics. On success, modes 0 and 1 start the dialog's enter animation with a
 * SyncResultListener. Mode 2 instead enables reminder pushes, logs analytics, and chains a new
 * mode 1 instance behind a user data fetch, so creating a passphrase carries on into enabling
 * sync.
 */
package app.tpa

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.auth.flow.AppShortcuts
import app.auth.flow.ReminderPushHelper
import app.auth.flow.TpaManager
import app.callbacks2.ResponseCallback
import app.dialogs.AnimatedDialogFragment
import app.migration.PassphraseCallback
import app.sync.SvgDecoder as CurrentUserDataCallback
import com.zoho.accounts.lannovo.v2.ui.authenticator.GuestUserSync2FAActivity
import com.zoho.zennonix.crash.ZennonixNonFatals

// mode 0: confirm passphrase, 1: enable and sync after creation, 2: create passphrase
class PassphraseAddCallback(
  val host: AnimatedDialogFragment,
  val fragment: GuestPassphraseFragment,
  val mode: Int
) : ResponseCallback {

  /**
   * Takes its arguments in swapped order and always builds mode 2.
   */
  constructor(fragment: GuestPassphraseFragment, host: AnimatedDialogFragment) : this(host, fragment, 2)

  override fun onFailure(message: String) {
    // Any mode other than 0 or 1 falls into else and is handled as mode 2.
    when (mode) {
      0 -> {
        host.dismissAllowingStateLoss()
        AppShortcuts.appendFeedbackLog("GU Set Passphrase => Confirm Passphrase => Failure => $message")
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
      }
      1 -> {
        host.dismissAllowingStateLoss()
        AppShortcuts.appendFeedbackLog(
          "GU Set Passphrase => Create Passphrase => enableAndSyncAuthenticator => onFailure => goToLandingPageActivity => $message"
        )
        (fragment.activity as GuestUserSync2FAActivity).navigateToLanding(false)
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
      }
      else -> {
        host.dismissAllowingStateLoss()
        // Analytics errors are caught and recorded as non-fatals, so the toast below still shows.
        try {
          AnalyticsEventLogger.trackEventAndGroup(
            "PASSPHRASE_ADDED_FAILURE-PASSPHRASE", null
          )
          AnalyticsLogger.logEvent("PASSPHRASE_ADDED_FAILURE-PASSPHRASE")
        } catch (e: Exception) {
          ZennonixNonFatals.record(e, null)
          e.printStackTrace()
          AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
        AppShortcuts.appendFeedbackLog("GU Set Passphrase => Create Passphrase => onFailure => $message")
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
      }
    }
  }

  override fun onSuccess() {
    when (mode) {
      0 -> {
        AppShortcuts.appendFeedbackLog("GU Set Passphrase => Confirm Passphrase => Success")
        host.startEnterAnimation(
          SyncResultListener(
            fragment, TypesyncType.CONFIRM_PASSPHRASE
          )
        )
      }
      1 -> {
        AppShortcuts.appendFeedbackLog("GU Set Passphrase => Create Passphrase => enableAndSyncAuthenticator => Success")
        host.startEnterAnimation(
          SyncResultListener(
            fragment, TypesyncType.CREATE_PASSPHRASE
          )
        )
      }
      else -> {
        AppShortcuts.appendFeedbackLog("GU Set Passphrase => Create Passphrase => Success")
        // currentUser!! throws if the fragment has lost its user by the time success arrives.
        ReminderPushHelper(
          fragment.requireContext()
        ).enableReminderPush(fragment.currentUser!!.zuid)
        try {
          AnalyticsEventLogger.trackEventAndGroup(
            "PASSPHRASE_ADDED_SUCCESSFULLY-PASSPHRASE", null
          )
          AnalyticsLogger.logEvent("PASSPHRASE_ADDED_SUCCESSFULLY-PASSPHRASE")
        } catch (e: Exception) {
          ZennonixNonFatals.record(e, null)
          e.printStackTrace()
          AnalyticsLogger.logError("kotlin.Unit", e.message)
        }

        val activity = fragment.activity as AppCompatActivity
        val user = fragment.currentUser!!
        // Builds the next step of the chain. A mode 1 callback sharing the same host dialog is
        // wrapped in a PassphraseCallback, which is in turn wrapped in the CurrentUserDataCallback
        // handed to fetchCurrentUserData.
        val enableCallback = PassphraseAddCallback(host, fragment, 1)
        val passphraseCallback = PassphraseCallback(activity, user, null, enableCallback, 2)
        TpaManager().fetchCurrentUserData(
          activity,
          CurrentUserDataCallback(user, activity, passphraseCallback, 5)
        )
      }
    }
  }

  /**
   * Values passed to SyncResultListener: mode 0 sends CONFIRM_PASSPHRASE (0) and mode 1 sends
   * CREATE_PASSPHRASE (1), the same numbers as the callback's own modes.
   */
  private object TypesyncType {
    const val CREATE_PASSPHRASE = 1
    const val CONFIRM_PASSPHRASE = 0
  }
}
