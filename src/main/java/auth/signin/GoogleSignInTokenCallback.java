/*
 * Receives the outcome of the native Google sign-in flow started by SignInManager.signInWithGoogle
 * and forwards it. Success runs SignInManager.completeSignIn with the stored manager, activity and
 * listener. Failure reports "google_sign_in_failed" with the SDK error code, and cancellation
 * calls onCancelled. Each outcome first appends a line to the feedback log.
 */
package auth.signin;

import app.auth.flow.AppShortcuts;

import android.app.Activity;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.listener.GoogleNativeSignInCallback;

import app.callbacks2.IamAuthListener;

import java.util.Objects;

public final class GoogleSignInTokenCallback extends GoogleNativeSignInCallback {
    public final IamAuthListener callback;
    public final SignInManager signInManager;
    public final Activity activity;

    public GoogleSignInTokenCallback(SignInManager signInManager, Activity activity, IamAuthListener callback) {
        this.callback = callback;
        this.signInManager = signInManager;
        this.activity = activity;
    }

    @Override
    public void onTokenFetchComplete(IAMToken iamToken) {
        Objects.toString(iamToken);
        AppShortcuts.appendFeedbackLog("Google Sign-in -> Token fetch completed");
        IamAuthListener iamAuthListener = this.callback;

        // The token itself is not used; completeSignIn reads the signed-in user back from the SDK
        // instead.
        SignInManager.completeSignIn(this.signInManager, this.activity, iamAuthListener);
    }

    @Override
    public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
        Objects.toString(iamErrorCodes);
        AppShortcuts.appendFeedbackLog("Google Sign-in -> Token fetch Failed " + iamErrorCodes);
        this.callback.onError("google_sign_in_failed", iamErrorCodes);
    }

    @Override
    public void onCancel() {
        AppShortcuts.appendFeedbackLog("Google Sign-in -> Token fetched");
        this.callback.onCancelled();
    }
}
