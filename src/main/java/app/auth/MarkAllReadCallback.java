package app.auth;

import android.app.Activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply to "mark all notifications read" (MarkReadCallback): once the server has marked them,
 * the list is loaded again under the selected filter, as a pull to refresh does, so the read state
 * shows; a failed request only ends the refresh that markAllAsRead started.
 */
public final class MarkAllReadCallback implements Callback<ReadNotifications> {
    public final NotificationHistoryViewModel viewModel;
    public final Activity activity;

    public MarkAllReadCallback(NotificationHistoryViewModel viewModel, Activity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReadNotifications> call, Response<ReadNotifications> response) {
        if (!response.isSuccessful()) {
            this.viewModel.refreshState.setValue(new FetchingState(false));
            return;
        }
        String selectedFilterKey = this.viewModel.getSelectedFilterKey(this.activity);
        String filterBy = "ALL".equals(selectedFilterKey) ? null : selectedFilterKey;
        this.viewModel.loadNotifications(this.activity, filterBy, (Boolean) this.viewModel.unreadOnly.getValue(), false);
    }

    @Override
    public void onFailure(Call<ReadNotifications> call, Throwable t) {
        this.viewModel.refreshState.setValue(new FetchingState(false));
    }
}
