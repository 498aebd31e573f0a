package app.export

import app.auth.flow.TpaManager
import app.callbacks2.ResponseCallback
import app.dialogs.AutoDismissDialogFragment
import app.model2.AppUser
import h.ActivityHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runExportRetry(
    repository: AppUser,
    repository2: ActivityHost,
    exportKey: AutoDismissDialogFragment,
    callback: ResponseCallback
) {
    repository.run {
        // Like runExport, but passes zuid too; a non-null result routes to secretDraftSource on
        // Main and returns early.
        TpaManager.fetchTpasForCurrentUser(storedKey,repository2,zuid)?.also { message->
            return withContext(Dispatchers.Main) {
                secretDraftSource(exportKey,callback,message)
            }
        }
    }
    // Only reached when the fetch returned null, signalling success.
    withContext(Dispatchers.Main) {
        dismissSuccess(exportKey,callback)
    }
}
