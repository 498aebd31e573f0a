package startup

import base.AppticsModule
import app.cache.sync.PageLoadJob
import app.cache.sync.UserRepository
import app.db.query.Strings
import helpers.CacheHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.di2.ServiceLocator

/**
 * Loads pages for a non-blank user id; a blank id clears the cache instead. Callers launch it as a
 * coroutine block; the continuation argument is the one they hand a suspend lambda, unused here.
 */
class BlankCheckContinuation(private val userId: String, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository: UserRepository = ServiceLocator.getLifecycle()
        if(!Strings.isBlank(userId)) {
            //We dont have a blank user
            withContext(
                Dispatchers.IO
            ){
                PageLoadJob(
                    repository,
                    userId
                ).invoke()
            }
        } else {
            // The flags value is read but never used in this branch.
            val flags = AppticsModule.modules
            CacheHelper.clear()
        }
    }
}
