/*
 * Runs as a coroutine body that builds a SignalUnknownCredentialRequest from requestJson and
 * passes it to signalCredentialState.
 */
package app.settings

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.SignalUnknownCredentialRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CredentialStateCoroutine(
        private val context: Context,
        private val requestJson: String,
        completion: Continuation<*>? = null
    ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    // Signals the credential state to the provider; failures are ignored
    runCatching {
        val request = SignalUnknownCredentialRequest(requestJson)
        // A new CredentialManager is created from the context on every invocation.
        CredentialManager.create(context).signalCredentialState(request)
    }
}
}
