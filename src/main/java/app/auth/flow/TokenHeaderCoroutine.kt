/*
 * Fetches the user's token and checks whether it is valid, then switches to the main dispatcher. A
 * valid token goes to logTokenMapCoroutine and an invalid one goes to invalidTokenHandler. Each
 * branch writes a feedback log line before it switches.
 */
package app.auth.flow

import android.content.Context
import app.callbacks2.MapResultListener
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun tokenHeaderCoroutine(context: Context, zuidObject: UserData, mapResultListener: MapResultListener, ignobj: String) {
    val iamInstance = IAMOAuth2SDK.a.a(context)
    val iamToken: IAMToken = iamInstance.getTokenForUser(zuidObject)
    if (iamInstance.isTokenValid(iamToken)) {
        AppShortcuts.appendFeedbackLog("NetworkUtil => getHeaderParam => else => isValidToken")
        withContext(Dispatchers.Main) {
            logTokenMapCoroutine(mapResultListener, iamToken)
        }
    } else {
        AppShortcuts.appendFeedbackLog("NetworkUtil => getHeaderParam =>  else => else => else=> not isValidToken")
        withContext(Dispatchers.Main) {
            // Only the invalid-token path uses ignobj and context; they are passed through
            // unchanged.
            invalidTokenHandler(iamToken, ignobj, context, mapResultListener)
        }
    }
}
