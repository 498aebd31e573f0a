/*
 * Drives the authenticator step for a TPA user. It first refreshes home-screen widgets when at
 * least one authenticator widget is placed, then fetches TPA data. A non-null passphrase goes to
 * validatePassphrase on the main thread and ends the flow. Otherwise the watch list is reloaded on
 * IO when Wear OS TOTP is on, and the flow finishes on the main thread.
 */
package app.tpa

import androidx.glance.appwidget.GlanceAppWidgetManager
import com.zoho.accounts.lannovo.v2.ui.widgets.AuthenticatorWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.UserAccount
import util.TpaUtil
import app.home.WidgetUpdater

suspend fun TpaFragment.authenticatorFlow(tpaUser: UserAccount, zuidClaim: String, emailClaim: String, order: Boolean, replacedPassphrase: String?) {
    // Get current app widget ids
    val glanceIds = GlanceAppWidgetManager(requireContext()).getGlanceIds(AuthenticatorWidget::class.java)
    // Update the app widget
    if (glanceIds.firstOrNull() != null) {
        val ctx = requireContext().applicationContext
        WidgetUpdater(ctx).updateAllWidgets()
    }
        val passphrase = TpaUtil.fetchTpas(
            tpaUser.getTpaData(),
        requireActivity(), zuidClaim, emailClaim)
        if (passphrase != null) {
            withContext(Dispatchers.Main) {
                validatePassphrase(replacedPassphrase, passphrase, zuidClaim)
            }
            return@authenticatorFlow
        }
        if (tpaUser.isWearOsTotpEnabled) {
            withContext(Dispatchers.IO) {
                loadTpaList(zuidClaim)
            }
        }
    withContext(Dispatchers.Main) {
        finishAuthenticatorFlow(order, replacedPassphrase)
    }


}
