package app.zennonix.stats

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Handles one uncaught exception for CrashHandler: every registered handler gets it in turn, one
 * crash at a time under the handler's reporter lock, and then the handler that was default before
 * CrashHandler gets it, so the process ends as it would have.
 */
class UncaughtExceptionTask(
    val crashHandler: CrashHandler,
    val thread: Thread,
    val error: Throwable,
    val completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        crashHandler.reporter.withLock {
            // A copy, so a handler added meanwhile doesn't upset the loop.
            for (handler in ArrayList<Any?>(crashHandler.handlers)) {
                if (handler is SuspendErrorHandler) {
                    // A failing handler must not keep the others or the default handler from
                    // running.
                    try {
                        handler.handle(error)
                    } catch (exception: Exception) {
                    }
                }
            }
        }
        crashHandler.defaultHandler?.uncaughtException(thread, error)
    }
}
