/*
 * Turns a click into one action on the hosting auth fragment, picked by an integer id fixed when
 * the listener is built, so one class can serve many views. Some ids open another activity, some
 * call back into the fragment, and those that need the signed-in user look it up through
 * AccountSessionHelper and do nothing when there is none. Several ids first log an analytics event
 * inside a try block, so a logging failure is recorded but never stops the navigation that
 * follows. Any id outside 0 to 13 falls through to the add-account path, which casts the host
 * activity to LandingPageActivity.
 */
package app.auth2

import android.content.Intent
import android.view.View
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger
import auth.signin.DeviceUtils
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.v2.ui.backupcode.EnableRecoveryActivity
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.accounts.lannovo.v2.ui.session.ActiveSessionsActivity
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage
import com.zoho.accounts.lannovo.v2.ui.wrapped.WrappedActivity
import com.zoho.zennonix.crash.ZennonixNonFatals

/**
 * onClick never reads its view argument: the action depends only on id, so attaching the same
 * listener to a different view does the same thing.
 */
class FragmentClickListener(val fragment: ZohoAuthFragment, val id: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val intent = Intent(fragment.requireActivity(), ZohoAccountSettingPage::class.java)
                intent.putExtra("restrict_signin", true)
                fragment.startActivity(intent)
            }

            1 -> {
                fragment.showAccountChooser()
            }

            2 -> {
                // Ids 2 and 4 run the same trouble-sign-in path, and ids 1 and 13 both show the
                // account chooser.
                AccountSessionHelper.getCurrentUser()?.let { fragment.onTroubleSignInClicked(it) }
            }

            3 -> {
                AccountSessionHelper.getCurrentUser()?.let { fragment.onEnableMfaClicked(it) }
            }

            4 -> {
                AccountSessionHelper.getCurrentUser()?.let { fragment.onTroubleSignInClicked(it) }
            }

            5 -> {
                try {
                    // The same event name goes to both loggers; if either throws, the exception is
                    // recorded and printed, and the branch carries on to its action below.
                    AnalyticsEventLogger.addEvent("SMART_SIGN_IN_CLICKED-SMART_SIGN_IN", null)
                    AnalyticsLogger.logEvent("SMART_SIGN_IN_CLICKED-SMART_SIGN_IN")
                } catch (e: Exception) {
                    ZennonixNonFatals.record(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }
                // The user id comes from preferences, with an empty string when it is missing, and
                // biometricVerified is always true from this path.
                fragment.openQrScanner(
                    LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0)
                        .getString("current_user_zuid", "") ?: "", biometricVerified = true)
            }

            6 -> {
                // Ids 6 and 7 share this handler.
                fragment.onSetAuthModeClicked()
            }

            7 -> {
                fragment.onSetAuthModeClicked()
            }

            8 -> {
                try {
                    AnalyticsEventLogger.addEvent("DEVICES_TAB_CLICKED-AUTHENTICATION", null)
                    AnalyticsLogger.logEvent("DEVICES_TAB_CLICKED-AUTHENTICATION")
                } catch (e: Exception) {
                    ZennonixNonFatals.record(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }
                fragment.startActivity(Intent(fragment.activity, DeviceListActivity::class.java))
            }

            9 -> {
                try {
                    AnalyticsEventLogger.addEvent("CLICK_WRAP_BANNER-OA_WRAP_2024", null)
                    AnalyticsLogger.logEvent("CLICK_WRAP_BANNER-OA_WRAP_2024")
                } catch (e: Exception) {
                    ZennonixNonFatals.record(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }

                // On tablets no activity is started; the view model's progress and loading values
                // are set instead, and only while isLoading is false, so a second tap during
                // loading changes nothing.
                if (DeviceUtils.isTablet(fragment.requireContext())) {
                    if (!(fragment.wrappedViewModel.isLoading.value as Boolean)) {
                        fragment.wrappedViewModel.progressState.value = View.VISIBLE
                        fragment.wrappedViewModel.isLoading.value = true
                    }
                } else {
                    Intent(fragment.requireContext(), WrappedActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        // shouldFinishAllActivities is always false from this listener.
                        putExtra("shouldFinishAllActivities", false)
                        fragment.startActivity(this)
                    }
                }
            }

            10 -> {
                try {
                    AnalyticsEventLogger.addEvent("SESSION_TAB_CLICKED-AUTHENTICATION", null)
                    AnalyticsLogger.logEvent("SESSION_TAB_CLICKED-AUTHENTICATION")
                } catch (e: Exception) {
                    ZennonixNonFatals.record(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }
                fragment.startActivity(Intent(fragment.activity, ActiveSessionsActivity::class.java))
            }

            11 -> {
                try {
                    AnalyticsEventLogger.addEvent("RECOVERY_SETUP_CLICKED-AUTHENTICATION", null)
                    AnalyticsLogger.logEvent("RECOVERY_SETUP_CLICKED-AUTHENTICATION")
                } catch (e: Exception) {
                    ZennonixNonFatals.record(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }
                val intent = Intent(fragment.activity, EnableRecoveryActivity::class.java)
                // Started from the activity, not the fragment, so the result with request code
                // 1211 goes to the activity's onActivityResult.
                fragment.requireActivity().startActivityForResult(intent, 1211)

            }

            12 -> {
                AccountSessionHelper.getCurrentUser()?.let {
                    // Unlock is verified before sign-in, and a missing current user makes the
                    // click a no-op.
                    fragment.verifyUnlockThenSignIn(it)
                }
            }

            13 -> {
                fragment.showAccountChooser()
            }
            else -> {
                try {
                    AnalyticsEventLogger.addEvent("ADD_ACCOUNT_CLICKED-AUTHENTICATION", null)
                    AnalyticsLogger.logEvent("ADD_ACCOUNT_CLICKED-AUTHENTICATION")
                } catch (e: Exception) {
                    ZennonixNonFatals.record(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }
                (fragment.requireActivity() as LandingPageActivity).fetchUserProfile(null, null)
            }
        }
    }
}
