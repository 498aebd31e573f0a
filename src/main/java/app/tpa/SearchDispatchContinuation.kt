package app.tpa

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Moves the search filtering off the main thread, so typing in the search field does not block on
 * a large list.
 */
internal class SearchDispatchContinuation(private val fragment: VaultListFragment,
    private val query: String
) {
    /** Starts the search in scope; the Java caller passes the view's lifecycle scope. */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { run() }

    suspend fun run() {
        withContext(Dispatchers.IO) {
            FilterAuthenticatorsContinuation(
                fragment,
                query
            ).run()
        }
    }
}
