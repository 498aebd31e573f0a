/*
 * Finds the user row for key and updatedTime. If it is the current user, it clears that flag,
 * resets currentUserRowId to -1 and writes the row back.
 */
package app.cache.sync

import app.zennonix.init.AppState
import app.updates.RefreshTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun saveUser(repository: UserRepository, key: String, updatedTime: String?) {
    val db = repository.database
    val user = AppState.withDatabase(db) { writeValue(it, key, updatedTime) }
    if (user?.isCurrent == true) {
        user.isCurrent = false
        repository.currentUserRowId.set(-1)
        AppState.withDatabase(db) { removeEntry(it, user) }
        // RefreshTask runs in a new scope, so saveUser returns without waiting for it.
        repository.moduleUpdates?.let { fetch ->
            CoroutineScope(fetch.workerDispatcher).launch { RefreshTask(fetch).run() }
        }
    }
}
