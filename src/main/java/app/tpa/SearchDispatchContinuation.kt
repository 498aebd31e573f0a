package app.tpa

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Moves the search filtering off the main thread, so typing in the search field does not block on
 * a large list.
 */
internal class SearchDispatchContinuation(private val fragment: VaultListFragment,
    private val query: String
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            FilterAuthenticatorsContinuation(
                fragment,
                query
            ).run()
        }
    }
}
