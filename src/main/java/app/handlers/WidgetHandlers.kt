package app.handlers

import app.home.WidgetUpdater
import com.zoho.accounts.lannovo.LannoVoApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click handlers of the authenticator widget's Glance content, chosen by kind. Kind 16 is the
 * refresh icon: every placed widget is redrawn (WidgetUpdater.updateAllWidgets) through the
 * application context, off the click.
 */
class WidgetHandlers(val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            16 -> {
                val context = LannoVoApplication.appContext ?: return
                CoroutineScope(Dispatchers.Default).launch {
                    WidgetUpdater(context.applicationContext).updateAllWidgets()
                }
            }
        }
    }
}
