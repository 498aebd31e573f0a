/*
 * Calls TpaManager.fetchTpasForCurrentUser with no stored key, then switches to the main thread. A
 * null result leads to the migration success step, and any other result is passed to the
 * post-failure step. The suspend function holds all the logic, and the class wraps it as a suspend
 * block that forwards its four fields unchanged and ignores the scope it is given.
 */
package app.migration

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.appcompat.app.AppCompatActivity
import app.auth.flow.TpaManager
import app.callbacks2.ResponseCallback
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun migrationCheckCoroutine(
    activity: AppCompatActivity,
    currentUser: ZohoUser,
    successCallback: ResponseCallback,
    fragment: MigrationFragment
) {

    val zuid = currentUser.zuid

    // The key argument is null here, while the passphrase and recovery checks pass the user's
    // stored key.
    val result = TpaManager.fetchTpasForCurrentUser(
        null,
        activity,
        zuid
    )

    val msg = result

    when {
        // Only null counts as success, so an empty or blank non-null result still takes the
        // failure branch.
        msg == null -> withContext(Dispatchers.Main) {
            migrationSuccessCoroutine(activity, currentUser, successCallback, fragment)
        }

        else -> withContext(Dispatchers.Main) {
            tpaPostFailCoroutine(msg, successCallback, fragment)
        }
    }
}

/**
 * [migrationCheckCoroutine] as a launch block, as TpaMigrationHandler builds it once the queued
 * secrets are saved; the continuation argument is not kept.
 */
class MigrationCheckCoroutine(
    private val activity: AppCompatActivity,
    private val currentUser: ZohoUser,
    private val successCallback: ResponseCallback,
    private val fragment: MigrationFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        migrationCheckCoroutine(activity, currentUser, successCallback, fragment)
}
