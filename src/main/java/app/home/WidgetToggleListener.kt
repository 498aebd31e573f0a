/*
 * Reacts to a switch on the widget settings screen, and mode selects which setting it drives. For
 * any non-zero mode, turning the switch on may first demand authentication. Otherwise it records
 * the widget as enabled, shows the first row, opens WidgetActivity and swaps the title texts.
 * Turning it off logs analytics, records the widget as disabled, hides the row and swaps the texts
 * back. Either way, a RefreshWidgetsCoroutine then redraws the widgets. Mode 0 only stores the
 * switch state under add_to_widget_auto.
 */
package app.home

import android.content.Intent
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.biometric.AuthEventType
import app.handlers.LambdaFunction
import app.prefs.PrefsHelper
import com.zoho.accounts.lannovo.v2.ui.widgets.WidgetActivity
import com.zoho.accounts.lannovo.v2.ui.widgets.WidgetSettingsActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import kotlinx.coroutines.launch
import com.zoho.accounts.lannovo.LannoVoApplication

class WidgetToggleListener(
    val activity: WidgetSettingsActivity,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (mode != 0) {
            val activity = this.activity
            if (isChecked) {
                val intent = Intent(activity, WidgetActivity::class.java)
                var shouldLaunch = true

                // Authentication is asked for only when the device supports biometrics with device
                // lock and the last unlock is more than 20 seconds old. Math.abs also treats an
                // unlock time more than 20 seconds in the future as stale.
                if (activity.canShowBiometricWithDeviceLock()) {
                    val now = System.currentTimeMillis()
                    val prefs = activity.getSharedPreferences("com.zoho.myzoho.prefs", 0)
                    // A missing unlock_time reads as 0, so the difference is far above 20000 and
                    // authentication is requested.
                    val lastUnlock = prefs.getLong("unlock_time", 0L)
                    if (Math.abs(now - lastUnlock) > 20000L) {
                        val onAuthenticated = LambdaFunction(9, activity, intent)
                        val authTitle = AuthEventType.WIDGET
                        val currentUserZuid = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "")
                        activity.dynamicAuthentication(
                            biometricCallback = onAuthenticated,
                            action = authTitle,
                            zuid = currentUserZuid ?: ""
                        )
                        // On this path the preference write, row visibility, text changes and
                        // WidgetActivity launch below are all skipped here.
                        shouldLaunch = false
                    }
                }

                if (shouldLaunch) {
                    val widgetPrefs = PrefsHelper.getPrefs(activity)
                    PrefsHelper.putPref(widgetPrefs, "is_widget_enabled", true)
                    activity.binding.firstRow.setVisibility(0)
                    activity.startActivity(intent)
                    val titleBinding = activity.binding
                    val title = activity.getString(2131952087)
                    titleBinding.titleView.setText(title)
                    val descriptionBinding = activity.binding
                    val description = activity.getString(2131952086)
                    descriptionBinding.subtitleView.setText(description)
                }
            } else {
                // Analytics failures are caught, so the disabled state and the UI changes below
                // are still applied.
                try {
                    AnalyticsEventLogger.trackEvent("WIDGET_DISABLED-OTP_WIDGET", null)
                    AnalyticsLogger.logEventProtocol("WIDGET_DISABLED-OTP_WIDGET")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }
                PrefsHelper.putPref(PrefsHelper.getPrefs(activity), "is_widget_enabled", false)
                activity.binding.firstRow.setVisibility(8)
                val titleBinding = activity.binding
                val title = activity.getString(2131952084)
                titleBinding.titleView.setText(title)
                val descriptionBinding = activity.binding
                val description = activity.getString(2131952083)
                descriptionBinding.subtitleView.setText(description)
            }
            // Runs for both switch positions, even while authentication is pending.
            activity.lifecycleScope.launch(block = RefreshWidgetsCoroutine(activity))
        } else {
            // Mode 0 touches no UI and does not refresh the widgets.
            PrefsHelper.putPref(PrefsHelper.getPrefs(this.activity), "add_to_widget_auto", isChecked)
        }
    }
}
