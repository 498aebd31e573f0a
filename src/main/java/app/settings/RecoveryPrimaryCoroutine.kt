/*
 * Fetches TPA data with the current user's storedKey, then on the main dispatcher passes a
 * non-null response to primaryRecoveryCoroutine; a null response goes to successCallbackCoroutine
 * rather than to a failure step.
 */
package app.settings

import app.auth.flow.TpaManager
import app.oauth.ActivityCallback
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RecoveryActivity.recoveryPrimaryCoroutine(callback: ActivityCallback){
    val user = currentUser()
    val response = TpaManager.fetchTpasForCurrentUser(user.storedKey,this)
    if(response!=null) withContext(Dispatchers.Main){ primaryRecoveryCoroutine(callback,response) } else withContext(Dispatchers.Main){ successCallbackCoroutine(callback) }
}
