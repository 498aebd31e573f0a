/*
 * Routes the three IAMTokenCallback outcomes to one of three sign-in flows picked by mode; the
 * meaning of first, second and third is fixed per mode. Mode 0 reports to an IamTokenListener and
 * toasts through an Activity. Mode 1 drives an IdpSignInHandler with a SignInManager and a
 * GuestUserSync2FAActivity. Every other mode drives a BaseBiometricActivity, an IamAuthListener
 * and a SignInManager, and clears loginProcess first. Objects that don't match a mode's casts
 * throw ClassCastException when the callback fires.
 */
package app.auth.flow;

import android.app.Activity;

import com.zoho.accounts.lannovo.v2.ui.authenticator.GuestUserSync2FAActivity;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.IAMTokenCallback;

import app.biometric.BaseBiometricActivity;
import app.callbacks2.IamAuthListener;
import app.callbacks2.IamTokenListener;
import app.notification.ViewUtilsKt;
import auth.signin.SignInManager;
import idp.IdpSignInHandler;
import app.prefs.PrefsHelper;

public final class TokenCallbackAdapter extends IAMTokenCallback {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int mode;

    public TokenCallbackAdapter(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // com.zoho.accounts.zohoaccounts.IAMTokenCallback
    public final void onTokenFetchComplete(IAMToken iAMToken) {
        int mode = this.mode;
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        switch (mode) {
            // AccountTokenAction creates this mode: first is the listener and third the activity,
            // while second goes unused.
            case 0: {
                ((IamTokenListener) first).onTokenReceived(iAMToken);
                Activity activity = (Activity) third;
                String string = activity.getString(2131951949);
                ViewUtilsKt.showToastIfNotBlank(activity, string);
                break;
            }
            case 1: {
                AppShortcuts.appendFeedbackLog("IDP Sign-in -> token fetched");
                // completeSignIn takes the manager from second here but from third in the default
                // mode, so the slot order differs between the two modes.
                SignInManager.completeSignIn((SignInManager) second, (GuestUserSync2FAActivity) third, (IdpSignInHandler) first);
                break;
            }
            default: {
                BaseBiometricActivity baseBiometricActivity = (BaseBiometricActivity) first;
                // loginProcess is cleared before completing, so the flag is already off when
                // completeSignIn runs.
                PrefsHelper.put(PrefsHelper.getPrefs(baseBiometricActivity), "loginProcess", Boolean.FALSE);
                AppShortcuts.appendFeedbackLog("Sign-in -> token fetched");
                SignInManager.completeSignIn((SignInManager) third, baseBiometricActivity, (IamAuthListener) second);
                break;
            }
        }
    }

    @Override // com.zoho.accounts.zohoaccounts.IAMTokenCallback
    public final void onTokenFetchFailed(IAMErrorCodes iAMErrorCodes) {

        switch (this.mode) {
            case 0: {
                ((IamTokenListener) this.first).onTokenError(iAMErrorCodes);
                break;
            }
            case 1: {
                // Mode 1 and the default mode call getDescription, so a null error code throws
                // NullPointerException before the handler is told.
                AppShortcuts.appendFeedbackLog("IDP Sign-in -> Token -> Failure :: " + iAMErrorCodes.getDescription());
                ((IdpSignInHandler) this.first).onError(iAMErrorCodes.getDescription(), iAMErrorCodes);
                break;
            }
            default: {
                BaseBiometricActivity baseBiometricActivity = (BaseBiometricActivity) this.first;
                PrefsHelper.put(PrefsHelper.getPrefs(baseBiometricActivity), "loginProcess", Boolean.FALSE);
                AppShortcuts.appendFeedbackLog("Sign-in -> Token -> Failure :: " + iAMErrorCodes.getDescription());
                ((IamAuthListener) this.second).onError(iAMErrorCodes.getDescription(), iAMErrorCodes);
                break;
            }
        }
    }

    @Override // com.zoho.accounts.zohoaccounts.IAMTokenCallback
    public final void onCancel() {

        switch (this.mode) {
            case 0: {
                // Mode 0 ignores cancellation, so its listener gets neither a token nor an error.
                break;
            }
            case 1: {
                ((IdpSignInHandler) this.first).onCancelled();
                break;
            }
            default: {
                BaseBiometricActivity baseBiometricActivity = (BaseBiometricActivity) this.first;
                // Cancellation in the default mode clears the pending SSO flag as well as the
                // login flag.
                PrefsHelper.put(PrefsHelper.getPrefs(baseBiometricActivity), "app_lock_sso_pending", Boolean.FALSE);
                PrefsHelper.put(PrefsHelper.getPrefs(baseBiometricActivity), "loginProcess", Boolean.FALSE);
                ((IamAuthListener) this.second).onCancelled();
                break;
            }
        }
    }
}
