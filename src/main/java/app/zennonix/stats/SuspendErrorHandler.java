package app.zennonix.stats;

/**
 * Callback for a failure raised inside an UncaughtExceptionTask.
 */
public interface SuspendErrorHandler {
    Object handle(Throwable error, UncaughtExceptionTask continuation);
}
