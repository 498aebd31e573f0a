/*
 * Saves the given user id and org id through the repository from ServiceLocator, suspending on
 * Dispatchers.IO until saveUser finishes.
 */
package startup

import app.cache.sync.UserRepository
import app.cache.sync.saveUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.di2.ServiceLocator

suspend fun UserSaveContinuation(userId: String, orgId: String) {
    val repository:UserRepository = ServiceLocator.getLifecycle()
    withContext(Dispatchers.IO){
        saveUser(
            repository,
            userId,
            orgId
        )
    }
}
