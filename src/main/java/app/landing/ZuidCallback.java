/*
 * Reacts to a request's outcome by showing a short toast for a failure, opening account settings
 * for a warning, and doing nothing on success.
 */
package app.landing;

import android.widget.Toast;

import app.callbacks2.ResponseCallback;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ZuidCallback implements ResponseCallback {
    public final LandingPageActivity activity;

    public ZuidCallback(LandingPageActivity landingPageActivity) {
        this.activity = landingPageActivity;
    }

    @Override // app.callbacks2.ResponseCallback
    public final void onSuccess() {
    }

    @Override // app.callbacks2.ResponseCallback
    public final void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        Toast.makeText(this.activity, str, 0).show();
    }

    @Override // app.callbacks2.ResponseCallback
    public final void onWarning(String str) {
        // The warning string is treated as a zuid; a null value throws before the settings screen
        // is opened.
        Intrinsics.checkNotNullParameter(str, "zuid");
        this.activity.openAccountSettings(str);
    }
}
