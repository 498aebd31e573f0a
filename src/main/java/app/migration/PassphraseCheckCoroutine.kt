/*
 * Checks the passphrase for the fragment's current user by calling
 * TpaManager.fetchTpasForCurrentUser with that user's stored key and id, then switches to the main
 * thread. A null result runs the secrets success step with the dialog, the proxy and this
 * fragment. Any other result runs the secrets failure step with that result and the continue
 * button. The class wraps this extension function as a suspend block bound to a given fragment and
 * ignores the scope.
 */
package app.migration

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import app.auth.flow.TpaManager
import app.dialogs.AutoDismissDialogFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MigrationFragment.passphraseCheckCoroutine(
    activity: AppCompatActivity,
    dialog: AutoDismissDialogFragment,
    proxy: MigrationResetCallback,
    continueButton: AppCompatButton
) {
    // Both values are read from the fragment's currentUser when the block runs, not when the
    // wrapper is built.
    val storedKey = currentUser.storedKey
    val zuid = currentUser.zuid

    val result = TpaManager.fetchTpasForCurrentUser(
        storedKey,
        activity,
        zuid
    )

    // Only null is success; a non-null value, even a blank one, is handed to the failure step as
    // is.
    when (result) {
        null -> withContext(Dispatchers.Main) {
            secretsSuccessCoroutine(dialog, proxy, this@passphraseCheckCoroutine)
        }
        else -> withContext(Dispatchers.Main) {
            secretsFailureCoroutine(dialog, activity, result, continueButton)
        }
    }
}

/**
 * [passphraseCheckCoroutine] as a launch block, as MigrationCallback builds it once sync is on
 * (kind 0, or kind 1 when the user may already sync); the continuation argument is not kept.
 */
class PassphraseCheckCoroutine(
    private val fragment: MigrationFragment,
    private val activity: AppCompatActivity,
    private val dialog: AutoDismissDialogFragment,
    private val proxy: MigrationResetCallback,
    private val continueButton: AppCompatButton,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.passphraseCheckCoroutine(activity, dialog, proxy, continueButton)
}
