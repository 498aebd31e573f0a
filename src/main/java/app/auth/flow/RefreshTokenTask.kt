/*
 * Checks a user's token and reacts when it cannot be used. It fetches the token for the user with
 * this zuid. An inactive refresh token goes to the helper's handler with an InactiveSessionAction.
 * Otherwise the token is refreshed, and if it is still invalid, CheckAndLogoutCoroutine runs on
 * the main dispatcher. Exceptions, including a missing user, are reported as non-fatals and not
 * rethrown.
 */
package app.auth.flow

import androidx.fragment.app.FragmentActivity
import app.session.InactiveSessionAction
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.zennonix.crash.ZennonixNonFatals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException

// Helper to hold launch logic

class RefreshTokenTask(
    private val activity: FragmentActivity,
    private val zuid: String,
    private val callback: AccountSessionHelper
) {
    suspend operator fun invoke() {
        try {
            val zohoAccounts = IAMOAuth2SDK.a(activity)
            val tokenRetrievalResponseObject = zohoAccounts.getTokenForUser(
                zohoAccounts.getUserById(
                    zuid
                )!!
            )

            if (tokenRetrievalResponseObject.status == IAMErrorCodes.inactive_refreshtoken) {
                callback.handleInactiveRefreshToken(
                    activity,
                    tokenRetrievalResponseObject,
                    InactiveSessionAction(11, activity, callback),
                    zuid
                )
            } else {
                val iamToken = zohoAccounts.refreshUserToken(zohoAccounts.getUserById(zuid)!!) as IAMToken
                if (!zohoAccounts.isTokenValid(iamToken)) {
                    // withContext suspends this task until the coroutine finishes on the main
                    // thread.
                    withContext(Dispatchers.Main, CheckAndLogoutCoroutine(iamToken, callback, activity, zuid, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        } catch (e: Exception) {
            // A JSONException raised while reporting is only printed.
            try {
                ZennonixNonFatals.a(Throwable(e), null)
            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }
        }
    }
}
