/*
 * Handles the result of a token request made for one notifications page. On error it writes page 0
 * and a false flag into the view model's page state. On success it writes this page and a true
 * flag, builds an accounts API client from the result map, and queues a notifications request
 * whose reply goes to NotificationsCallback. Both writes go through a compare-and-set retry loop,
 * so an update made at the same time by another writer is not overwritten.
 */
package app.auth;

import android.app.Activity;
import app.auth.flow.AccountsUrls;
import app.callbacks.NotificationsCallback;
import app.callbacks2.MapResultListener;
import app.login.AccountsApi;
import app.login.ApiClientFactory;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl;
import com.zoho.accounts.zohoaccounts.UserData;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.HashMap;

public final class TokenRequestCallback implements MapResultListener {
    public final ActionHandler viewModel;
    public final Activity activity;
    /**
     * The page number written into the page state once a result map arrives.
     */
    public final int page;

    public TokenRequestCallback(ActionHandler viewModel, Activity activity, int page) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onError(String errors) {
        MutableStateFlow pageState = this.viewModel.pageState;
        while (true) {
            Object value = pageState.getValue();
            PaginationState paginationState = (PaginationState) value;
            // compareAndSet succeeds only if no other writer changed the value since getValue;
            // otherwise the loop reads the value again and retries.
            if (pageState.compareAndSet(value, PaginationState.copy(paginationState, 0, null, false, 2))) {
                return;
            }
        }
    }

    @Override
    public final void onResultMap(HashMap resultMap) {
        ActionHandler actionHandler = this.viewModel;
        MutableStateFlow pageState = actionHandler.pageState;
        while (true) {
            Object value = pageState.getValue();
            PaginationState paginationState = (PaginationState) value;
            if (pageState.compareAndSet(value, PaginationState.copy(paginationState, this.page, null, true, 2))) {
                break;
            }
        }
        // Current epoch milliseconds as a string, sent as the second time argument alongside the
        // view model's cutoff timestamp.
        String timestamp = String.valueOf(System.currentTimeMillis() - 0);
        Activity activity = this.activity;
        IAMOAuth2SDK.a.a(activity);
        UserData userData = IAMOAuth2SDKImpl.currentUser;
        // Signed-in users get their own accounts server, others the default one.
        String accountsUrl = userData != null ? AccountsUrls.buildAccountsUrl(activity, userData) : actionHandler.baseUrl;
        AccountsApi accountsApi = ApiClientFactory.createClient(actionHandler.notificationService.config, accountsUrl, resultMap).create(AccountsApi.class);
        String cutoffTimestamp = ActionHandler.getCutoffTimestamp(actionHandler);
        String searchQuery = actionHandler.searchQuery;
        // A null search query is sent as an empty string, and the reply is handled by a
        // NotificationsCallback holding the same view model and activity.
        accountsApi.getNotificationsByToken(cutoffTimestamp, timestamp, searchQuery == null ? "" : searchQuery).enqueue(new NotificationsCallback(actionHandler, activity));
    }
}
