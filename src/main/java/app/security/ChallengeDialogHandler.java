package app.security;

import com.zoho.sdk.vault.db.VaultDatabase_Impl;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;

import app.auth.flow.AccountSessionHelper;
import app.callbacks.TokenCallback;
import app.callbacks2.ActivityResultListener;
import app.callbacks2.MapResultListener;
import app.login.LoginHelper;
import app.oauth.OAuthAction;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

/**
 * One of the vault database's DAOs (VaultDatabase.challengeDialogHandler), built over the database by VaultDatabase_Impl.
 * Built by LoginHelper.fetchUserData instead, it fetches the account's data again: with the user's
 * signed headers the helper runs the sign-in sync for the user, whose answer comes back here; the
 * refreshed data (or a logout) is broadcast as the sync's intent ("launch_sync"), and the callback
 * hears success or the failure's message.
 */
public final class ChallengeDialogHandler implements MapResultListener, ActivityResultListener {
    public final Object database;
    public LoginHelper loginHelper;
    public ZohoUser user;
    public Activity activity;
    public TokenCallback callback;

    public ChallengeDialogHandler(VaultDatabase_Impl vaultDatabase_Impl) {
        this.database = vaultDatabase_Impl;
    }

    public ChallengeDialogHandler(LoginHelper loginHelper, ZohoUser user, Activity activity, TokenCallback callback) {
        this.database = null;
        this.loginHelper = loginHelper;
        this.user = user;
        this.activity = activity;
        this.callback = callback;
    }

    @Override // MapResultListener
    public void onResultMap(HashMap headers) {
        // The same millisecond nonce goes into the auth headers and the sync request.
        String nonce = String.valueOf(System.currentTimeMillis());
        AccountSessionHelper.putAuthHeaders(nonce, headers, this.user);
        this.loginHelper.zohoUser = this.user;
        this.loginHelper.signInSync(this.activity, this, false, nonce, headers, this.user, null, null);
    }

    @Override // MapResultListener
    public void onError(String message) {
        this.callback.onFailure(message == null ? "" : message);
    }

    @Override // ActivityResultListener: the sync failed (a logout intent, when there is one, is broadcast)
    public void onActivityResult2(OAuthAction action, String message, Intent intent) {
        if (intent != null) {
            LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
        }
        this.callback.onFailure(message == null ? "" : message);
    }

    @Override // ActivityResultListener: the sync's data is in
    public void onNewIntent2(OAuthAction action, Intent intent) {
        if (intent != null) {
            LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
        }
        this.callback.onSuccess();
    }
}
