/*
 * Returns the current user's user id and org id as a pair, or null when the repository has no
 * current user.
 */
package startup

import app.cache.sync.UserRepository
import app.di2.ServiceLocator

suspend fun UserFetchContinuation() : Pair<String, String>?{
    val repository:UserRepository = ServiceLocator.getLifecycle()
    val userInfo = repository.getCurrentUser()
    //Extract Relevant Fields
    return if(userInfo != null){
        Pair(userInfo.userId , userInfo.orgId)
    } else {
        null
    }
}
