package app.settings

import android.content.Context
import app.account.CredentialStateCallback
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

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
        val request = s2.v_2(requestJson)

        suspendCancellableCoroutine<s2.u_2> { continuation ->

            val callback = CredentialStateCallback(continuation, 11)
            // Runs the callback directly on the thread that invokes it.
            val executor = Executor { it.run() }

            val providerProxy: s2.i? = f6.h_2.b(f6.h_2(context, 4), request)

            // With no provider the callback is given an error at once, so the coroutine still
            // resumes instead of suspending forever.
            if (providerProxy == null) {
                callback.onError(
                    v2.c_2(
                        "androidx.credentials.SignalCredentialStateException.TYPE_PROVIDER_CONFIGURATION",
                        "No Credential Manager provider found"
                    )
                )
                return@suspendCancellableCoroutine
            }

            providerProxy.onSignalCredentialState(request, executor, callback)
        }
    }
}
