package app.settings

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The launch blocks the Java click and toggle listeners start in the view model's scope (a
 * completion continuation is passed as null, as their callers do); each runs one of the wear sync
 * steps beside this file.
 */

/** The sync switch turned on: the user's accounts go to the watch (saveCredential). */
class SaveCredentialCoroutine(
    private val viewModel: WearSyncViewModel,
    private val zuid: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveCredential(zuid)
}

/** The sync switch turned off: the watch is told and the rows are dropped (updateCredential). */
class UpdateCredentialCoroutine(
    private val viewModel: WearSyncViewModel,
    private val zuid: String?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (zuid != null) viewModel.updateCredential(zuid) else viewModel.notifySyncDisabled(null)
    }
}

/** The refresh button: the accounts are synced again (clearCredential; no user sends them all). */
class RefreshSyncCoroutine(
    private val viewModel: WearSyncViewModel,
    private val zuid: String?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.clearCredential(zuid)
}
