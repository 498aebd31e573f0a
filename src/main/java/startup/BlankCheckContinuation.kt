package startup

import base.AppticsModule
import app.cache.sync.PageLoadJob
import app.cache.sync.UserRepository
import app.db.query.Strings
import cache.CacheHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.di2.ServiceLocator

/**
 * Loads pages for a non-blank user id; a blank id clears the cache instead.
 */
suspend fun BlankCheckContinuation(userId: String) {
    val repository: UserRepository = ServiceLocator.getLifecycle()
    if(!Strings.isBlank(userId)) {
        //We dont have a blank user
        withContext(
            Dispatchers.IO
        ){
            PageLoadJob(
                repository,
                userId
            )
        }
    } else {
        // The flags value is read but never used in this branch.
        val flags = AppticsModule.modules
        CacheHelper.clear()
    }
}
