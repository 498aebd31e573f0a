/*
 * Calls TpaManager.fetchTpasForCurrentUser with an AppUser's storedKey, then on the main thread
 * passes a non-null message to dismissErrorCoroutine or otherwise calls dismissSuccessCoroutine.
 */
package app.export

import app.auth.flow.TpaManager
import app.biometric.BaseBiometricActivity
import app.callbacks2.ResponseCallback
import app.dialogs.AutoDismissDialogFragment
import app.model2.AppUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runExport(
    repository: AppUser,
    request: BaseBiometricActivity,
    exportKey: AutoDismissDialogFragment,
    callback: ResponseCallback
) {
    repository.run {
        // The return exits runExport itself, so success is never reported after a failure message.
        TpaManager.fetchTpasForCurrentUser(storedKey,request)?.also { message->
            return withContext(Dispatchers.Main) {
                dismissErrorCoroutine(exportKey,request,message,callback)
            }
        }
    }
    withContext(Dispatchers.Main) {
        dismissSuccessCoroutine(exportKey,request,callback)
    }
}
