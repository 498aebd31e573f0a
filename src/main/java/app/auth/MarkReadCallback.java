/*
 * Marks notifications read once the request headers are ready: one message when messageId is set,
 * otherwise all of them. On success it builds an AccountsApi client for the signed-in user and
 * queues the matching request. On error it clears the view model's fetching flag, shows a toast
 * and records the error as an analytics event.
 */
package app.auth;

import kotlinx.coroutines.flow.MutableStateFlow;


import android.app.Activity;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AccountsUrls;
import app.auth.flow.AnalyticsLogger;
import app.callbacks2.MapResultListener;
import app.dispatch5.CallbackHolder;
import app.login.AccountsApi;
import app.login.ApiClientFactory;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.notification.ViewUtilsKt;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MarkReadCallback implements MapResultListener {
    public final Activity activity;

    /**
     * Leaves messageId null, so a later header result marks all notifications read.
     */
    public MarkReadCallback(NotificationHistoryViewModel notificationHistoryViewModel, Activity activity) {
        this.activity = activity;
        this.viewModel = notificationHistoryViewModel;
    }

    public final NotificationHistoryViewModel viewModel;
    /** The one message to mark read, or null to mark all. */
    public String messageId;

    /** Marks the one message read once the request headers are ready: a row of the history list shown. */
    public MarkReadCallback(Activity activity, NotificationHistoryViewModel notificationHistoryViewModel, String messageId) {
        this(notificationHistoryViewModel, activity);
        this.messageId = messageId;
    }

    @Override // app.callbacks2.MapResultListener
    public final void onError(String str) {
        MutableStateFlow stateFlow;
        Object value;
        // Clears the fetching flag with the same compare-and-set retry used elsewhere on
        // refreshState.
        do {
            stateFlow = this.viewModel.refreshState;
            value = stateFlow.getValue();
            ((FetchingState) value).getClass();
        } while (!stateFlow.compareAndSet(value, new FetchingState(false)));
        Activity activity = this.activity;
        String message;
        // A null error text falls back to a string resource for the toast, and to a fixed name for
        // the analytics event.
        if (str == null) {
            message = activity.getString(2131951797);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        } else {
            message = str;
        }
        ViewUtilsKt.showToastIfNotBlank(activity, message);
        String str2 = str == null ? "makeUnreadNotificationsRead - header failure" : str;
        // Analytics failures are caught and reported as non-fatals, so logging cannot make onError
        // throw.
        try {
            CopyOnWriteArrayList copyOnWriteArrayList = AnalyticsEventLogger.listeners;
            AnalyticsEventLogger.trackEventAndGroup(str2, null);
            AnalyticsLogger.shared.logEventProtocol(str2);
        } catch (Exception e) {
            ZennonixNonFatals zennonixNonFatals = ZennonixNonFatals.INSTANCE;
            zennonixNonFatals.getClass();
            ZennonixNonFatals.a(e, null);
            e.printStackTrace();
            AnalyticsLogger.sendEvent(AnalyticsLogger.shared, null, null, "kotlin.Unit", e.getMessage(), 3);
        }
    }

    @Override // app.callbacks2.MapResultListener
    public final void onResultMap(HashMap hashMap) {
        AccountsApi accountsApi;
        // Current time in milliseconds, sent only with the mark-all request.
        String source = String.valueOf(System.currentTimeMillis());
        ZohoUser currentUser = AccountSessionHelper.getCurrentUser();
        // With no signed-in account, the method returns without sending any request.
        if (currentUser != null) {
            IAMOAuth2SDK.a.a(this.activity);
            UserData storedUser = IAMOAuth2SDKImpl.currentUser;
            NotificationHistoryViewModel notificationHistoryViewModel = this.viewModel;
            // Host choice is the same as in the fetch path: the SDK user's accounts URL if there
            // is one, else the view model's base URL.
            String buildAccountsUrl = storedUser != null ? AccountsUrls.buildAccountsUrl(this.activity, storedUser) : notificationHistoryViewModel.baseUrl;
            // Unlike the fetch path, the client uses the current user's zuid and the header map as
            // received, with no locale entry added.
            accountsApi = ((AccountsApi) ApiClientFactory.create(currentUser.zuid, buildAccountsUrl, hashMap).create(AccountsApi.class));
            if (this.messageId != null) {
                // Its answer marks the message read in the stored history too.
                accountsApi.markNotificationRead(this.messageId).enqueue(new MarkNotificationsReadCallback(this.messageId, 0));
                return;
            }
            // The mark-all result is handled by MarkAllReadCallback, which is given the view model
            // and activity.
            accountsApi.markAllNotificationsRead(source).enqueue(new MarkAllReadCallback(notificationHistoryViewModel, this.activity));
        }
    }
}
