/*
 * Handles the outcome of a smart sign-in. Success bumps a stored counter and then either finishes
 * the activity or shows the compose banner. Failure shows a dialog for two specific codes, or
 * otherwise a toast. Sync services are restarted after every failure.
 */
package app.landing;

import app.callbacks2.ResponseCallback;
import app.core.DialogController;
import app.notification.ViewUtilsKt;
import app.prefs.PrefsHelper;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SmartSignInCallback implements ResponseCallback {
    public final LandingPageActivity activity;
    /**
     * Chosen once at construction: true closes the landing activity on success, false keeps it
     * open and shows the banner.
     */
    public final boolean finishOnSuccess;

    public SmartSignInCallback(LandingPageActivity landingPageActivity, boolean z) {
        this.activity = landingPageActivity;
        this.finishOnSuccess = z;
    }

    @Override // app.callbacks2.ResponseCallback
    public final void onSuccess() {
        LandingPageActivity landingPageActivity = this.activity;
        // Read-then-write increment defaulting to 0, so the first success stores 1.
        PrefsHelper.putValue(PrefsHelper.getPrefs(landingPageActivity), "smart_sign_in_count", PrefsHelper.getPrefs(landingPageActivity).getInt("smart_sign_in_count", 0) + 1);
        if (this.finishOnSuccess) {
            landingPageActivity.finish();
        } else {
            landingPageActivity.showComposeBanner(true);
        }
    }

    @Override // app.callbacks2.ResponseCallback
    public final void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        // Compared exactly; any other spelling or case falls through to the toast branch.
        boolean equals = str.equals("R303");
        LandingPageActivity landingPageActivity = this.activity;
        if (equals) {
            DialogController dialogController = new DialogController((char) 0, 26);
            String string = landingPageActivity.getString(R.string.no_mat);
            String string2 = landingPageActivity.getString(R.string.no_mat_desc);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            // Uses the custom dialog with the no_mat_desc body. The SI508 branch below shares the
            // title but shows no_mat_msg through the plain message dialog.
            dialogController.showCustomDialog(landingPageActivity, string, false, string2, landingPageActivity.getString(R.string.ok), true, null, null, null);
        } else if (str.equals("SI508")) {
            DialogController dialogController2 = new DialogController((char) 0, 26);
            String string3 = landingPageActivity.getString(R.string.no_mat);
            String string4 = landingPageActivity.getString(R.string.no_mat_msg);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            dialogController2.showMessageDialog(landingPageActivity, string3, string4, landingPageActivity.getString(R.string.ok), true, null);
        } else {
            Intrinsics.checkNotNullParameter(landingPageActivity, "context");
            // Blank messages show nothing, but startSyncServices still runs below.
            ViewUtilsKt.showToastIfNotBlank(landingPageActivity, str);
        }
        // Reached after every branch, so sync services restart whatever the failure was.
        landingPageActivity.startSyncServices();
    }
}
