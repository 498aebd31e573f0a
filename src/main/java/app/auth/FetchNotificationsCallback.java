/*
 * Starts a notification history request once the request headers arrive as a map. On success it
 * marks the view model's refreshState as fetching, adds a locale header and picks the accounts
 * host. It then builds an AccountsApi client, chooses one of four queries from the filter and sort
 * flags, and hands the call and its analytics event name to LoginSyncHelper. On error it only
 * clears the fetching flag. Both paths write refreshState with a compare-and-set retry loop.
 */
package app.auth;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Ref.ObjectRef;

import android.app.Activity;

import app.auth.flow.AccountsUrls;
import app.callbacks2.MapResultListener;
import app.login.AccountsApi;
import app.login.ApiClientFactory;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl;
import com.zoho.accounts.zohoaccounts.UserData;

import java.util.HashMap;

import retrofit2.Call;
import kotlin.jvm.internal.Intrinsics;

public final class FetchNotificationsCallback implements MapResultListener {
    public final NotificationHistoryViewModel viewModel;
    public final Activity activity;
    /**
     * Optional filter. When it is null, one of the two unfiltered requests below is used.
     */
    public final String filterType;
    /**
     * Nullable sort flag. When choosing the request, null is treated the same as FALSE.
     */
    public final Boolean ascending;
    /**
     * Not read here. It is only forwarded to the response handler.
     */
    public final boolean loadMore;

    public FetchNotificationsCallback(NotificationHistoryViewModel notificationHistoryViewModel, Activity activity, String str, Boolean bool, boolean loadMore) {
        this.viewModel = notificationHistoryViewModel;
        this.activity = activity;
        this.filterType = str;
        this.ascending = bool;
        this.loadMore = loadMore;
    }

    @Override // app.callbacks2.MapResultListener
    public final void onError(String str) {
        MutableStateFlow stateFlow;
        Object value;
        // Retry loop: it re-reads the current value and swaps in a stopped state until no
        // concurrent writer has slipped in between. The cast only checks that the stored value is
        // a FetchingState.
        do {
            stateFlow = this.viewModel.refreshState;
            value = stateFlow.getValue();
            ((FetchingState) value).getClass();
        } while (!stateFlow.compareAndSet(value, new FetchingState(false)));
    }

    @Override // app.callbacks2.MapResultListener
    public final void onResultMap(HashMap hashMap) {
        MutableStateFlow stateFlow;
        Object value;
        AccountsApi accountsApi;
        NotificationHistoryViewModel notificationHistoryViewModel = this.viewModel;
        // Marks a fetch as in progress before the request is built, using the same compare-and-set
        // retry as onError.
        do {
            stateFlow = notificationHistoryViewModel.refreshState;
            value = stateFlow.getValue();
            ((FetchingState) value).getClass();
        } while (!stateFlow.compareAndSet(value, new FetchingState(true)));
        // Current time in milliseconds as a decimal string. It is passed, together with the view
        // model's cutoff timestamp, to whichever request is chosen.
        String valueOf = String.valueOf(System.currentTimeMillis() - 0);
        HashMap<String, String> hashMap2 = (HashMap) hashMap;
        // The cast does not copy the map, so the locale entry is added to the caller's own map.
        hashMap2.put("locale", "en");
        IAMOAuth2SDK.a.a(this.activity);
        UserData userData = IAMOAuth2SDKImpl.currentUser;
        // With a signed-in SDK user, the host comes from that user's accounts URL. Otherwise the
        // view model's base URL is used.
        String buildAccountsUrl = userData != null ? AccountsUrls.buildAccountsUrl(this.activity, userData) : notificationHistoryViewModel.baseUrl;
        // The client is built for the notification service's zuid with the header map, then bound
        // to the AccountsApi interface.
        accountsApi = ((AccountsApi) ApiClientFactory.create(notificationHistoryViewModel.notificationService.zuid, buildAccountsUrl, hashMap2).create(AccountsApi.class));
        // Mutable holder for the analytics event name. The response handler receives the holder
        // itself, so it sees whatever name the chosen branch set.
        ObjectRef eventRef = new ObjectRef();
        eventRef.element = "";
        Boolean bool = this.ascending;
        String str = this.filterType;
        Call notificationsAscending;
        // Filter set and ascending FALSE or null: typed query. Example: filterType "x" with
        // ascending null takes this branch and the filter-applied event name.
        if (str != null && (Intrinsics.areEqual(bool, Boolean.FALSE) || bool == null)) {
            eventRef.element = "NOTIFICATION_FILTER_IS_APPLIED-NOTIFICATION_HISTORY";
            notificationsAscending = accountsApi.getNotificationsByType(NotificationHistoryViewModel.getCutoffTimestamp(notificationHistoryViewModel), String.valueOf(Long.parseLong(valueOf)), str);
        } else if (str != null && Intrinsics.areEqual(bool, Boolean.TRUE)) {
            // Filter set and ascending TRUE: alert-type query. The event name keeps its initial
            // value.
            notificationsAscending = accountsApi.getNotificationsByAlertType(NotificationHistoryViewModel.getCutoffTimestamp(notificationHistoryViewModel), valueOf, str);
        } else if (str != null || !Intrinsics.areEqual(bool, Boolean.TRUE)) {
            // Reached only when no filter is set and ascending is not TRUE, because a non-null
            // filter always matches one of the two branches above.
            eventRef.element = "NOTIFICATIONS_FETCHED-NOTIFICATION_HISTORY";
            notificationsAscending = accountsApi.getNotifications(NotificationHistoryViewModel.getCutoffTimestamp(notificationHistoryViewModel), valueOf);
        } else {
            // No filter and ascending TRUE: ascending query, with its flag fixed to true.
            eventRef.element = "NOTIFICATIONS_FETCHED_IN_ASCENDING_ORDER-NOTIFICATION_HISTORY";
            notificationsAscending = accountsApi.getNotificationsAscending(NotificationHistoryViewModel.getCutoffTimestamp(notificationHistoryViewModel), valueOf, true);
        }
        // The request runs asynchronously and nothing here waits for the reply. The handler
        // receives the event holder, view model, filter, activity, loadMore and ascending.
        notificationsAscending.enqueue(new LoginSyncHelper(eventRef, this.viewModel, this.filterType, this.activity, this.loadMore, this.ascending));
    }
}
