/*
 * Calls perform on repository with credentials at UserInput priority; the parent scope is not
 * used.
 */
package app.vault.callbacks

import kotlinx.coroutines.CoroutineScope
import locking.Priority

class UserInputTask(
    val repository: InputHandler,
    val credentials: InputBlock,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(parentScope: CoroutineScope) {
        repository.perform(Priority.UserInput, credentials)
    }
}
