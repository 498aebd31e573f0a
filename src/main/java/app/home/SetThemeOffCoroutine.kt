/*
 * Turns the widget theme off: first stores false under widget_theme_pref in the settings
 * activity's preferences, then writes false into each authenticator widget's state and redraws it.
 */
package app.home

import app.prefs.PrefsHelper
import com.zoho.accounts.lannovo.v2.ui.widgets.WidgetSettingsActivity
import kotlinx.coroutines.CoroutineScope

class SetThemeOffCoroutine(val activity: WidgetSettingsActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        PrefsHelper.putPref(PrefsHelper.getPrefs(activity), "widget_theme_pref", false)
        val applicationContext = activity.applicationContext
        val widgetUpdater = WidgetUpdater(applicationContext)
        widgetUpdater.updateWidgetsWithTheme(false)
    }
}
