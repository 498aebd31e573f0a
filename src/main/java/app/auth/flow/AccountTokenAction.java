/*
 * Saves a held token for one account when cancel() is called. The user is looked up by userId in
 * the IAMOAuth2SDK object got from IAMOAuth2SDK.a.a(activity). The token is then stored for that
 * user through a mode 0 TokenCallbackAdapter.
 */
package app.auth.flow;

import android.app.Activity;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.UserData;

import app.callbacks2.IamTokenListener;
import app.callbacks2.VoidListener;
import kotlin.jvm.internal.Intrinsics;

public final class AccountTokenAction implements VoidListener {
    public final Activity activity;
    public final String userId;
    public final IAMToken token;
    public final IamTokenListener listener;
    public final AccountSessionHelper sessionHelper;

    public AccountTokenAction(Activity activity, String userId, IAMToken token, IamTokenListener iamTokenListener, AccountSessionHelper accountSessionHelper) {
        this.activity = activity;
        this.userId = userId;
        this.token = token;
        this.listener = iamTokenListener;
        this.sessionHelper = accountSessionHelper;
    }

    @Override // app.callbacks2.VoidListener
    public final void cancel() {
        Activity activity = this.activity;
        IAMOAuth2SDK sdk = IAMOAuth2SDK.a.a(activity);
        UserData userData = sdk.getUserById(this.userId);
        // Throws NullPointerException when no stored user matches userId, so the token is never
        // saved for an unknown id.
        Intrinsics.checkNotNull(userData);
        // Mode 0 hands the result to listener and, on success, shows a toast through activity;
        // sessionHelper fills the second slot, which mode 0 never reads.
        TokenCallbackAdapter callback = new TokenCallbackAdapter(this.listener, this.sessionHelper, activity, 0);
        sdk.saveToken(userData, this.token, callback);
    }
}
