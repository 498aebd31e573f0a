/*
 * Fetches TPA data with the current user's storedKey, then on the main dispatcher passes a
 * non-null response to alternateRecoveryCoroutine or, on null, calls alternateFailureCoroutine.
 */
package app.settings

import app.auth.flow.TpaManager
import app.oauth.ActivityCallback
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RecoveryActivity.recoveryAlternateCoroutine(callback: ActivityCallback){
    val user = currentUser()
    val tpaResponse = TpaManager.fetchTpasForCurrentUser(user.storedKey,this)
    if(tpaResponse!=null) withContext(Dispatchers.Main){ alternateRecoveryCoroutine(callback,tpaResponse) }else withContext(Dispatchers.Main){ alternateFailureCoroutine(callback) }
}
