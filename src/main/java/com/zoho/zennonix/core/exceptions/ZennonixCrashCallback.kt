package com.zoho.zennonix.core.exceptions

/**
 * Told by ZennonixUncaughtExceptionHandler of an uncaught exception, with the thread it was thrown
 * on, before the default handler ends the app.
 */
interface ZennonixCrashCallback {
    suspend fun onAppCrash(thread: Thread, throwable: Throwable)
}
