/*
 * Reads the app's display name, URL-encodes it as UTF-8 and starts an SDK session with an audit
 * state built from that name, the zuid and a startup action.
 */
package app.auth.flow

import android.content.Context
import app.session.ArmAuditState
import app.session.SdkSession
import java.net.URLEncoder

class AppNameEncodeTask(private val context: Context, private val zuid: String) {

    suspend operator fun invoke() {
        val ctx = context.applicationContext
        val appName = ctx.getString(app.shared.R.string.app_name)

        // Encoding errors are printed and swallowed, so the session still starts with an empty
        // name.
        val appNameEncoded = try {
            URLEncoder.encode(appName, "UTF-8")
        } catch (err: Exception) {
            err.printStackTrace()
            ""
        }

        SdkSession.startSession(
            ArmAuditState(
                appNameEncoded,
                zuid,
                AppStartupAction(context, 0)
            ), emptyList()
        )
    }
}
