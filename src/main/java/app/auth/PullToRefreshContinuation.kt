/*
 * Runs a pull-to-refresh. It turns on the caller's loader and logs the pull, then reloads the
 * history with the current filter and unread setting when online, or shows a no-internet toast
 * when offline. It may then call showAdIfEligible, waits 100 ms, calls the monitor's f() when its
 * c() holds, and finally turns the loader off.
 */
package app.auth

import android.app.Activity
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.auth.flow.TpaManager
import com.zoho.zennonix.crash.ZennonixNonFatals
import g0.t_2
import kotlinx.coroutines.delay

suspend fun pullToRefreshContinuation(
    viewModel: NotificationHistoryViewModel,
    activity: Activity,
    connectionMonitor: t_2,
    loadingState: MutableState<Boolean>
) {
    // Show loader while refreshing
    loadingState.value = true

    // ─── Read selected filter ONCE ───────────────────────────────────
    val selectedFilterKey = viewModel.getSelectedFilterKey(activity)

    // An exception from either analytics call is reported and logged, and the refresh goes on.
    try {
        AnalyticsEventLogger.logEvent(
            "NOTIFICATIONS_PULLED_TO_REFRESH-NOTIFICATION_HISTORY",
            null
        )
        AnalyticsLogger.logEvent("NOTIFICATIONS_PULLED_TO_REFRESH-NOTIFICATION_HISTORY")
    } catch (e: Exception) {
        ZennonixNonFatals.a(e, null)
        AnalyticsLogger.logError(e.stackTraceToString(), e.message)
    }

    // ─── Check network ────────────────────────────────────────────────
    if (TpaManager().isNetworkAvailable(activity)) {
        // The key "ALL" means no filter, so loadNotifications gets null and keeps every item.
        viewModel.loadNotifications(
            activity = activity,
            filterBy = if (selectedFilterKey == "ALL") null else selectedFilterKey,
            unreadOnly = viewModel.unreadOnly.value
        )
    } else {
        Toast.makeText(
            activity,
            R.string.no_internet_connection,
            Toast.LENGTH_SHORT
        ).show()
    }

    val currentTab = viewModel.selectedTab.value
    // onScreenChanged sets the tab to -1 while screen 5 is shown and stores the earlier positive
    // tab in adCounter.
    if (currentTab == -1 && viewModel.adCounter > 0) {
        viewModel.showAdIfEligible(activity)
    }

    delay(100)
    if (connectionMonitor.c()) {
        connectionMonitor.f()
    }
    loadingState.value = false
}
