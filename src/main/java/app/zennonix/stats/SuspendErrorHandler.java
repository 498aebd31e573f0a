package app.zennonix.stats;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Callback for a failure raised inside an UncaughtExceptionTask: a suspending handle(error), which
 * Kotlin handlers implement as a suspend fun.
 */
public interface SuspendErrorHandler {
    Object handle(Throwable error, Continuation<? super Unit> continuation);
}
