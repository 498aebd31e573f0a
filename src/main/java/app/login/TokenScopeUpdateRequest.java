/*
 * Same form as ScopeUpdateRequest: the URL-encoded client id, the grant "update_scopes_token", and
 * the refresh token and client secret for the zuid saved as current in preferences. It also adds
 * the token given at construction and posts the form through enableSso with the supplied headers.
 * The reply goes to SsoPushResponseCallback, which finishes enabling SSO. Errors before the
 * request are only reported.
 */
package app.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import app.callbacks2.MapResultListener;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONException;

public final class TokenScopeUpdateRequest implements MapResultListener {
    public final Context context;
    public final String token;
    public final LoginHelper sessionHelper;

    public TokenScopeUpdateRequest(Context context, String token, LoginHelper sessionHelper) {
        this.context = context;
        this.token = token;
        this.sessionHelper = sessionHelper;
    }

    @Override
    public final void onError(String error) {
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
        Context context = this.context;

        HashMap<String, String> params = new HashMap<>();

        // The client id comes from this object's context resources, while the preferences below
        // are read through the application context.
        String oAuthClientId = context.getString(R.string.oauth_client_id);

        String encodedClientId = "";
        try {
            // On an encoding failure the empty default is sent as client_id.
            encodedClientId = URLEncoder.encode(oAuthClientId, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("client_id", encodedClientId);
        params.put("grant_type", "update_scopes_token");

        IAMOAuth2SDK.Companion companion = IAMOAuth2SDK.a;
        IAMOAuth2SDK sdk = companion.a(context);
        Context appContext = LannoVoApplication.appContext;
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0);
        // A missing preference gives "", which is passed to the SDK as the zuid.
        String currentUserZuid = sharedPreferences.getString("current_user_zuid", "");
        if (currentUserZuid == null) {
            currentUserZuid = "";
        }
        String refreshToken = sdk.getRefreshToken(currentUserZuid);
        params.put("refresh_token", refreshToken);

        IAMOAuth2SDK sdk2 = companion.a(context);
        // Read again for the secret, so both SDK values follow the preference as it stands when
        // this runs.
        SharedPreferences sharedPreferences2 = appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0);
        String currentUserZuid2 = sharedPreferences2.getString("current_user_zuid", "");
        if (currentUserZuid2 == null) {
            currentUserZuid2 = "";
        }
        String clientSecret = sdk2.getClientSecret(currentUserZuid2);
        params.put("client_secret", clientSecret);

        // Only the token field differs from the scope-update form, and it is sent exactly as
        // given.
        params.put("token", this.token);
        // The context and helper pass through so the callback can reach preferences and register
        // the account.
        ApiClientFactory.forHeaders(datamap).create(AccountsApi.class).enableSso(params).enqueue(new SsoPushResponseCallback(this.context, this.sessionHelper));
    }
}
