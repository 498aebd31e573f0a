/*
 * Token callback handed to IAMOAuth2SDK by SignInManager. Every outcome sets loginProcess back to
 * false before telling the listener. Success then runs SignInManager.completeSignIn, failure logs
 * the error description and calls onError, and cancel calls onCancelled.
 */
package auth.signin;


import app.auth.flow.AppShortcuts;

import androidx.fragment.app.FragmentActivity;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.IAMTokenCallback;

import app.callbacks2.IamAuthListener;

import app.prefs.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SignInTokenCallback extends IAMTokenCallback {
    // 0 when created by startLoginProcess, 1 when created by signIn
    public final int mode;
    public final FragmentActivity activity;
    public final IamAuthListener callback;

    public final SignInManager signInManager;

    public SignInTokenCallback(FragmentActivity activity, IamAuthListener callback, SignInManager signInManager, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.callback = callback;
        this.signInManager = signInManager;
    }

    @Override
    public void onTokenFetchComplete(IAMToken iamToken) {
        // A null token throws here, before the flag is cleared, leaving loginProcess true.
        Intrinsics.checkNotNullParameter(iamToken, "iamToken");

        FragmentActivity activity = this.activity;

        PrefsHelper.putValue(PrefsHelper.getPrefs(activity), "loginProcess", Boolean.FALSE);
        // Mode 0 only skips this log line; otherwise both modes behave the same.
        if (this.mode != 0) {
            AppShortcuts.appendFeedbackLog("Sign-in -> token fetched");
        }
        IamAuthListener iamAuthListener = this.callback;

        SignInManager.completeSignIn(this.signInManager, activity, iamAuthListener);
    }

    @Override
    public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
        // As on success, a null error code throws before the flag is reset.
        Intrinsics.checkNotNullParameter(iamErrorCodes, "iamErrorCodes");

        FragmentActivity activity = this.activity;

        PrefsHelper.putValue(PrefsHelper.getPrefs(activity), "loginProcess", Boolean.FALSE);
        String description = iamErrorCodes.getDescription();
        // The SDK's description goes to both the feedback log and the listener, and the error code
        // itself is passed through unchanged.
        AppShortcuts.appendFeedbackLog("Sign-in -> Token -> Failure :: " + description);
        this.callback.onError(iamErrorCodes.getDescription(), iamErrorCodes);
    }

    /**
     * On cancel, the SSO-pending flag and the login flag are cleared.
     */
    @Override
    public void onCancel() {
        // app_lock_sso_pending is cleared only on cancel; success and failure leave it as it was.
        PrefsHelper.putValue(PrefsHelper.getPrefs(this.activity), "app_lock_sso_pending", Boolean.FALSE);
        PrefsHelper.putValue(PrefsHelper.getPrefs(this.activity), "loginProcess", Boolean.FALSE);
        this.callback.onCancelled();
    }
}
