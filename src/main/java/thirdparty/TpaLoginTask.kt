package thirdparty

import android.content.Context
import app.auth.flow.AppShortcuts
import app.login.LoginHelper

/**
 * The work a third-party-app push asks for (GCMService): the app named by [clientId] changed the
 * user's third-party data, so the account's data is synced again (LoginHelper.startSync).
 */
class TpaLoginTask(
    private val context: Context,
    val clientId: String,
    private val loginHelper: LoginHelper
) : Runnable {

    override fun run() {
        AppShortcuts.log("Sign-in -> FPM TPA $clientId")
        loginHelper.startSync(context.applicationContext)
    }
}
