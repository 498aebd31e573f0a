package handlers;

import app.auth.flow.AppShortcuts;
import app.callbacks2.MapResultListener;
import app.login.LoginHelper;

import android.content.Context;

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler;
import com.zoho.accounts.lannovo.v2.listener.CommonListener;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil;
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil;

import java.util.HashMap;

/**
 * Receives a user's signed-in token headers (TpaManager.getHeaderParam), by kind (12: the launch
 * sync reported TPA enabled, LaunchSyncCallback; zuid is the synced user, loginHelper the helper
 * that ran the sync, context the caller's Context). Kind 12 brings the user's third-party
 * authenticators up to date in the background with those headers; it is also the listener of that
 * fetch, which only logs how it went.
 */
public final class HeaderParamCallback implements MapResultListener, CommonListener {
    public final String zuid;
    public final LoginHelper loginHelper;
    public final Context context;
    public final int kind;

    public HeaderParamCallback(String zuid, LoginHelper loginHelper, Context context, int kind) {
        this.zuid = zuid;
        this.loginHelper = loginHelper;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onResultMap(HashMap headers) {
        switch (this.kind) {
            case 12:
                // The fetched groups are decrypted with the current user's stored key and stored
                // for the current user (NetworkUtilGetTpaGroupClosure1x1), so another user's sync
                // fetches nothing here.
                MyZohoUtil myZohoUtil = new MyZohoUtil();
                if (!this.zuid.equals(myZohoUtil.getCurrentUserZuid())) {
                    AppShortcuts.appendFeedbackLog("LoginHelper => launchSync => TPA sync => not the current user => skipped");
                    return;
                }
                ZohoUser currentUser = myZohoUtil.getCurrentUser();
                String storedKey = currentUser.getPassphraseSecret();
                // Without the passphrase-derived key the secrets cannot be decrypted; the user
                // confirms the passphrase on the authenticator screen first.
                if (storedKey.isEmpty()) {
                    AppShortcuts.appendFeedbackLog("LoginHelper => launchSync => TPA sync => no stored key => skipped");
                    return;
                }
                // Local changes not yet pushed would be overwritten by the server's copy; the
                // authenticator screen's sync pushes them first (NetworkUtil.syncAuthenticator
                // fetches only when nothing is modified, too).
                if (LannoVoDBHandler.INSTANCE.isModifiedTablePopulated(this.zuid)) {
                    AppShortcuts.appendFeedbackLog("LoginHelper => launchSync => TPA sync => local changes pending => skipped");
                    return;
                }
                AppShortcuts.appendFeedbackLog("LoginHelper => launchSync => TPA sync");
                new NetworkUtil().getTpaGroup(storedKey, (HashMap<String, String>) headers, this.context, this);
                return;
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    // A header failure only skips the background refresh; the launch sync itself went through.
    @Override
    public final void onError(String message) {
        AppShortcuts.appendFeedbackLog("LoginHelper => launchSync => TPA sync => headerFailure => " + message);
    }

    @Override
    public final void onSuccess() {
        AppShortcuts.appendFeedbackLog("LoginHelper => launchSync => TPA sync => success");
    }

    @Override
    public final void onFailure(String message) {
        AppShortcuts.appendFeedbackLog("LoginHelper => launchSync => TPA sync => failure => " + message);
    }

    @Override
    public final void onDismissed() {
    }
}
