/*
 * Runs once the request parameters arrive. It raises the loading flag, builds an AccountsApi
 * client for the user's accounts URL and enqueues scheduleOrgScore, whose reply goes to a
 * SessionHandler of kind 7. A parameter error instead clears the loading flag and reports a
 * message to the score view model.
 */
package app.auth.flow;

import android.app.Activity;

import app.callbacks2.MapResultListener;
import app.login.ApiClientFactory;
import app.login.AccountsApi;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.session2.SessionHandler;
import com.zoho.accounts.lannovo.v2.scoreapp.ActionListener;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SecurityScoreCallback implements MapResultListener {
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> viewModelAction;
    public final Activity activity;
    public final ActionListener scoreViewModel;
    public final ZohoUser userInfo;

    public SecurityScoreCallback(kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> updateLoading, Activity activity, ZohoUser userInfo, ActionListener viewModel) {
        this.viewModelAction = updateLoading;
        this.activity = activity;
        this.userInfo = userInfo;
        this.scoreViewModel = viewModel;
    }

    @Override
    public void onResultMap(HashMap params) {

        // The loading flag is raised before the request and cleared only in onError here; the
        // success path is left to SessionHandler kind 7.
        this.viewModelAction.invoke(true);
        var iamOAuth2sdk = IAMOAuth2SDK.a.a(this.activity);
        // A user unknown to the SDK still gets a request, sent to the fixed fallback base URL.
        UserData userData = iamOAuth2sdk.getUserById(this.userInfo.getZuid());
        String baseUrl;
        if (userData != null) {
            baseUrl = AccountsUrls.buildAccountsUrl(this.activity, userData);
        } else baseUrl = "https://accounts.example";

        // The client is tied to this user's zuid, the chosen base URL and the params map received
        // here.
        AccountsApi apiService = ApiClientFactory.create(this.userInfo.getZuid(),baseUrl,params).create(AccountsApi.class);
        apiService.scheduleOrgScore().enqueue(new SessionHandler(this.viewModelAction, this.scoreViewModel, this.activity, 7));
    }

    @Override
    public void onError(String s) {
        this.viewModelAction.invoke(false);
        // A null error text is replaced by a generic string resource, so onFailure always gets a
        // message.
        var errorMessage = s != null ? s : this.activity.getString(2131951797);
        Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
        this.scoreViewModel.onFailure(errorMessage);
    }
}
