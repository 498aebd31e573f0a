/*
 * Implements a suspend function that takes a CoroutineScope, so an instance can be launched
 * directly as a coroutine body. invoke asks the given CredentialManager to create a credential
 * with the activity as context, and on success passes the response to
 * PasskeyActivity.completeRegistration. Only CreateCredentialException is caught; any other
 * exception, including one from completeRegistration, propagates to the launching scope. On
 * failure, the stack trace is packed into JSON and tracked under an event name chosen by subtype,
 * then appended to the activity's log before a message is shown.
 */
package app.settings

import app.analytics.AnalyticsEventLogger
import app.auth.flow.AppShortcuts
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialInterruptedException
import androidx.credentials.exceptions.CreateCredentialProviderConfigurationException
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import com.zoho.accounts.lannovo.v2.ui.settings.PasskeyActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import org.json.JSONObject
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Creates a passkey and finishes registration; any CreateCredentialException is logged and shown to
 * the user instead of propagating.
 */
class PasskeySetupCoroutine(private val repository : CredentialManager, private val activity : PasskeyActivity, private val request : CreateCredentialRequest, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    try {
        // createCredential suspends until the provider returns or fails, and completeRegistration
        // runs only when it returns.
        val response = repository.createCredential(activity, request)

        PasskeyActivity.completeRegistration(activity, response)

    }
    catch (e: CreateCredentialException){
        // Report the failure, then show a message matching the exception type
        try {
            // The full stack trace is written through a PrintWriter into a StringWriter and stored
            // under the key error, so every branch's event carries errInfo in the form {"error":
            // "<trace>"}.
            val errInfo = JSONObject()
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            e.printStackTrace(printWriter)
            val stackTrace = stringWriter.toString()
            errInfo.put("error", stackTrace)

            // Declared without an initializer, so each when branch must assign it exactly once,
            // which the compiler checks.
            val message: String
            // Each subtype gets its own event name and message; the else branch appends e.type to
            // the event name so unlisted failures stay distinguishable.
            when (e) {
                is CreateCredentialCancellationException -> {
                    // Cancellation alone is tracked through AnalyticsEventLogger with the group
                    // PASSKEY, has its own try, and is never passed to reportError.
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
                is CreateCredentialInterruptedException -> {
                    AppShortcuts.trackPasskeyEvent(
                        "PASSKEY_SETUP_INTERRUPTED",
                        errInfo
                    )
                    // Throwable(e) keeps e as its cause, so the reported error still carries the
                    // original stack trace.
                    AppShortcuts.reportError(Throwable(e))
                    message = "Passkey setup was interrupted. Please try again."
                }
                is CreateCredentialProviderConfigurationException -> {
                    AppShortcuts.trackPasskeyEvent(
                        "PASSKEY_PROVIDER_MISCONFIGURED",
                        errInfo
                    )
                    AppShortcuts.reportError(Throwable(e))
                    message = "Credential provider misconfigured. Contact support."
                }
                is CreateCredentialUnknownException -> {
                    AppShortcuts.trackPasskeyEvent(
                        "PASSKEY_SETUP_UNKNOWN_ERROR",
                        errInfo
                    )
                    AppShortcuts.reportError(Throwable(e))
                    message = "An unknown error occurred during Passkey setup."
                }
                is CreatePublicKeyCredentialDomException -> {
                    AppShortcuts.trackPasskeyEvent(
                        "PASSKEY_WEBAUTHN_ERROR",
                        errInfo
                    )
                    AppShortcuts.reportError(Throwable(e))
                    // Includes the error message in the user-facing text.
                    message = "Passkey creation failed: " + e.errorMessage
                }
                else -> {
                    AppShortcuts.trackPasskeyEvent(
                        "PASSKEY_SETUP_FAILED_" + e.type,
                        errInfo
                    )
                    AppShortcuts.reportError(Throwable(e))
                    message = "An unexpected error occurred. Please try again."
                }
            }

            // The log receives e.toString(), which is the exception class and message, not the
            // stack trace.
            activity.appendLog(e.toString())
            // Any exception from these two calls, or from a tracking call in a branch other than
            // cancellation, is swallowed by the outer catch, so the user may see no message.
            activity.showErrorAndDismiss(message)
        } catch (_: Exception) { }
    }
}
}
