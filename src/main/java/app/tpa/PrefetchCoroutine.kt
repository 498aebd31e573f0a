package app.tpa

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the fragment's background step on the IO dispatcher, then continues on the main
 * dispatcher with the given query.
 *
 * @param query passed to the main-thread step.
 */
suspend fun TpaFragment.prefetchCoroutine(query: String) {
    // Loading runs off the main thread; showing waits until it completes.
    withContext(Dispatchers.IO) {
        loadGroups()
    }

    withContext(Dispatchers.Main) {
        showGroups(query)
    }
}
