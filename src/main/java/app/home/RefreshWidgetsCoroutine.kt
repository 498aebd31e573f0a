/*
 * Coroutine body launched from WidgetSettingsActivity that hands its application context to a
 * WidgetUpdater and refreshes every authenticator widget after a settings change.
 */
package app.home

import com.zoho.accounts.lannovo.v2.ui.widgets.WidgetSettingsActivity
import kotlinx.coroutines.CoroutineScope

class RefreshWidgetsCoroutine(val activity: WidgetSettingsActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = activity.applicationContext
        val widgetUpdater = WidgetUpdater(context)
        widgetUpdater.updateAllWidgets()
    }
}
