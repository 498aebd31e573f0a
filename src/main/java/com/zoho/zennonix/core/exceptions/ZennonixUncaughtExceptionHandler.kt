/*
 * Default uncaught-exception handler that runs registered crash callbacks under a ten-second
 * timeout. It then hands the error to the previous handler or kills the process.
 */
package com.zoho.zennonix.core.exceptions

import android.os.Process
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

class ZennonixUncaughtExceptionHandler(private val systemExceptionHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    init {
        // Registers itself on construction, so creating an instance replaces the default handler.
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    private val crashCallbacks = mutableListOf<ZennonixCrashCallback>()
    fun addCrashListener(listener: ZennonixCrashCallback) {
        crashCallbacks.add(listener)
    }

    fun removeCrashListener(listener: ZennonixCrashCallback) {
        crashCallbacks.remove(listener)
    }

    override fun uncaughtException(thread: Thread, error: Throwable) {
        runBlocking {
            //Let the app do async operations before crashing
            withTimeoutOrNull(10_000) {
                crashCallbacks.forEach {
                    it.onAppCrash(thread, error)
                }
            }
        }
        // Kills the process when there is no previous handler or when it is another
        // ZennonixUncaughtExceptionHandler, rather than forwarding into the same handling path.
        if (systemExceptionHandler == null || systemExceptionHandler is ZennonixUncaughtExceptionHandler) {
            Process.killProcess(Process.myPid())
        } else {
            systemExceptionHandler.uncaughtException(thread, error)
        }
    }
}
