/*
 * Calls the monitor's f() when its c() returns true, then sets loadingState to false in a
 * compare-and-set retry loop.
 */
package app.auth

import g0.t_2

suspend fun clearLoadingContinuation(
    connectionMonitor: t_2,
    viewModel: NotificationHistoryViewModel
) {
    if (connectionMonitor.c()) {
        connectionMonitor.f()
    }
    do {
        val current = viewModel.loadingState.value
    } while (!viewModel.loadingState.compareAndSet(current, false))
}
