/*
 * Coroutine body that, when launched with a WidgetActivity, builds a WidgetUpdater from its
 * application context and refreshes every authenticator widget.
 */
package app.home

import com.zoho.accounts.lannovo.v2.ui.widgets.WidgetActivity
import kotlinx.coroutines.CoroutineScope

class InitWidgetsCoroutine(val activity: WidgetActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = activity.applicationContext
        val widgetUpdater = WidgetUpdater(context)
        widgetUpdater.updateAllWidgets()
    }
}
