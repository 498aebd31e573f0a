/*
 * Routes taps on the settings screen to their handlers: each listener is built with one fixed
 * action code, and onClick switches on that code. Most branches log an analytics event and then
 * open a screen, a link, a share sheet or an account dialog through the owning fragment. Refresh
 * is the involved path. It checks a 30-second cooldown and network access, fetches user details on
 * the IO dispatcher, then starts a sync whose callback hands the fetch outcome back to the
 * fragment. Event logging goes through logEvent, which catches analytics failures.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger
import app.auth.flow.ReminderPushHelper
import app.auth.flow.TpaManager
import app.callbacks2.ActivityResultListener
import app.oauth.OAuthAction
import app.db.query.Strings
import app.vault.dispatch2.DispatchFunction0
import app.login.LoginHelper
import app.prefs.PrefsHelper
import app.secret.TpaSecretHelper
import app.vault.ui.TimeoutOption
import app.vault.ui.TimeoutOptionCompanion
import androidx.lifecycle.lifecycleScope
import zennonix.feedback.AppShareHelper
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.scoreapp.ScoreCardSummaryActivity
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.accounts.lannovo.v2.ui.settings.AboutActivity
import com.zoho.accounts.lannovo.v2.ui.settings.DynamicAuthenticationCooldownPreferenceActivity
import com.zoho.accounts.lannovo.v2.ui.settings.EditProfilePicActivity
import com.zoho.accounts.lannovo.v2.ui.settings.NotificationTroubleShootActivity
import com.zoho.accounts.lannovo.v2.ui.settings.PersonalizeActivity
import com.zoho.accounts.lannovo.v2.ui.settings.PrivacyActivity
import com.zoho.accounts.lannovo.v2.ui.settings.ProfileEditActivity
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity
import com.zoho.accounts.lannovo.v2.ui.settings.VaultSettingsActivity
import com.zoho.accounts.lannovo.v2.ui.settings.WearOsSettingsActivity
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage
import com.zoho.accounts.lannovo.v2.ui.widgets.WidgetSettingsActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs
import org.json.JSONException

/**
 * action is fixed at construction and picks the branch of onClick. fragment is declared nullable
 * but is asserted with !! before use, so with a null fragment a click throws NullPointerException
 * in any branch that reaches it.
 */
class SettingsClickListener(val fragment: SecuritySettingsFragment?, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            INSTALL_SECURITY_SETTINGS -> {
                fragment!!.removeSelfFragment()
            }
            REFRESH -> {
                var isSuccess = false
                val currentTime = System.currentTimeMillis()
                val context = fragment!!.requireContext()
                val preferences = context.getSharedPreferences("com.zoho.myzoho.prefs", 0)
                val lastRefresh = preferences.getLong("lastRefresh", 0L)
                // abs keeps the gap positive if the clock moved back. With lastRefresh 100000 and
                // now 90000, the gap is 10000, under 30000, so the cooldown toast shows. A missing
                // lastRefresh reads as 0, which gives a gap far above 30000, so the first refresh
                // is allowed.
                val diff = abs(currentTime - lastRefresh)
                // A refresh is allowed at most once every 30 seconds
                if (diff < 30000L) {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.appassur_cool_down_recovery_and_added_devices), Toast.LENGTH_SHORT).show()
                } else {
                    val helper = TpaManager()
                    // When offline, nothing is fetched and only the no-network toast appears; the
                    // reminder reset below still runs.
                    if (helper.isNetworkAvailable(context)) {
                        logEvent("REFRESH_APP_CLICKED-SETTINGS")
                        val fragmentManager = fragment.parentFragmentManager
                        // callbacks is shown on the parent fragment manager with an empty tag
                        // before the coroutine starts, so it is up during both the fetch and the
                        // sync.
                        fragment.callbacks.show(fragmentManager, "")
                        // lifecycleScope ties the work to the fragment. If the fragment is
                        // destroyed mid-fetch, the coroutine is cancelled and the sync is never
                        // launched.
                        fragment.lifecycleScope.launch {
                            if (!Strings.isNullOrEmpty(fragment.currentUser.accessToken)) {
                                // refreshUserDetails runs on the IO dispatcher, and its result is
                                // assigned to isSuccess after withContext returns.
                                isSuccess = withContext(Dispatchers.IO) {
                                    fragment.refreshUserDetails()
                                }
                            } else {
                                // With no access token there is nothing to fetch, so the step
                                // counts as successful and the sync still starts.
                                isSuccess = true
                            }
                            val loginHelper = LoginHelper()
                            // Sync starts once the fetch has finished.
                            // The callback passes on the result held in `isSuccess`.
                            loginHelper.launchSync(fragment.requireActivity(), false, object : ActivityResultListener {
                                // Both callbacks report the same captured isSuccess. The fragment
                                // therefore learns the fetch outcome, whichever callback the sync
                                // uses, and nothing about the sync itself.
                                override fun onNewIntent2(action: OAuthAction?, intent: Intent?) {
                                    fragment.onRefreshCompleted(isSuccess)
                                }

                                override fun onActivityResult2(action: OAuthAction?, message: String?, intent: Intent?) {
                                    fragment.onRefreshCompleted(isSuccess)
                                }
                            })
                        }
                    } else {
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.no_network_error), Toast.LENGTH_SHORT).show()
                    }
                }
                // Resets the reminder push schedule of the current user
                val reminders = ReminderPushHelper(context)
                // This reset sits after the if/else, so it runs on every refresh tap, including
                // taps during the cooldown and taps while offline.
                val currentZuid = fragment.currentUser.zuid
                // The zero-day flag and push time use keys built by appending the zuid, so each
                // account keeps its own values.
                PrefsHelper.putValue(PrefsHelper.getPrefs(context), "reminder_push_zero_day" + currentZuid, true)
                reminders.saveReceiveTime(0, currentZuid)
                PrefsHelper.putValue(PrefsHelper.getPrefs(context), "reminder_push_time" + currentZuid, 2592000000L)
                reminders.clearReminders(currentZuid)
            }
            // The three social branches differ only in the event name and the string resource that
            // holds the link passed to openLink.
            TWITTER -> {
                logEvent("SETTINGS_SOCIAL_X_CLICKED")
                fragment!!.openLink(fragment.getString(R.string.twitter_url))
            }
            YOUTUBE -> {
                logEvent("SETTINGS_SOCIAL_YOUTUBE_CLICKED")
                fragment!!.openLink(fragment.getString(R.string.zoho_youtube))
            }
            INSTAGRAM -> {
                logEvent("SETTINGS_SOCIAL_INSTAGRAM_CLICKED")
                fragment!!.openLink(fragment.getString(R.string.one_auth_instagram_account))
            }
            VAULT -> {
                // Unlike the other screens, vault settings is opened through the fragment's
                // startActivityForResult launcher, so a result can come back to the fragment.
                fragment!!.startActivityForResult.launch(Intent(fragment.requireActivity(), VaultSettingsActivity::class.java))
            }
            WEAR -> {
                fragment!!.startActivity(Intent(fragment.requireActivity(), WearOsSettingsActivity::class.java))
            }
            // If dynamic_auth_unlock_time is not stored, 60000 ms is looked up as the current
            // option. The offered list is five TimeoutOption values, passed in the order written.
            DYNAMIC_AUTH -> {
                // The screen shows the cooldown kept now ("current") among the offered ones ("durations").
                fragment!!.cooldownResult.launch(Intent(fragment.requireActivity(), DynamicAuthenticationCooldownPreferenceActivity::class.java)
                    .putExtra("current", TimeoutOptionCompanion.findByTimeInMillis(PrefsHelper.getPrefs(fragment.requireContext()).getLong("dynamic_auth_unlock_time", 60000L)))
                    .putExtra("durations", arrayListOf(TimeoutOption.FIFTEEN_SECONDS, TimeoutOption.THIRTY_SECONDS, TimeoutOption.ONE_MINUTE, TimeoutOption.TWO_MINUTE, TimeoutOption.FIVE_MINUTE)))
            }
            WIDGETS -> {
                fragment!!.startActivity(Intent(fragment.requireActivity(), WidgetSettingsActivity::class.java))
            }
            PRIVACY -> {
                logEvent("PRIVACY_TAB_CLICKED-SETTINGS")
                fragment!!.startActivity(Intent(fragment.requireActivity(), PrivacyActivity::class.java))
            }
            NOTIFICATION -> {
                logEvent("TROUBLE_SHOOT_NOTIFICATIONS_CLICKED-SETTINGS")
                fragment!!.startActivity(Intent(fragment.requireActivity(), NotificationTroubleShootActivity::class.java))
            }
            OTP_RECOVERY -> {
                logEvent("OTP_RECOVERY_CLICKED-SETTINGS")
                // from_settings is set to true, as in the score card branch.
                val intent = Intent(fragment!!.requireContext(), RecoveryActivity::class.java)
                intent.putExtra("from_settings", true)
                fragment.startActivity(intent)
            }
            // requireActivity is cast to LandingPageActivity here and in MANAGE_ACCOUNT. If the
            // fragment is hosted by any other activity, the cast throws ClassCastException.
            LOGOUT -> {
                logEvent("SIGN_OUT_CLICKED-SETTINGS")
                (fragment!!.requireActivity() as LandingPageActivity).showAccountOptions(fragment.currentUser, AccountSessionHelper())
            }
            // With more than one stored account the account picker is shown, otherwise a new account is added
            MANAGE_ACCOUNT -> {
                // A single stored account fails the size check, so it also takes the add-account
                // path and logs ADD_ACCOUNT rather than MANAGE_ACCOUNT.
                if (fragment!!.sessionHelper.allUsers.isNotEmpty() && fragment.sessionHelper.allUsers.size > 1) {
                    logEvent("MANAGE_ACCOUNT_CLICKED-SETTINGS")
                    (fragment.requireActivity() as LandingPageActivity).showAccountPicker(
                        { DispatchFunction0(fragment, 8).invoke() }, true,
                    )
                } else {
                    logEvent("ADD_ACCOUNT-SETTINGS")
                    (fragment.requireActivity() as LandingPageActivity).fetchUserProfile(null, null)
                }
            }
            EDIT_PROFILE_PIC -> {
                // When is_without_login_flow is true, the tap is ignored entirely: no event is
                // logged and no screen opens. The flag is read through TpaSecretHelper's app
                // context, not the fragment's.
                if (!TpaSecretHelper.getAppContext().getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE).getBoolean("is_without_login_flow", false)) {
                    logEvent("EDIT_PROFILE_PIC-SETTINGS")
                    fragment!!.startActivity(Intent(fragment.requireActivity(), EditProfilePicActivity::class.java))
                }
            }
            EDIT_PROFILE -> {
                logEvent("EDIT_PROFILE-SETTINGS")
                fragment!!.startActivity(Intent(fragment.requireActivity(), ProfileEditActivity::class.java))
            }
            ZOHO_ACCOUNTS -> {
                logEvent("ACCOUNT_SETTINGS_CLICKED-SETTINGS")
                fragment!!.startActivity(Intent(fragment.requireActivity(), ZohoAccountSettingPage::class.java))
            }
            PERSONALIZE -> {
                logEvent("PERSONALIZE_TAB_CLICKED-SETTINGS")
                fragment!!.startActivity(Intent(fragment.requireActivity(), PersonalizeActivity::class.java))
            }
            ABOUT -> {
                logEvent("ABOUT_US_TAB_CLICKED-SETTINGS")
                fragment!!.startActivity(Intent(fragment.requireActivity(), AboutActivity::class.java))
            }
            FEEDBACK -> {
                logEvent("FEEDBACK_TAB_CLICKED-SETTINGS")
                // Feedback is opened through the shared AppShareHelper instance with the hosting
                // activity.
                AppShareHelper.instance.openFeedback(fragment!!.requireActivity())
            }
            INVITE -> {
                run {
                    logEvent("SHARE_APP_CLICKED-SETTINGS")
                    // Any exception from building the share intent or launching the chooser is
                    // reported as a non-fatal instead of escaping the click. A JSONException
                    // thrown while reporting is only printed.
                    try {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        // The shared text is the invite string, a single space, then the store
                        // link built from the app's package name.
                        intent.putExtra(Intent.EXTRA_TEXT, fragment!!.getString(R.string.invite_friend_msg) + " " + "https://play.google.com/store/apps/details?id=com.zoho.accounts.lannovo")
                        fragment.startActivity(Intent.createChooser(intent, "choose one"))
                    } catch (e: Exception) {
                        try {
                            ZennonixNonFatals.a(Throwable(e), null)
                        } catch (jsonException: JSONException) {
                            jsonException.printStackTrace()
                        }
                    }
                }
            }
            else -> {
                // SCORE_CARD and any code without a branch land here, including values outside 0
                // to 21. The screen receives the current user's zuid and from_settings set to
                // true.
                val intent = Intent(fragment!!.requireActivity(), ScoreCardSummaryActivity::class.java)
                intent.putExtra("zuid", fragment.currentUser.zuid)
                intent.putExtra("from_settings", true)
                fragment.startActivity(intent)
            }
        }
    }

    /** Records a settings event; failures are reported as non-fatals and never reach the caller. */
    private fun logEvent(event: String) {
        // If AnalyticsEventLogger.addEvent throws, AnalyticsLogger.logEvent is skipped for that
        // event. The exception is then printed and passed to AnalyticsLogger.logError along with
        // the non-fatal report.
        try {
            AnalyticsEventLogger.addEvent(event, null)
            AnalyticsLogger.logEvent(event)
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
    }

    /**
     * Action codes 0 through 21 are each used once, so every code selects a single branch of
     * onClick. A new action needs an unused value and a branch of its own, or it falls through to
     * the score card.
     */
    companion object {
        const val INSTALL_SECURITY_SETTINGS = 0
        const val OTP_RECOVERY = 11
        const val LOGOUT = 12
        const val PRIVACY = 9
        const val NOTIFICATION = 10
        const val TWITTER = 2
        const val YOUTUBE = 3
        const val INSTAGRAM = 4
        const val VAULT = 5

        const val EDIT_PROFILE = 15
        const val ZOHO_ACCOUNTS = 16
        const val PERSONALIZE = 17
        const val ABOUT = 18
        const val FEEDBACK = 19
        const val MANAGE_ACCOUNT = 13
        const val EDIT_PROFILE_PIC = 14
        const val REFRESH = 1
        const val INVITE = 20

        const val WIDGETS = 8
        const val WEAR = 6
        const val DYNAMIC_AUTH = 7

        /** Any action without a branch of its own opens the security score card (the `else` branch). */
        const val SCORE_CARD = 21
    }
}
