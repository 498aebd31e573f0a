/*
 * Keeps the handler passed in, an initially empty list and an unlocked coroutine mutex, and hands
 * all of them to each UncaughtExceptionTask by passing itself in.
 */
package app.zennonix.stats;

import java.util.ArrayList;

import Ee.E_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Installs itself as the default uncaught exception handler and handles
 * each uncaught exception in an {@link UncaughtExceptionTask}.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final ArrayList handlers;
    public final kotlinx.coroutines.sync.Mutex reporter;

    public CrashHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
        // From construction on, any thread without its own handler reports here.
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.handlers = new ArrayList<>();
        this.reporter = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable error) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(error, "error");
        // A null thread or error throws before any task is built.
        E_2.E(new UncaughtExceptionTask(this, thread, error, null));
    }
}
