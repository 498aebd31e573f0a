/*
 * Calls the monitor's f() only when its c() returns true.
 */
package app.auth

import g0.t_2

suspend fun connectionWaitContinuation(
    connectionMonitor: t_2
) {
    if (connectionMonitor.c()) {
        connectionMonitor.f()
    }
}
