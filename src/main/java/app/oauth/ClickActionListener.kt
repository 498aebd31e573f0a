/*
 * Runs one of many click actions, chosen by the integer kind given at construction. Each branch
 * casts the untyped target to the class it expects and acts on it. Most branches finish an
 * activity, dismiss a dialog or pop a back stack. A few do more: saving backup codes, advancing a
 * tutorial step or resetting preferences. The target must match the kind, or the click throws
 * ClassCastException, and any kind not listed falls to the last branch, which treats the target as
 * a DiyTourActivity.
 */
package app.oauth

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger
import app.biometric.BaseBiometricActivity
import app.vault.fields.SecretViewHolder
import app.migration.MigrationStartedFragment
import com.zoho.accounts.lannovo.v2.model.Session
import app.notification.ContentWriter
import app.notification.saveTextToDownloads
import app.notification.showToastFromResource
import app.notification.showToastIfNotBlank
import app.passwordpolicy.ui.PasswordGeneratorDialog
import app.prefs.PrefsHelper
import app.sessions.SessionListFragment
import app.sessions.SessionsAdapter
import app.tpa.TpaSecretDialogFragment
import androidx.fragment.app.Fragment
import vault.ui.PasswordDetailsFragment
import tutorial.TutorialDialogFragment
import zennonix.feedback.AppShareHelper
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.scoreapp.ScoreWelcomePage
import com.zoho.accounts.lannovo.v2.scoreapp.SecurityScoreViewModel
import com.zoho.accounts.lannovo.v2.ui.authenticator.GuestUserSync2FAActivity
import com.zoho.accounts.lannovo.v2.ui.diy.DiyTourActivity
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.accounts.lannovo.v2.ui.login.MigrationV2Activity
import com.zoho.accounts.lannovo.v2.ui.settings.DynamicAuthenticationCooldownPreferenceActivity
import com.zoho.accounts.lannovo.v2.ui.settings.TPASettingsActivity
import com.zoho.accounts.lannovo.v2.ui.settings.WearOsSettingsActivity
import com.zoho.accounts.lannovo.v2.ui.setupmode.MfaRecoverySetupActivity
import com.zoho.accounts.lannovo.v2.ui.setupmode.OrgPolicyListingActivity
import com.zoho.accounts.lannovo.v2.ui.vault.base.VaultCooldownPreferenceActivity
import com.zoho.accounts.lannovo.v2.ui.zohoauth.ModeSummaryActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.apptics.feedback.ui.ZennonixFeedbackDiagnosticsActivity
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity
import com.zoho.zennonix.ui.ZennonixAnalyticsSettingsActivity
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Handles various click actions between the Activities and Fragments
 */
class ClickActionListener(val target: Any, val kind: Int) : View.OnClickListener {

    // The session is not kept; this kind of click only needs the adapter.
    constructor(adapter: SessionsAdapter, session: Session, kind: Int) : this(adapter, 2)

    /**
     * Each branch casts target with `as`, so a target that does not fit its kind fails only when
     * the view is clicked, not when the listener is built.
     */
    override fun onClick(view: View) { when (kind) {
        // The fragment must be attached to a LandingPageActivity or the cast throws; routing is
        // handed to AccountSessionHelper, with that activity passed as both arguments.
        1 -> (target as MigrationStartedFragment).run {
            (requireActivity() as LandingPageActivity).run {
                AccountSessionHelper().checkMigrationAndRoute(this, this)
            }
        }
        25 -> (target as TpaSecretDialogFragment).dismiss()
        24 -> (target as GuestUserSync2FAActivity).run {
            try {
                // Both analytics calls share one try block, so if the first throws the second is
                // skipped; the error is then reported as a non-fatal and logged, and the
                // navigation below still runs.
                AnalyticsEventLogger.trackEventAndGroup("STEPPER_PAGE_SKIPPED-GUEST_USER", null)
                AnalyticsLogger.logEventProtocol("STEPPER_PAGE_SKIPPED-GUEST_USER")
            } catch (e: Exception) {
                ZennonixNonFatals.a(e, null)
                AnalyticsLogger.logError(e.stackTraceToString(), e.message)
            }
            // On pager page 1 the user is sent to the landing page; on any other page the activity
            // just closes.
            if (stepViewPager.currentItem == 1) {
                navigateToLanding(false)
            } else {
                finish()
            }
        }
        // Pops the top entry of the hosting activity's fragment back stack; with an empty back
        // stack nothing happens.
        23 -> (target as Fragment).requireActivity().supportFragmentManager.popBackStack()
        22 -> (target as SecurityScoreViewModel).openUserFragment()
        21 -> (target as ScoreWelcomePage).requireActivity().onBackPressedDispatcher.onBackPressed()
        // Only requires the adapter's listener to be a SessionListFragment.
        2 -> (target as SessionsAdapter).listener as SessionListFragment
        19 -> (target as ZennonixAnalyticsSettingsActivity).finish()
        18 -> (target as IZAImageAnnotationActivity).finish()
        17 -> (target as ZennonixFeedbackDiagnosticsActivity).finish()
        // Opens the org policy list on top of the biometric activity, which stays on the back
        // stack beneath it.
        16 -> (target as BaseBiometricActivity).run {
            Intent(this@run, OrgPolicyListingActivity::class.java).run {
                startActivity(this)
            }
        }
        // The safe call skips a null text; otherwise the text is cleared in place.
        15 -> (target as AppCompatEditText).text?.clear()
        14 -> (target as ModeSummaryActivity).finish()
        13 -> (target as PasswordDetailsFragment).removeSelf()
        12 -> (target as VaultCooldownPreferenceActivity).finish()
        8 -> (target as SecretViewHolder).run {
            // Shows a new generator dialog through the view holder's fragmentManager, tagged with
            // the dialog's class name.
            PasswordGeneratorDialog().show(fragmentManager, PasswordGeneratorDialog::class.java.name)
        }
        7 -> (target as OrgPolicyListingActivity).finish()
        6 -> (target as MfaRecoverySetupActivity).run {
            // The date uses the device's default locale and time zone.
            val year = SimpleDateFormat("yyyy-MM-dd").format(Date())
            // For example, a user named "ana" on 2024-03-05 gives
            // "ana_LannoVo_BackupCodes_2024-03-05.txt".
            val prefix = String.format("%s_%s.%s", zohoUser.displayName + "_LannoVo_BackupCodes", year, "txt")

            // With no backup codes, only an error toast is shown and nothing is saved.
            if(backupCodes != null) {
                try {
                    // The current time is stored under this key before the file picker is
                    // launched.
                    PrefsHelper.putValue(PrefsHelper.getPrefs(this@run), "ext_trigger_time", System.currentTimeMillis())
                    // The built file name is passed to the picker as its suggested name; if
                    // launching throws, the codes are written straight to Downloads instead.
                    filePickerLauncher.launch(prefix)
                } catch (e : Exception) {
                    try {
                        val codes = backupCodes!!
                        // The fallback writes the codes under the same name, shows a toast naming
                        // the file, then opens the landing page; any failure on this path only
                        // shows the unable-to-save toast.
                        this.saveTextToDownloads(prefix, ContentWriter(codes, 0) as (Uri, ContentResolver) -> Unit)
                        this.showToastIfNotBlank(this@run.getString(R.string.backup_codes_downloaded, prefix))
                        openLandingPage()
                    } catch (e : java.lang.Exception) {
                        this.showToastFromResource(R.string.unable_to_save_backup_codes)
                    }
                }
            } else {
                this.showToastFromResource(R.string.error_converting_backup_codes)
            }
        }
        5 -> (target as WearOsSettingsActivity).finish()
        4 -> (target as TPASettingsActivity).finish()
        3 -> (target as DynamicAuthenticationCooldownPreferenceActivity).finish()
        0 -> (target as MigrationV2Activity).run {
            AppShareHelper.instance.openFeedback(this)
        }
        26 -> (target as TutorialDialogFragment).run {
            // Clears the previous step's views before the tutorial either ends or draws its next
            // step.
            viewGroup.removeAllViews()

            // With no pending steps, the tutorial item is cancelled and the dialog is dismissed;
            // dismissAllowingStateLoss does not throw when state is already saved.
            if (pending.size < 1) {
                tutorialItem?.cancel()
                dismissAllowingStateLoss()
            } else {
                // Takes the next queued step, records its anchor view, its icon and the view's
                // current width and height, then shows its title and info; if poll returns null
                // the dialog is dismissed instead.
                pending.poll()?.let {
                    mView = it.MAIN_VIEW
                    iconRes = it.MAIN_ICON
                    targetWidth = mView.width
                    targetHeight = mView.height
                    showStep(it.TITLE, it.INFO)
                } ?: run {
                    try {
                        dismissAllowingStateLoss()
                    } catch (e : Exception) {

                    }
                }
            }
        }
        else -> (target as DiyTourActivity).run {
            // The exit transition is started first, then both closed flags for the tour views are
            // written back as false.
            ActivityCompat.finishAfterTransition(this)
            PrefsHelper.putValue(PrefsHelper.getPrefs(applicationContext), "diy_full_view_closed", false)
            PrefsHelper.putValue(PrefsHelper.getPrefs(applicationContext), "diy_small_view_closed", false)
        }
    } }
}
