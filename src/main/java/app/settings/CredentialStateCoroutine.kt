package app.settings

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.SignalUnknownCredentialRequest
import kotlinx.coroutines.CoroutineScope

/**
 * runCatching discards every failure, including a bad requestJson or an error passed to the
 * callback.
 */
suspend fun CoroutineScope.credentialState(
        context: Context,
        requestJson: String
    ) {
    // Signals the credential state to the provider; failures are ignored
    runCatching {
        val request = SignalUnknownCredentialRequest(requestJson)
        CredentialManager.create(context).signalCredentialState(request)
    }
}
