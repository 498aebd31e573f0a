/*
 * Requests an "update_scopes_token" grant once a header map is supplied. It builds a form from the
 * URL-encoded OAuth client id and from the refresh token and client secret that the OAuth SDK
 * holds for the zuid saved as current in shared preferences. It posts the form through
 * registerMobilePush with those headers. The response goes to SsoCheckCallback, which records SSO
 * state for the account given at construction, not for the preferences zuid.
 */
package app.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import app.callbacks2.MapResultListener;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONException;

public final class ScopeUpdateRequest implements MapResultListener {
    public final LandingPageActivity activity;
    public final LoginHelper sessionHelper;
    public final ZohoUser account;

    public ScopeUpdateRequest(LandingPageActivity activity, ZohoUser account, LoginHelper sessionHelper) {
        this.activity = activity;
        this.sessionHelper = sessionHelper;
        this.account = account;
    }

    @Override
    public final void onError(String error) {
        // Errors are only reported; neither the activity nor the session helper hears about them.
        Throwable e = new Throwable(error);
        try {
            // the reporter may throw JSONException without declaring it
            if (false) {
                throw (JSONException) null;
            }
            ZennonixNonFatals.a(e, null);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onResultMap(HashMap datamap) {
        LandingPageActivity activity = this.activity;

        HashMap<String, String> params = new HashMap<>();

        String oAuthClientId = activity.getString(R.string.oauth_client_id);

        // If encoding throws, the empty default is sent as client_id.
        String encodedClientId = "";
        try {
            encodedClientId = URLEncoder.encode(oAuthClientId, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("client_id", encodedClientId);
        params.put("grant_type", "update_scopes_token");

        IAMOAuth2SDK.Companion companion = IAMOAuth2SDK.a;
        IAMOAuth2SDK sdk = companion.a(activity);
        Context context = LannoVoApplication.appContext;
        // The zuid comes from preferences rather than from the account field; a missing key yields
        // "", which is passed to the SDK as is.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.zoho.myzoho.prefs", 0);
        String currentUserZuid = sharedPreferences.getString("current_user_zuid", "");
        if (currentUserZuid == null) {
            currentUserZuid = "";
        }
        String refreshToken = sdk.getRefreshToken(currentUserZuid);
        params.put("refresh_token", refreshToken);

        // The zuid is read again for the secret, so refresh token and secret both follow whatever
        // the preference holds at call time.
        IAMOAuth2SDK sdk2 = companion.a(activity);
        SharedPreferences sharedPreferences2 = context.getSharedPreferences("com.zoho.myzoho.prefs", 0);
        String currentUserZuid2 = sharedPreferences2.getString("current_user_zuid", "");
        if (currentUserZuid2 == null) {
            currentUserZuid2 = "";
        }
        String clientSecret = sdk2.getClientSecret(currentUserZuid2);
        params.put("client_secret", clientSecret);

        // The received header map configures the client, and the landing activity, account and
        // helper pass through to the response handler.
        ApiClientFactory.forHeaders(datamap).create(AccountsApi.class).registerMobilePush(params).enqueue(new SsoCheckCallback(activity, this.account, this.sessionHelper));
    }
}
