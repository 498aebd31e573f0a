package idp;

import app.auth.flow.AppShortcuts;
import app.callbacks2.IamAuthListener;
import app.wrapper2.MultiTypeHolder;

import com.zoho.accounts.lannovo.v2.ui.authenticator.GuestUserSync2FAActivity;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.constants.IDPProvider;

/**
 * The guest's sign-in on GuestUserSync2FAActivity, with an identity provider (idpProvider) or with
 * an account (idpProvider null): the outcome is handled as for the guest's sign-up
 * (MultiTypeHolder kind 28), and noted in the feedback log with the provider.
 */
public final class IdpSignInHandler implements IamAuthListener {
    private final IamAuthListener guestSignInListener;
    private final IDPProvider idpProvider;

    public IdpSignInHandler(GuestUserSync2FAActivity activity, IDPProvider idpProvider) {
        this.guestSignInListener = new MultiTypeHolder(activity, 28);
        this.idpProvider = idpProvider;
    }

    @Override
    public void onStarted() {
        AppShortcuts.appendFeedbackLog("GU Secure SignIn => sign-in success" + providerLabel());
        guestSignInListener.onStarted();
    }

    @Override
    public void onError(String exception, IAMErrorCodes iamErrorCode) {
        guestSignInListener.onError(exception, iamErrorCode);
    }

    @Override
    public void onCancelled() {
        AppShortcuts.appendFeedbackLog("GU Secure SignIn => sign-in cancelled" + providerLabel());
        guestSignInListener.onCancelled();
    }

    private String providerLabel() {
        return idpProvider == null ? "" : " with " + idpProvider.name();
    }
}
