package reauth;

import com.zoho.accounts.zohoaccounts.EnhanceTokenCallback;
import com.zoho.accounts.zohoaccounts.IAMConfig;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.UserData;

import app.callbacks2.VoidListener;
import app.migration.PassphraseConfirmCallback;

/**
 * The button of the dialog shown when a seamless scope enhance failed (EnhanceScopeCallback): the
 * enhance runs again for the same user, this time not seamless, so the user grants the scopes the
 * app signs in with. Its outcome reaches the same passphrase confirmation callback; a failure
 * carries the new error's description, or the first one's when the retry gives none.
 */
public final class EnhanceRetryAction implements VoidListener {
    public final IAMOAuth2SDK sdk;
    public final UserData userData;
    public final PassphraseConfirmCallback callback;
    public final IAMErrorCodes errorCode;

    public EnhanceRetryAction(IAMOAuth2SDK sdk, UserData userData, PassphraseConfirmCallback callback, IAMErrorCodes errorCode) {
        this.sdk = sdk;
        this.userData = userData;
        this.callback = callback;
        this.errorCode = errorCode;
    }

    @Override
    public void cancel() {
        String scope = IAMConfig.getInstance().scope;
        this.sdk.enhanceToken(scope != null ? scope : "", this.userData, false, new EnhanceTokenCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(IAMToken token) {
                if (callback == null) {
                    return;
                }
                IAMErrorCodes code = token != null && token.getStatus() != null ? token.getStatus() : errorCode;
                String description = code != null ? code.getDescription() : null;
                callback.onFailure(description != null ? description : "");
            }
        });
    }
}
