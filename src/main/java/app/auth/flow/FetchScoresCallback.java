/*
 * Turns a header-map result into a scorecard request. Once the headers arrive it builds an
 * AccountsApi client for the user and enqueues fetchScorecard, and errors go straight to the
 * ScoreListener.
 */
package app.auth.flow;

import app.callbacks2.MapResultListener;
import app.login.AccountsApi;
import app.login.ApiClientFactory;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import lambdas.LambdaFunction;

import android.app.Activity;

import com.zoho.accounts.lannovo.v2.scoreapp.ScoreListener;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;

import java.util.HashMap;

public final class FetchScoresCallback implements MapResultListener {
    public final Activity activity;
    public final ZohoUser account;
    public final ScoreListener viewModel;

    public FetchScoresCallback(Activity activity, ZohoUser userAccount, ScoreListener scoreListener) {
        this.activity = activity;
        this.account = userAccount;
        this.viewModel = scoreListener;
    }

    @Override
    public final void onError(String error) {
        Activity activity = this.activity;
        // A null error is replaced by a string resource, so onFailure always receives a non-null
        // message.
        if (error == null) {
            error = activity.getString(2131951797);
        }
        this.viewModel.onFailure(error);
    }

    @Override
    public final void onResultMap(HashMap header) {
        IAMOAuth2SDK.Companion companion = IAMOAuth2SDK.a;
        Activity activity = this.activity;
        IAMOAuth2SDK sdk = companion.a(activity);
        ZohoUser userAccount = this.account;
        UserData userData = sdk.getUserById(userAccount.getZuid());
        // The base URL is built from the SDK's stored data for the user's zuid; when the SDK has
        // no such user, a fixed fallback base is used.
        String accountsUrl = userData != null ? AccountsUrls.buildAccountsUrl(activity, userData) : "https://arm.example";
        ((AccountsApi) ApiClientFactory.create(userAccount.getZuid(), accountsUrl, header).create(AccountsApi.class)).fetchScorecard().enqueue(new LambdaFunction(14, this.viewModel, activity));
    }
}
