package widget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import app.home.WidgetUpdater

/**
 * The keys of the authenticator widget's Glance state.
 */
object WidgetThemeKey {
    /** Whether the widget uses the app's palette rather than the system's (WidgetUpdater writes it). */
    val THEME: Preferences.Key<Boolean> = WidgetUpdater.usesLannoVoThemeKey

    /** The count the widget's badge is drawn for; a missing key reads as zero. */
    val COUNT: Preferences.Key<Int> = intPreferencesKey("count")
}
