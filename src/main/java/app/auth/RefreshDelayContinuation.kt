package app.auth

import android.app.Activity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reloads with the saved filter, then clears isRefreshing after a short pause so the refresh
 * indicator stays up visibly.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun refreshDelayContinuation(
    viewModel: NotificationHistoryViewModel,
    activity: Activity,
    connectionMonitor: SheetState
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

    if (connectionMonitor.isVisible) {
        connectionMonitor.hide()
    }

    // With the 200 ms pause, isRefreshing is reset only after the filter sheet has been hidden.
    delay(200L)

    viewModel.isRefreshing.value = false
}

/** Runs [refreshDelayContinuation] in [scope], for the Java callbacks that pick a filter. */
@OptIn(ExperimentalMaterial3Api::class)
fun launchRefreshDelay(
    scope: CoroutineScope,
    viewModel: NotificationHistoryViewModel,
    activity: Activity,
    filterSheet: SheetState
): Job = scope.launch { refreshDelayContinuation(viewModel, activity, filterSheet) }
