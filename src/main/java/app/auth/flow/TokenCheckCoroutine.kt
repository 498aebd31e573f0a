package app.auth.flow

import android.app.Activity
import app.callbacks2.MapResultListener
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.UserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Objects

/**
 * Fetches a token for [user] from the SDK and, depending on the SDK's check of
 * that token, continues on the main dispatcher with [SaveTokenMapCoroutine] or
 * [HandleTokenErrorCoroutine].
 */
suspend fun TokenCheckCoroutine(
    listener: IAMOAuth2SDK,
    user: UserData,
    callback: MapResultListener,
    activity: Activity,
    trustedDeviceId: String
) {
    // The token fetch and check run on the caller's dispatcher.
    val data = listener.getTokenForUser(user)
    Objects.toString(data)

    val isTokenValid = listener.isTokenValid(data)

    // Only the continuation switches to Dispatchers.Main, and exactly one of the two coroutines
    // runs.
    if (isTokenValid) {
        withContext(Dispatchers.Main) { SaveTokenMapCoroutine(callback, data) }
        return
    }
    else {
        withContext(Dispatchers.Main) { HandleTokenErrorCoroutine(data, activity, trustedDeviceId, callback) }
    }
}
