package app.auth;

import android.app.Activity;

import app.callbacks2.MapResultListener;

import java.util.HashMap;

/**
 * The next page of the notification history, asked for when the row three from the end is shown
 * (MessageListItemContent): once the request headers are ready the page is fetched as a load-more
 * (FetchNotificationsCallback), under the filter and order in force; the paging state holds the row
 * that asked, fetching, so the same row does not ask again.
 */
public final class LoadMoreCallback implements MapResultListener {
    public final NotificationHistoryViewModel viewModel;
    public final Activity activity;
    public final int index;

    public LoadMoreCallback(NotificationHistoryViewModel viewModel, Activity activity, int index) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onResultMap(HashMap hashMap) {
        PaginationState state = this.viewModel.pageState.getValue();
        this.viewModel.pageState.setValue(new PaginationState(state.data, this.index, true));
        String filter = Boolean.TRUE.equals(this.viewModel.hasActiveFilter.getValue()) ? this.viewModel.getSelectedFilterKey(this.activity) : null;
        new FetchNotificationsCallback(this.viewModel, this.activity, filter, this.viewModel.unreadOnly.getValue(), true).onResultMap(hashMap);
    }

    @Override
    public final void onError(String str) {
        PaginationState state = this.viewModel.pageState.getValue();
        this.viewModel.pageState.setValue(new PaginationState(state.data, this.index, false));
    }
}
