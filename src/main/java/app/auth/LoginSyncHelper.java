/*
 * Serves two flows, chosen by the constructor. Built with a listener, token, zuid, LoginHelper and
 * Context, it is a header listener. On success it adds the current user's auth headers, looks the
 * user up by zuid and continues with signInSync; on failure it reports the error through the
 * listener. Built with an event-protocol holder, view model, token, Activity, flag and skip-cache
 * value, it is a Retrofit callback for one notification page. It stops the refresh state and
 * updates the view model's flows, and it may also write the page to the local database. Calling a
 * method of the other flow fails on the casts of the shared fields.
 */
package app.auth;

import app.analytics.AnalyticsEventLogger;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AppShortcuts;
import app.callbacks2.ActivityResultListener;
import app.callbacks2.MapResultListener;
import app.model2.NotificationData;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.login.LoginHelper;
import app.oauth.OAuthAction;

import android.app.Activity;
import android.content.Context;

import com.zoho.accounts.lannovo.v2.database.AppDatabase;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.model.db.UserNotification;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fields mean different things depending on the constructor: sign-in sync after
 * headers, or a notification page response.
 */
public final class LoginSyncHelper implements Callback, MapResultListener {
    /**
     * Holds the ActivityResultListener in the sign-in flow, or the ObjectRef whose element is the
     * event protocol string in the notification flow.
     */
    public final Object source;
    /**
     * The zuid string in the sign-in flow, or the NotificationHistoryViewModel in the notification
     * flow.
     */
    public final Object target;
    /**
     * The token string in both flows. In the notification flow, null skips the early list clear
     * and allows the database write.
     */
    public Object token;
    /**
     * The LoginHelper in the sign-in flow, or the Activity used for the network check in the
     * notification flow.
     */
    public Object dataHolder;
    /**
     * Forwarded to signInSync in the sign-in flow. In the notification flow, true sets
     * loadingState to TRUE after a non-empty page.
     */
    public boolean isPending;
    /**
     * The Context passed to signInSync, or a Boolean where null or FALSE allows the database write
     * and TRUE prevents it.
     */
    public final Object value;

    @Override
    public void onError(String error) {
        // The failure is written to the feedback log before the listener hears of it. A null error
        // is passed on as an empty string, with LAUNCH_SYNC as the action and null as the result.
        AppShortcuts.appendFeedbackLog("LoginHelper => launchSync => headerFailure => " + error);
        ActivityResultListener listener = (ActivityResultListener) source;
        if (listener != null) {
            listener.onActivityResult2(OAuthAction.LAUNCH_SYNC, error == null ? "" : error, null);
        }
    }

    @Override
    public void onFailure(Call call, Throwable e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "t");
        // A failure only resets the refresh state. The list, page and loading state stay as they
        // were.
        kotlinx.coroutines.flow.MutableStateFlow refreshState = ((NotificationHistoryViewModel) target).refreshState;
        Object expected;
        // compareAndSet retries until no other writer changed the flow between the read and the
        // write, so the reset to FetchingState(false) is not lost.
        do {
            Object state;
            expected = state = refreshState.getValue();
            ((FetchingState) state).getClass();
        } while (!refreshState.compareAndSet(expected, new FetchingState(false)));
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A null event protocol throws here, before any logging or state change.
        String eventProtocol = (String) ((kotlin.jvm.internal.Ref.ObjectRef) source).element;
        Intrinsics.checkNotNullParameter(eventProtocol, "eventProtocol");
        Collection notifications = null;
        // Analytics failures are reported as non-fatals, printed and then swallowed, so the state
        // updates below still run.
        try {
            CopyOnWriteArrayList eventListeners = AnalyticsEventLogger.listeners;
            AnalyticsEventLogger.trackEventAndGroup(eventProtocol, null);
            AnalyticsLogger.shared.logEventProtocol(eventProtocol);
        } catch (Exception e) {
            ZennonixNonFatals.INSTANCE.getClass();
            ZennonixNonFatals.a(e, null);
            AnalyticsLogger logger = AnalyticsLogger.shared;
            e.printStackTrace();
            AnalyticsLogger.traceException(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
        }
        NotificationHistoryViewModel viewModel = (NotificationHistoryViewModel) this.target;
        kotlinx.coroutines.flow.MutableStateFlow refreshState = viewModel.refreshState;
        Object expected;
        do {
            Object state;
            expected = state = refreshState.getValue();
            ((FetchingState) state).getClass();
        } while (!refreshState.compareAndSet(expected, new FetchingState(false)));
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        String token = (String) this.token;
        // With a token and an available network, the list is emptied before the response is
        // checked, so a failed or empty response leaves it empty.
        if (token != null && viewModel.isNetworkAvailable((Activity) dataHolder)) {
            kotlinx.coroutines.flow.MutableStateFlow notificationList = viewModel.notificationList;
            Object expectedList;
            do {
                Object state;
                expectedList = state = notificationList.getValue();
                List list = (List) state;
            } while (!notificationList.compareAndSet(expectedList, emptyList));
        }
        // An unsuccessful response, a null body or an empty list falls through. In that case
        // isLoadingMore, pageState, loadingState, the database and searchQuery are all left
        // untouched.
        if (response.isSuccessful()) {
            Notifications body = (Notifications) response.body();
            if (body != null) {
                notifications = body.getNotifications();
            }
            if (notifications != null && !notifications.isEmpty()) {
                Intrinsics.checkNotNull(body);
                Iterator iterator = body.getNotifications().iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    if (!((NotificationData) next).getMarkRead()) {
                        break;
                    }
                }
                // True only when the page holds exactly 10 items: a page of 10 sets true, and a
                // page of 7 sets false.
                viewModel.isLoadingMore.setValue(body.getNotifications().size() == 10);
                // The list is set first to empty and then to the page's list, in two separate
                // compare-and-set loops, so collectors may briefly see the empty list.
                kotlinx.coroutines.flow.MutableStateFlow notificationList = viewModel.notificationList;
                Object expectedCleared;
                do {
                    Object state;
                    expectedCleared = state = notificationList.getValue();
                    List list = (List) state;
                } while (!notificationList.compareAndSet(expectedCleared, emptyList));
                kotlinx.coroutines.flow.MutableStateFlow filledList = viewModel.notificationList;
                Object expectedFilled;
                do {
                    Object state;
                    expectedFilled = state = filledList.getValue();
                    List list = (List) state;
                } while (!filledList.compareAndSet(expectedFilled, body.getNotifications()));
                kotlinx.coroutines.flow.MutableStateFlow pageState;
                Object expectedPage;
                String nextToken;
                String emptyToken;
                // A null page token becomes an empty string, and the page state always restarts at
                // 0 with false. emptyToken, assigned in this loop, is reused for searchQuery
                // below.
                do {
                    pageState = viewModel.pageState;
                    Object state;
                    expectedPage = state = pageState.getValue();
                    PaginationState previous = (PaginationState) state;
                    emptyToken = "";
                    nextToken = body.getToken();
                    if (nextToken == null) {
                        nextToken = "";
                    }
                } while (!pageState.compareAndSet(expectedPage, new PaginationState(nextToken, 0, false)));
                if (isPending) {
                    kotlinx.coroutines.flow.MutableStateFlow loadingState;
                    Object expectedLoading;
                    do {
                        loadingState = viewModel.loadingState;
                        Object state;
                        expectedLoading = state = loadingState.getValue();
                        ((Boolean) state).getClass();
                    } while (!loadingState.compareAndSet(expectedLoading, Boolean.TRUE));
                }
                // The write happens only with a null token and a skipCache of null or FALSE. It
                // runs blocking, not read-only, and inside a transaction.
                if (token == null) {
                    Boolean skipCache = (Boolean) value;
                    if (skipCache == null || skipCache.equals(Boolean.FALSE)) {
                        ArrayList list = body.getNotifications();
                        viewModel.accountDatabase.getClass();
                        Intrinsics.checkNotNullParameter(list, "notifications");
                        LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
                        AppDatabase database = LannoVoDbHelper.database;
                        Intrinsics.checkNotNull(database);
                        // The page goes into the NotificationData table, through its insert adapter, as the shrunk
                        // copy's notification DAO wrote it.
                        androidx.room.util.DBUtil.performBlocking(database, false, true,
                                (kotlin.jvm.functions.Function1<androidx.sqlite.SQLiteConnection, Object>) connection -> {
                                    new app.db.InsertionAdapter(9).insert(connection, list);
                                    return kotlin.Unit.INSTANCE;
                                });
                    }
                }
                String responseToken = body.getToken();
                // searchQuery takes the response token, or the empty string when that token is
                // null.
                viewModel.searchQuery = responseToken != null ? responseToken : emptyToken;
                return;
            }
        }
    }

    @Override
    public void onResultMap(HashMap headers) {
        AppShortcuts.appendFeedbackLog("LoginHelper => launchSync => headerSuccess=");
        AccountSessionHelper.addCurrentUserAuthHeaders((String) token, headers);
        String zuid = (String) this.target;
        Intrinsics.checkNotNullParameter(zuid, "zuid");
        LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
        ZohoUser zohoUser = LannoVoDbHelper.findUserByZuid(zuid);
        // An unknown zuid ends the flow silently, without calling the listener.
        if (zohoUser == null) {
            return;
        }
        LoginHelper loginHelper = (LoginHelper) this.dataHolder;
        // The found user is stored on the LoginHelper before signInSync runs, and the last two
        // arguments of that call are null.
        loginHelper.zohoUser = zohoUser;
        loginHelper.signInSync((Context) value, (ActivityResultListener) source, isPending, (String) token, headers,
                zohoUser, null, null);
    }

    /**
     * Sign-in constructor; objects built this way are meant for onResultMap and onError.
     */
    public LoginSyncHelper(ActivityResultListener listener, String token, String zuid, LoginHelper loginHelper,
            Context context, boolean isPending) {
        source = listener;
        this.token = token;
        this.target = zuid;
        this.dataHolder = loginHelper;
        value = context;
        this.isPending = isPending;
    }

    /**
     * Notification-page constructor; objects built this way are meant for onResponse and
     * onFailure.
     */
    public LoginSyncHelper(kotlin.jvm.internal.Ref.ObjectRef eventProtocolRef, NotificationHistoryViewModel viewModel, String token,
            Activity activity, boolean isPending, Boolean skipCache) {
        source = eventProtocolRef;
        this.target = viewModel;
        this.token = token;
        this.dataHolder = activity;
        this.isPending = isPending;
        value = skipCache;
    }
}
