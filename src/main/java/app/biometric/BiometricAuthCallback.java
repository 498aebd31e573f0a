/*
 * Handles the outcome of a biometric prompt shown by a BaseBiometricActivity. An error goes to the
 * activity's handleBiometricError with the app-lock flag and prompt texts. A success marks the
 * user as authenticated, stores unlock times in preferences, and then notifies the activity's
 * biometric callback.
 */
package app.biometric;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.biometric.BiometricPrompt;

import com.zoho.accounts.lannovo.LannoVoApplication;

import app.secret.TpaSecretHelper;

import app.prefs.PrefsHelper;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {

    public final BaseBiometricActivity activity;
    /**
     * A success records the lock-specific unlock time only when this is set.
     */
    public final boolean isBiometricLock;
    public final boolean isAppLock;
    public final String titleText;
    public final String subtitleText;

    public BiometricAuthCallback(BaseBiometricActivity activity, boolean isBiometricLock, boolean isAppLock, String titleText, String subtitleText) {
        this.activity = activity;
        this.isBiometricLock = isBiometricLock;
        this.isAppLock = isAppLock;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        super.onAuthenticationError(errorCode, errString);
        activity.handleBiometricError(isAppLock, errorCode, titleText, subtitleText);
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        super.onAuthenticationSucceeded(result);

        Context context = LannoVoApplication.appContext;
        TpaSecretHelper.getLannoVoApplication();
        LannoVoApplication.onUserAuthenticated();

        // Type 1 is the library's device-credential result, so unlock_time is written only for
        // other authentication types such as biometric.
        if (result.getAuthenticationType() != 1) {
            PrefsHelper.putLong(PrefsHelper.getPrefs(this.activity), "unlock_time", System.currentTimeMillis());
        }

        // With a biometric lock, the timestamp goes to one of two keys chosen by how the user
        // authenticated: a device credential writes the device-lock key and anything else writes
        // the biometric key.
        if (this.isBiometricLock) {
            if (result.getAuthenticationType() != 1) {
                PrefsHelper.putLong(PrefsHelper.getPrefs(this.activity), "last_biometric_lock_unlock_time", System.currentTimeMillis());
            } else {
                PrefsHelper.putLong(PrefsHelper.getPrefs(this.activity), "last-device_lock_unlock_time", System.currentTimeMillis());
            }
        }

        // This is called last, after all timestamps are stored, so the activity can read them when
        // it reacts.
        this.activity.getBiometricCallback().onAuthenticated();
    }
}
