/*
 * Completes SSO enablement after the enableSso call made by TokenScopeUpdateRequest. On a body
 * whose status is exactly "success", it resolves the account from the "sso_push_zuid" preference,
 * falling back to the current zuid. It then passes the zuid to the OAuth SDK, saves a user config
 * flagged as SSO enabled, and registers the account with the manager. The preference is cleared
 * only after all of that succeeds. Any exception on that path and any network failure are sent to
 * the crash reporter.
 */
package app.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import app.auth.flow.AccountSessionHelper;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import com.zoho.accounts.lannovo.v2.model.db.UserConfig;

import account.StatusResponse;

import app.prefs.PrefsHelper;


import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.text.StringsKt;

public final class SsoPushResponseCallback implements Callback {
    public final Context context;
    public final LoginHelper sessionHelper;

    public SsoPushResponseCallback(Context context, LoginHelper sessionHelper) {
        this.context = context;
        this.sessionHelper = sessionHelper;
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
        // A missing body or status ends processing silently, with no report.
        StatusResponse body = (StatusResponse) response.body();
        if (body == null) {
            return;
        }
        String status = body.getStatus();
        if (status == null) {
            return;
        }
        if (StringsKt.equals(status, "success", false)) {
            try {
                SharedPreferences sharedPreferences = PrefsHelper.getPrefs(this.context);
                // The current zuid is the default when no push zuid was stored, and it is also
                // used if the stored value reads as null.
                String zuid = sharedPreferences.getString("sso_push_zuid", AccountSessionHelper.getCurrentZuid());
                ZohoUser account = AccountSessionHelper.findUserByZuid(zuid == null ? AccountSessionHelper.getCurrentZuid() : zuid);
                // With no matching account nothing is saved, and "sso_push_zuid" keeps its value.
                if (account != null) {
                    IAMOAuth2SDK.a.a(this.context).d(account.getZuid());
                    UserConfig record = account.getUserRecord();
                    if (record == null) {
                        record = new UserConfig(account.getZuid());
                    }
                    record.setSsoEnabled(Boolean.TRUE);
                    LannoVoDbHelper.saveTpaSetting(record);
                    LoginHelper.addAccountsToManager(this.sessionHelper, this.context, account);
                    // Cleared last, so an exception in an earlier step leaves the pending zuid
                    // stored.
                    PrefsHelper.putString(PrefsHelper.getPrefs(this.context), "sso_push_zuid", null);
                }
            } catch (Exception e) {
                // Wrapping keeps the original exception as the cause in the report.
                Throwable e2 = new Throwable(e);
                try {
                    // the reporter may throw JSONException without declaring it
                    if (false) {
                        throw (JSONException) null;
                    }
                    ZennonixNonFatals.a(e2, null);
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }
}
