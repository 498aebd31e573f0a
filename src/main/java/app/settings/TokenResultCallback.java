package app.settings;

import android.app.Activity;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.IAMTokenCallback;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.TokenCallbackAdapter;
import handlers.TokenResultHandler;

/**
 * The token callback of UserTokenAction: the shared token callback's listener role (mode 0), so
 * the handler hears of the token or the error and the saved-token toast shows on success.
 */
public final class TokenResultCallback extends IAMTokenCallback {
    private final TokenCallbackAdapter adapter;

    public TokenResultCallback(TokenResultHandler handler, AccountSessionHelper sessionHelper, Activity activity) {
        this.adapter = new TokenCallbackAdapter(handler, sessionHelper, activity, 0);
    }

    @Override
    public void onTokenFetchComplete(IAMToken iamToken) {
        adapter.onTokenFetchComplete(iamToken);
    }

    @Override
    public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
        adapter.onTokenFetchFailed(iamErrorCodes);
    }

    @Override
    public void onCancel() {
        adapter.onCancel();
    }
}
