/*
 * When cancel() is called, saves a held token for a UserData it already holds, with no lookup by
 * id. It goes through the IAMOAuth2SDK object got from IAMOAuth2SDK.a.a(activity). The result goes
 * to a TokenResultCallback built from handler, sessionHelper and activity.
 */
package app.auth.flow;

import android.app.Activity;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.UserData;

import app.callbacks2.VoidListener;
import app.settings.TokenResultCallback;
import handlers.TokenResultHandler;

public final class UserTokenAction implements VoidListener {
    public final Activity activity;
    public final UserData userData;
    public final IAMToken token;
    public final TokenResultHandler handler;
    public final AccountSessionHelper sessionHelper;

    public UserTokenAction(Activity activity, UserData userData, IAMToken token, TokenResultHandler handler, AccountSessionHelper sessionHelper) {
        this.activity = activity;
        this.userData = userData;
        this.token = token;
        this.handler = handler;
        this.sessionHelper = sessionHelper;
    }

    @Override // app.callbacks2.VoidListener
    public final void cancel() {
        Activity activity = this.activity;
        IAMOAuth2SDK sdk = IAMOAuth2SDK.a.a(activity);
        TokenResultCallback callback = new TokenResultCallback(this.handler, this.sessionHelper, activity);
        // A new callback is built on each cancel(), so each call issues its own saveToken request.
        sdk.saveToken(this.userData, this.token, callback);
    }
}
