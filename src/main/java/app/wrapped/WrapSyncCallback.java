/*
 * Listener for the user-data fetch that starts the stats request. onResultMap uses the view
 * model's shared loadingFlow as a guard so that one request is set up at a time. It then resolves
 * the accounts base URL and the user's zuid, marks the view model as requested and enqueues the
 * call with a UserCallback bound to the view model. onError only clears the flag.
 */
package app.wrapped;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.auth.flow.AccountsUrls;
import callbacks.UserCallback;
import app.callbacks2.MapResultListener;
import app.login.AccountsApi;
import app.login.ApiClientFactory;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import android.app.Activity;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl;
import com.zoho.accounts.zohoaccounts.UserData;

import java.util.HashMap;
import java.util.Objects;
import java.util.TimeZone;

public final class WrapSyncCallback implements MapResultListener {
    public final WrapViewModel viewModel;
    public final Activity activity;

    public WrapSyncCallback(WrapViewModel wrapviewmodel, Activity activity1) {
        viewModel = wrapviewmodel;
        activity = activity1;
    }

    @Override
    public final void onError(String errorMessage) {
        MutableStateFlow loadingFlow = viewModel.loadingFlow;
        Object current;
        // Retry until the loading flag is cleared atomically.
        do {
            current = loadingFlow.getValue();
        } while (!loadingFlow.compareAndSet(current, Boolean.FALSE));
    }

    @Override
    public final void onResultMap(HashMap resultMap) {
        // A result that arrives while the flag is already true is ignored, so overlapping fetches
        // do not start a second request.
        if (((Boolean) viewModel.loadingFlow.getValue()).booleanValue()) {
            return;
        }
        MutableStateFlow loadingFlow = viewModel.loadingFlow;
        Object current;
        // Set to true before any other work, so a result arriving concurrently takes the early
        // return above.
        do {
            current = loadingFlow.getValue();
        } while (!loadingFlow.compareAndSet(current, Boolean.TRUE));
        IAMOAuth2SDK.Companion companion = IAMOAuth2SDK.a;
        Activity activity1 = activity;
        companion.a(activity1);
        UserData userData = IAMOAuth2SDKImpl.currentUser;
        // The URL comes from the signed-in SDK user when one exists, and otherwise from the view
        // model's fixed base URL.
        String baseUrl = userData != null ? AccountsUrls.buildAccountsUrl(activity1, userData) : viewModel.baseUrl;
        // The zuid is taken from the view model's session user, not from the userData above.
        ZohoUser zohouser = viewModel.userSession;
        String s;
        if (zohouser != null) {
            s = zohouser.zuid;
        } else {
            s = null;
        }
        // Fails fast with a NullPointerException when there is no current user or it has no zuid,
        // before any request is built; the loading flag is cleared first so later fetches can run.
        if (s == null) {
            loadingFlow.setValue(Boolean.FALSE);
        }
        Objects.requireNonNull(s);
        viewModel.requested = true;
        // The time zone argument is the device's default zone id, for example "Europe/Berlin";
        // resultMap is passed on to the client factory.
        ApiClientFactory.create(s, companion.a(activity1).getTransformedUrl(baseUrl), resultMap).create(AccountsApi.class).getYearEndWrapped(java.util.TimeZone.getDefault().getID().toString()).enqueue(new UserCallback(viewModel, 23));
    }
}
