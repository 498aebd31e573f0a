/*
 * A suspending function object calls TpaManager.fetchTpasForCurrentUser for a user and reports the
 * outcome on the main thread. invoke runs the fetch on the caller's dispatcher, then switches to
 * Dispatchers.Main to dismiss the optional dialog and call exactly one of onFailure or onSuccess.
 */
package app.export

import app.auth.flow.TpaManager
import app.callbacks2.ResponseCallback
import app.dialogs.AutoDismissDialogFragment
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import host.ActivityHost
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements suspend (CoroutineScope) -> Unit, so an instance can be handed directly to a
 * coroutine builder as its block.
 */
class ExportRetryRunner(
    private val repository: ZohoUser,
    private val repository2: ActivityHost,
    private val exportKey: AutoDismissDialogFragment?,
    private val callback: ResponseCallback,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    // run puts passphraseSecret and zuid of the user object in scope for the fetch.
    repository.run {
        // A non-null result counts as failure, and the return leaves invoke so the success branch
        // below cannot also fire.
        TpaManager.fetchTpasForCurrentUser(passphraseSecret,repository2,zuid)?.also { message->
            return withContext(Dispatchers.Main) {
                secretDraftSource(exportKey,callback,message)
            }
        }
    }
    // Reached only when the fetch returned null, which this code treats as success.
    withContext(Dispatchers.Main) {
        dismissSuccess(exportKey,callback)
    }
    }

    /** The fetch failed: the progress dialog goes and the callback gets the failure message. */
    private fun secretDraftSource(dialog: AutoDismissDialogFragment?, callback: ResponseCallback, message: Any) {
        dialog?.dismissAllowingStateLoss()
        callback.onFailure(message.toString())
    }

    /** The fetch succeeded: the progress dialog goes and the callback is told. */
    private fun dismissSuccess(dialog: AutoDismissDialogFragment?, callback: ResponseCallback) {
        dialog?.dismissAllowingStateLoss()
        callback.onSuccess()
    }
}
