/*
 * Pushes per-widget state into every placed AuthenticatorWidget through Glance. Each method looks
 * up the widget IDs, edits each widget's preference state, then asks that widget to redraw. With
 * no widgets placed, both methods do nothing.
 */
package app.home

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import com.zoho.accounts.lannovo.v2.ui.widgets.AuthenticatorWidget

class WidgetUpdater(val context: Context) {

    companion object {
        @JvmField
        val dummyPrefKey: Preferences.Key<Boolean> = booleanPreferencesKey("dummy_key")

        @JvmField
        val usesLannoVoThemeKey: Preferences.Key<Boolean> = booleanPreferencesKey("uses_lannovo_theme")
    }

    suspend fun updateAllWidgets() {
        val widgetIds = GlanceAppWidgetManager(context).getGlanceIds(AuthenticatorWidget::class.java)

        for (widgetId in widgetIds) {
            // Flipping the boolean means each call stores a value different from the one held:
            // absent or false becomes true, and true becomes false.
            updateAppWidgetState(context, widgetId) { prefs ->
                prefs[dummyPrefKey] = !(prefs[dummyPrefKey] ?: false)
            }
            // State is written before update, so the redraw sees the new value.
            AuthenticatorWidget.update(context, widgetId)
        }
    }

    suspend fun updateWidgetsWithTheme(useLannoVoTheme: Boolean) {
        val widgetIds = GlanceAppWidgetManager(context).getGlanceIds(AuthenticatorWidget::class.java)

        for (widgetId in widgetIds) {
            updateAppWidgetState(context, widgetId) { prefs ->
                prefs[usesLannoVoThemeKey] = useLannoVoTheme
            }
            AuthenticatorWidget.update(context, widgetId)
        }
    }
}
