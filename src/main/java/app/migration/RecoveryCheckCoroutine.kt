/*
 * Fetches with the fragment user's stored key but the guest user's id, then on the main thread
 * runs the forgot-passphrase success step when the result is null and its fail step otherwise.
 * Unlike the other checks, the non-null result is dropped.
 */
package app.migration

import androidx.appcompat.app.AppCompatActivity
import app.auth.flow.TpaManager
import app.callbacks2.ResponseCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun recoveryCheckCoroutine(
    fragment: MigrationFragment,
    activity: AppCompatActivity,
    guestUserId: String,
    successCallback: ResponseCallback
) {

    val storedKey = fragment.currentUser.storedKey

    val msg = TpaManager.fetchTpasForCurrentUser(
        storedKey,
        activity,
        guestUserId
    )

    when {
        msg == null -> withContext(Dispatchers.Main) {
            forgotPassphraseSuccessCoroutine(successCallback, fragment)
        }

        else -> withContext(Dispatchers.Main) {
            forgotPassphraseFailCoroutine(successCallback, fragment)
        }
    }
}
