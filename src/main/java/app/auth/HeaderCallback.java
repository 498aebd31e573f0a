/*
 * Receives the result of a header request. On success it resolves the accounts base URL, builds an
 * API client with the received headers and enqueues a notification-count call. That call's result
 * goes to a MultiHandler holding the shared IntRef and the view model. Errors are dropped.
 */
package app.auth;

import app.auth.flow.AccountsUrls;
import app.dispatch5.MultiHandler;
import app.callbacks2.MapResultListener;
import app.login.AccountsApi;
import app.login.ApiClientFactory;

import android.app.Activity;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl;
import com.zoho.accounts.zohoaccounts.UserData;

import java.util.HashMap;

public final class HeaderCallback implements MapResultListener {
    public final NotificationHistoryViewModel viewModel;
    public final Activity activity;
    /**
     * Not read here. It is handed to the MultiHandler together with the view model, for use when
     * the response arrives.
     */
    public final kotlin.jvm.internal.Ref.IntRef callback;

    public HeaderCallback(NotificationHistoryViewModel viewModel, Activity activity, kotlin.jvm.internal.Ref.IntRef callback) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.callback = callback;
    }

    // Header failures are ignored.
    @Override
    public final void onError(String error) {}

    @Override
    public final void onResultMap(HashMap headers) {
        long currentTimeMillis = System.currentTimeMillis();
        NotificationHistoryViewModel viewModel = this.viewModel;
        viewModel.getClass();
        // Subtracting 0 leaves the raw current time, so the request carries the current epoch
        // milliseconds as a decimal string.
        String elapsed = String.valueOf(currentTimeMillis - 0);
        IAMOAuth2SDK.Companion sdk = IAMOAuth2SDK.a;
        Activity activity = this.activity;
        // This call comes before IAMOAuth2SDKImpl.currentUser is read on the next line.
        sdk.a(activity);
        UserData userData = IAMOAuth2SDKImpl.currentUser;
        // When no current user data is present, the view model's own baseUrl is used instead.
        String baseUrl = userData != null ? AccountsUrls.buildAccountsUrl(activity, userData) : viewModel.baseUrl;
        // enqueue returns at once and the response arrives later on the MultiHandler, so nothing
        // here may assume the count has loaded.
        ApiClientFactory.create(viewModel.notificationService.zuid, baseUrl, headers)
                .create(AccountsApi.class)
                .getNotificationsWithFields("total_count", NotificationHistoryViewModel.getCutoffTimestamp(viewModel),
                        elapsed)
                .enqueue(new MultiHandler(3, callback, viewModel));
    }
}
