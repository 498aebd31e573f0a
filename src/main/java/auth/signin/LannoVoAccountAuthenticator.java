/*
 * Android account authenticator for the app's accounts. Adding an account returns an intent that
 * opens AppLockActivity, removal is refused, and token requests are answered at once from the
 * Account object alone. Confirm, edit, update and feature queries return null and do nothing else.
 */
package auth.signin;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;

import app.secret.TpaSecretHelper;

import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity;

public final class LannoVoAccountAuthenticator extends AbstractAccountAuthenticator {

    public final Service service;

    public LannoVoAccountAuthenticator(Service service) {
        super(service);
        this.service = service;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        return null;
    }

    @Override
    public Bundle getAccountRemovalAllowed(AccountAuthenticatorResponse response, Account account) {
        Bundle bundle = new Bundle();
        // Answering false tells AccountManager that the account may not be removed through it.
        bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return bundle;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        Bundle bundle = new Bundle();
        // account must be non-null. Its name and type are echoed back, and no token value is put
        // in the bundle.
        bundle.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        // Expiry is now plus 3650 days. 3650*24*60*60 = 315,360,000 still fits in an int, and the
        // 1000L promotes the product to long, giving 315,360,000,000 ms before it is stored as a
        // decimal string.
        bundle.putString("android.accounts.expiry", String.valueOf(System.currentTimeMillis()+3650*24*60*60*1000L));
        return bundle;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return "Full Access";
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        Intent intent = new Intent(service, AppLockActivity.class);
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType);
        intent.putExtra(AccountManager.KEY_AUTH_TOKEN_LABEL, authTokenType);
        intent.putExtra(AccountManager.KEY_ACCOUNT_MANAGER_RESPONSE, response);
        // The from_agent preference is written false as soon as the intent is built, before
        // AccountManager decides whether to launch it.
        intent.putExtra("from_shortcut", 4);
        TpaSecretHelper.getLannoVoApplication().putBoolean("from_agent", false);

        Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }
}
