/*
 * Handles the result of a biometric prompt on AboutActivity by showing short toasts: an error
 * shows the prompt's own error text, while a failed attempt and a success each show a resource
 * string. Only a success goes on to call showQrCode, using the accounts list given at
 * construction.
 */
package app.settings;

import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

import com.zoho.accounts.lannovo.v2.ui.settings.AboutActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final AboutActivity activity;
    public final ArrayList accounts;

    public BiometricAuthCallback(AboutActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.accounts = arrayList;
    }

    @Override
    public final void onAuthenticationError(int i, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "errString");
        super.onAuthenticationError(i, charSequence);
        // The error text comes straight from the prompt, so no resource lookup is needed here.
        Toast.makeText(this.activity, charSequence, 0).show();
    }

    @Override
    public final void onAuthenticationFailed() {
        AboutActivity aboutActivity = this.activity;
        Toast.makeText(aboutActivity, aboutActivity.getString(2131951695), 0).show();
        super.onAuthenticationFailed();
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authenticationResult) {
        Intrinsics.checkNotNullParameter(authenticationResult, "result");
        super.onAuthenticationSucceeded(authenticationResult);
        AboutActivity aboutActivity = this.activity;
        Toast.makeText(aboutActivity, aboutActivity.getString(2131951694), 0).show();
        // showQrCode runs after the success toast and receives the same list reference that was
        // stored at construction.
        aboutActivity.showQrCode(this.accounts);
    }
}
