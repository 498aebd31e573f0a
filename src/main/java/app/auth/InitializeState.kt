package app.auth

import android.app.Activity

/**
 * Puts the notification history back as it opens (leaving screen 5): paging from the first page,
 * then the list loaded again with no filter.
 */
suspend fun initializeState(viewModel: NotificationHistoryViewModel, activity: Activity) {
    viewModel.pageState.value = PaginationState("", 0, false)
    viewModel.loadNotifications(activity)
}
