/*
 * Reacts to a request's outcome in one of two ways, picked by kind. Kind 0 starts a sync on
 * success and stays silent on failure. Any other kind finishes the activity on success and shows
 * the failure message as a short toast.
 */
package app.landing;

import android.widget.Toast;

import app.callbacks2.ResponseCallback;
import app.login.LoginHelper;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResultHandler implements ResponseCallback {
    // Selects which of the merged callbacks this instance acts as.
    public final int kind;
    public final LandingPageActivity activity;

    /**
     * The activity comes first here and the kind second, the reverse of PushRecoveryCallback.
     */
    public ResultHandler(LandingPageActivity landingPageActivity, int i) {
        this.kind = i;
        this.activity = landingPageActivity;
    }

    @Override // app.callbacks2.ResponseCallback
    public final void onSuccess() {
        switch (this.kind) {
            case 0:
                LoginHelper loginHelper = new LoginHelper();
                LandingPageActivity landingPageActivity = this.activity;
                // A new LoginHelper is created for each success, and the activity is passed as the
                // sync's context.
                loginHelper.startSync(landingPageActivity);
                return;
            default:
                this.activity.finish();
                return;
        }
    }

    @Override // app.callbacks2.ResponseCallback
    public final void onFailure(String str) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "message");
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "message");
                Toast.makeText(this.activity, str, 0).show();
                return;
        }
    }
}
