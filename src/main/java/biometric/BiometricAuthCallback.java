/*
 * Forwards the outcome of a biometric prompt to the lock callback given at construction. An error
 * hands on its code and its text. A rejected attempt hands on -1 with the description of
 * IAMErrorCodes.device_lock_authentication_failed. Success makes a call through the callback's own
 * fields with a value from IAMOAuth2SDKImpl, and uses the result object only for its null check.
 */
package biometric;

import androidx.biometric.BiometricPrompt;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl$showAccountLockForLogin$1;
import kotlin.jvm.internal.Intrinsics;


public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {

    public final IAMOAuth2SDKImpl$showAccountLockForLogin$1 listener;

    public BiometricAuthCallback(IAMOAuth2SDKImpl$showAccountLockForLogin$1 lockCallback) {
        this.listener = lockCallback;
    }

    @Override
    public final void onAuthenticationError(int error, CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        super.onAuthenticationError(error, errString);
        this.listener.a(error, errString.toString());

    }

    @Override
    public final void onAuthenticationFailed() {
        // The prompt stays open after a rejected attempt, so this can run several times before an
        // error or a success arrives.
        super.onAuthenticationFailed();
        this.listener.a(-1, IAMErrorCodes.device_lock_authentication_failed.getDescription());

    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        super.onAuthenticationSucceeded(result);
        IAMOAuth2SDKImpl$showAccountLockForLogin$1 lockCallback = this.listener;
        IAMOAuth2SDKImpl.f.getClass();
        lockCallback.a.b0(lockCallback.b, IAMOAuth2SDKImpl.m);
    }


}
