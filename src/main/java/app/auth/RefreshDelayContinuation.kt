package app.auth

import android.app.Activity
import g0.t_2
import kotlinx.coroutines.delay

/**
 * Reloads with the saved filter, then clears isRefreshing after a short pause so the refresh
 * indicator stays up visibly.
 */
suspend fun refreshDelayContinuation(
    viewModel: NotificationHistoryViewModel,
    activity: Activity,
    connectionMonitor: t_2
) {
    // ─── Read selected filter ONCE ───────────────────────────────────
    val selectedFilterKey = viewModel.getSelectedFilterKey(activity)

    // ─── Update hasActiveFilter immediately ──────────────────────────
    viewModel.hasActiveFilter.value = selectedFilterKey != "ALL"

    // ─── Fetch data ───────────────────────────────────────────────────
    viewModel.loadNotifications(
        activity = activity,
        filterBy = if (selectedFilterKey == "ALL") {
            // "ALL" means no filter, so null is passed and loadNotifications skips its alertType
            // filtering.
            null
        } else selectedFilterKey,
        unreadOnly = viewModel.unreadOnly.value
    )

    if (connectionMonitor.c()) {
        connectionMonitor.f()
    }

    // With the 200 ms pause, isRefreshing is reset only after connectionMonitor has been released.
    delay(200L)

    viewModel.isRefreshing.value = false
}
