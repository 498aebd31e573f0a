package app.auth

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reloads with the saved filter, then clears isRefreshing after a short pause so the refresh
 * indicator stays up visibly.
 */
suspend fun refreshDelayContinuation(
    viewModel: NotificationHistoryViewModel,
    activity: Activity,
    connectionMonitor: LazyListState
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

    if (connectionMonitor.canScrollBackward) {
        connectionMonitor.scrollToItem(0)
    }

    // With the 200 ms pause, isRefreshing is reset only after the list is back at its top.
    delay(200L)

    viewModel.isRefreshing.value = false
}

/** Runs [refreshDelayContinuation] in [scope], for the Java callbacks that pick a filter. */
fun launchRefreshDelay(
    scope: CoroutineScope,
    viewModel: NotificationHistoryViewModel,
    activity: Activity,
    listState: LazyListState
): Job = scope.launch { refreshDelayContinuation(viewModel, activity, listState) }
