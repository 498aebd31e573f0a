/*
 * Routes taps on guest-user settings rows to their destinations, choosing the branch by the
 * integer action fixed at construction. Every branch except 10 and the fallback first reports a
 * named event to both analytics loggers inside its own try block. A logging failure is therefore
 * recorded and printed but never stops the navigation that follows. Destinations are browser links
 * through the fragment's openUrl, in-app activities started from the fragment, the feedback
 * helper, a share chooser, or the host activity's credential request.
 */
package app.guestuser

import android.content.Intent
import android.view.View
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger as Analytics
import zennonix.feedback.AppShareHelper
import com.zoho.accounts.lannovo.v2.ui.guestuserflow.GuestUserFlowActivity
import com.zoho.accounts.lannovo.v2.ui.settings.AboutActivity
import com.zoho.accounts.lannovo.v2.ui.settings.PersonalizeActivity
import com.zoho.accounts.lannovo.v2.ui.settings.PrivacyActivity
import com.zoho.accounts.lannovo.v2.ui.settings.WearOsSettingsActivity
import com.zoho.accounts.lannovo.v2.ui.widgets.WidgetSettingsActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import org.json.JSONException

/**
 * One instance serves one row, and the action never changes after construction, so each row needs
 * its own listener built with its own action value.
 */
internal class SettingsClickListener(
    private val fragment: SettingsFragment,
    private val action: Int,
) : View.OnClickListener {
    /**
     * The fragment must be attached when this runs: requireActivity throws otherwise, and branches
     * 0 and 6 cast the raw activity to GuestUserFlowActivity, which throws if it is null or of
     * another type.
     */
    override fun onClick(v: View) {
        when (action) {
            5 -> {
                try {
                    AnalyticsEventLogger.trackEventAndGroup("SETTINGS_SOCIAL_INSTAGRAM_CLICKED-GUEST_USER", null)
                    Analytics.logEventProtocol("SETTINGS_SOCIAL_INSTAGRAM_CLICKED-GUEST_USER")
                } catch (e: Exception) {
                    // Every branch recovers the same way: the exception goes to
                    // ZennonixNonFatals.a, is printed, and is logged with the tag kotlin.Unit and
                    // its message, which may be null.
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    Analytics.logError("kotlin.Unit", e.message)
                }
                // This runs whether or not logging threw, because the catch above swallows the
                // exception.
                fragment.openUrl(fragment.getString(R.string.settings_social_instagram))
            }

            4 -> {
                try {
                    AnalyticsEventLogger.trackEventAndGroup("SETTINGS_SOCIAL_YOUTUBE_CLICKED-GUEST_USER", null)
                    Analytics.logEventProtocol("SETTINGS_SOCIAL_YOUTUBE_CLICKED-GUEST_USER")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    Analytics.logError("kotlin.Unit", e.message)
                }
                fragment.openUrl(fragment.getString(R.string.settings_social_social))
            }

            3 -> {
                try {
                    AnalyticsEventLogger.trackEventAndGroup("SETTINGS_SOCIAL_X_CLICKED-GUEST_USER", null)
                    Analytics.logEventProtocol("SETTINGS_SOCIAL_X_CLICKED-GUEST_USER")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    Analytics.logError("kotlin.Unit", e.message)
                }
                fragment.openUrl(fragment.getString(R.string.settings_social_twitter))
            }

            9 -> {
                try {
                    AnalyticsEventLogger.trackEventAndGroup("SETTINGS_SEND_FEEDBACK_CLICKED-GUEST_USER", null)
                    Analytics.logEventProtocol("SETTINGS_SEND_FEEDBACK_CLICKED-GUEST_USER")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    Analytics.logError("kotlin.Unit", e.message)
                }
                // Feedback is handed to the shared helper along with the host activity rather than
                // started here.
                AppShareHelper.instance.openFeedback(fragment.requireActivity())
            }

            8 -> {
                try {
                    AnalyticsEventLogger.trackEventAndGroup("PERSONALIZE_TAB_CLICKED-SETTINGS", null)
                    Analytics.logEventProtocol("PERSONALIZE_TAB_CLICKED-SETTINGS")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    Analytics.logError("kotlin.Unit", e.message)
                }
                val intent = Intent(fragment.requireActivity(), PersonalizeActivity::class.java)
                // The isGuest extra set to true tells PersonalizeActivity that the caller is a
                // guest; branch 1 passes the same extra to PrivacyActivity.
                intent.putExtra("isGuest", true)
                fragment.startActivity(intent)
            }

            7 -> {
                try {
                    AnalyticsEventLogger.trackEventAndGroup("SETTINGS_ABOUT_LANNOVO_CLICKED-GUEST_USER", null)
                    Analytics.logEventProtocol("SETTINGS_ABOUT_LANNOVO_CLICKED-GUEST_USER")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    Analytics.logError("kotlin.Unit", e.message)
                }
                fragment.startActivity(Intent(fragment.requireActivity(), AboutActivity::class.java))
            }

            6 -> {
                try {
                    AnalyticsEventLogger.trackEventAndGroup("SIGN_UP_CLICKED-GUEST_USER", null)
                    Analytics.logEventProtocol("SIGN_UP_CLICKED-GUEST_USER")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    Analytics.logError("kotlin.Unit", e.message)
                }
                val activity = fragment.activity as GuestUserFlowActivity
                // Sign-up and sign-in differ only in the first argument, which is false here and
                // true in branch 0; the second argument is false in both.
                activity.startCredentialRequest(false, false)
            }

            1 -> {
                try {
                    AnalyticsEventLogger.trackEventAndGroup("PRIVACY_TAB_CLICKED-SETTINGS", null)
                    Analytics.logEventProtocol("PRIVACY_TAB_CLICKED-SETTINGS")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    Analytics.logError("kotlin.Unit", e.message)
                }
                val privacy = Intent(fragment.requireActivity(), PrivacyActivity::class.java)
                privacy.putExtra("isGuest", true)
                fragment.startActivity(privacy)
            }

            2 -> {
                try {
                    AnalyticsEventLogger.trackEventAndGroup("SHARE_APP_CLICKED-SETTINGS", null)
                    Analytics.logEventProtocol("SHARE_APP_CLICKED-SETTINGS")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    Analytics.logError("kotlin.Unit", e.message)
                }
                // Unlike the other branches, starting the share also sits in its own try, so a
                // failure to build or launch the chooser is caught instead of escaping the click.
                try {
                    val shareApp = fragment.getString(R.string.lannovo_play)
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setType("text/plain")
                    // The shared text is the localized lannovo_play string, followed by a space
                    // and the store listing URL.
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        shareApp + " https://play.google.com/store/apps/details?id=com.zoho.accounts.lannovo"
                    )
                    // createChooser makes the system show its app picker titled choose one, even
                    // when a default app for text/plain exists.
                    fragment.startActivity(Intent.createChooser(intent, "choose one"))
                } catch (e: Exception) {
                    try {
                        // The caught exception is wrapped in a new Throwable before reporting;
                        // only a JSONException thrown by this call is caught and printed, and any
                        // other exception propagates.
                        ZennonixNonFatals.a(Throwable(e), null)
                    } catch (ee: JSONException) {
                        ee.printStackTrace()
                    }
                }
            }

            0 -> {
                try {
                    AnalyticsEventLogger.trackEventAndGroup("SIGN_IN_CLICKED-GUEST_USER", null)
                    Analytics.logEventProtocol("SIGN_IN_CLICKED-GUEST_USER")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    Analytics.logError("kotlin.Unit", e.message)
                }
                val activity = fragment.activity as GuestUserFlowActivity
                activity.startCredentialRequest(true, false)

            }

            // Wear OS settings open directly, with no analytics event.
            10 -> {
                fragment.startActivity(Intent(fragment.requireActivity(), WearOsSettingsActivity::class.java))
            }
            else -> {
                // Any other action value, including negatives or values above 10, falls through to
                // widget settings, also without analytics.
                fragment.startActivity(Intent(fragment.requireActivity(), WidgetSettingsActivity::class.java))
            }
        }
    }
}
