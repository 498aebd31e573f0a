/*
 * Copies the current user's ids into a save launched on a new Dispatchers.IO scope. The save is
 * not awaited, so this returns before it completes, and nothing runs without a user.
 */
package startup

import app.cache.sync.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.di2.ServiceLocator

suspend fun UserSyncContinuation(){
    val repository:UserRepository = ServiceLocator.getLifecycle()
    val userInfo = repository.getCurrentUser()
    if(userInfo != null){
        //Extract Relevant Fields
        val orgId = userInfo.orgId
        val userId = userInfo.userId
        CoroutineScope(Dispatchers.IO).launch {
            //Launch a coroutine in this context
            UserSaveContinuation(userId, orgId)
        }
    }
}
