package app.settings

import app.analytics.AnalyticsEventLogger
import app.auth.flow.AppShortcuts
import app.auth.flow.PasskeyRegistrar
import com.zoho.accounts.lannovo.v2.ui.settings.PasskeyActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import org.json.JSONObject
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Creates a passkey and finishes registration; any failure of type t2.d_2 is logged and shown to
 * the user instead of propagating.
 */
suspend fun passkeySetup(activity : PasskeyActivity, repository : PasskeyRegistrar, request : s2.e_2){
    try {
        val response = repository.createCredentialAsync(activity, request)

        PasskeyActivity.completeRegistration(activity, response)

    }
    catch (e: t2.d_2){
        // Report the failure, then show a message matching the exception type
        try {
            val errInfo = JSONObject()
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            e.printStackTrace(printWriter)
            val stackTrace = stringWriter.toString()
            errInfo.put("error", stackTrace)

            val message: String
            // Each subtype gets its own event name and message; the else branch appends e.a() to
            // the event name so unlisted failures stay distinguishable.
            when (e) {
                is t2.b_2 -> {
                    // A tracking failure here is reported as non-fatal so the cancel message is
                    // still shown.
                    try {
                        AnalyticsEventLogger.trackEvent(
                            "PASSKEY_SETUP_CANCELLED",
                            "PASSKEY",
                            errInfo
                        )
                    } catch (ex: Exception) {
                        ZennonixNonFatals.a(ex, null)
                    }
                    message = "The operation was canceled by the user."
                }
                is t2.e_2 -> {
                    AppShortcuts.trackPasskeyEvent(
                        "PASSKEY_SETUP_INTERRUPTED",
                        errInfo
                    )
                    AppShortcuts.reportError(Throwable(e))
                    message = "Passkey setup was interrupted. Please try again."
                }
                is t2.g_2 -> {
                    AppShortcuts.trackPasskeyEvent(
                        "PASSKEY_PROVIDER_MISCONFIGURED",
                        errInfo
                    )
                    AppShortcuts.reportError(Throwable(e))
                    message = "Credential provider misconfigured. Contact support."
                }
                is t2.h_2 -> {
                    AppShortcuts.trackPasskeyEvent(
                        "PASSKEY_SETUP_UNKNOWN_ERROR",
                        errInfo
                    )
                    AppShortcuts.reportError(Throwable(e))
                    message = "An unknown error occurred during Passkey setup."
                }
                is v2.a_2 -> {
                    AppShortcuts.trackPasskeyEvent(
                        "PASSKEY_WEBAUTHN_ERROR",
                        errInfo
                    )
                    AppShortcuts.reportError(Throwable(e))
                    // Includes e.r in the user-facing text.
                    message = "Passkey creation failed: " + e.r
                }
                else -> {
                    AppShortcuts.trackPasskeyEvent(
                        "PASSKEY_SETUP_FAILED_" + e.a(),
                        errInfo
                    )
                    AppShortcuts.reportError(Throwable(e))
                    message = "An unexpected error occurred. Please try again."
                }
            }

            // Any exception while reporting or showing the error is swallowed, so the caller never
            // sees a failure from this handler.
            activity.appendLog(e.toString())
            activity.showErrorAndDismiss(message)
        } catch (_: Exception) { }
    }
}
