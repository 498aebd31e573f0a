/*
 * Handles the response to the scope update sent by ScopeUpdateRequest. If the server reports
 * "sso_enabled", it registers the account with the account manager, passes the zuid to the OAuth
 * SDK, and saves a user config flagged as SSO enabled. If the server reports "push_sent", it
 * stores the zuid under "sso_push_zuid" so that SsoPushResponseCallback can find the account once
 * the push is approved. Network failures are only reported.
 */
package app.login;

import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import com.zoho.accounts.lannovo.v2.model.db.UserConfig;

import account.StatusResponse;

import app.prefs.PrefsHelper;


import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.text.StringsKt;

public final class SsoCheckCallback implements Callback {
    public final LandingPageActivity activity;
    public final ZohoUser account;
    public final LoginHelper sessionHelper;

    public SsoCheckCallback(LandingPageActivity activity, ZohoUser account, LoginHelper sessionHelper) {
        this.sessionHelper = sessionHelper;
        this.activity = activity;
        this.account = account;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        try {
            // the reporter may throw JSONException without declaring it
            if (false) {
                throw (JSONException) null;
            }
            ZennonixNonFatals.a(t, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String status;
        String res;
        // A non-2xx response ends here unless a body with status exactly "success"
        // (case-sensitive) is present.
        if (!response.isSuccessful()) {
            if (response.body() == null || (status = ((StatusResponse) response.body()).getStatus()) == null) {
                return;
            } else {
                if (!StringsKt.equals(status, "success", false)) {
                    return;
                }
            }
        }
        if (response.body() == null) {
            res = null;
        } else {
            StatusResponse statusResponse = (StatusResponse) response.body();
            res = statusResponse != null ? statusResponse.getResponse() : null;
        }
        // A config record is created when the account has none, so the SSO flag is always saved
        // for this zuid.
        if ("sso_enabled".equals(res)) {
            LoginHelper.addAccountsToManager(this.sessionHelper, this.activity, this.account);
            IAMOAuth2SDK.a.a(this.activity).d(this.account.getZuid());
            UserConfig record = this.account.getUserRecord();
            if (record == null) {
                record = new UserConfig(this.account.getZuid());
            }
            record.setSsoEnabled(Boolean.TRUE);
            LannoVoDbHelper.saveTpaSetting(record);
            return;
        }
        // Saving the zuid lets the later push confirmation find this account even if the current
        // user changes in between.
        if (response.body() != null) {
            StatusResponse body = (StatusResponse) response.body();
            if ("push_sent".equals(body != null ? body.getResponse() : null)) {
                PrefsHelper.putString(PrefsHelper.getPrefs(this.activity), "sso_push_zuid", this.account.getZuid());
            }
        }
    }
}
