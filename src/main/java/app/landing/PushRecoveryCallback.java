/*
 * Handles the reply to a request for one user: on success it may open the MFA recovery setup
 * screen, and on failure it may show the message. The kind value picks one of three behaviours.
 * Kinds 0 and 1 behave the same. Every other value also opens the setup, but never finishes the
 * activity and ignores failures. A per-zuid preference records that the setup was offered.
 */
package app.landing;

import android.widget.Toast;

import app.callbacks2.ResponseCallback;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.prefs.PrefsHelper;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PushRecoveryCallback implements ResponseCallback {
    // Selects which of the merged callbacks this instance acts as.
    public final int kind;
    public final ZohoUser account;
    public final LandingPageActivity activity;

    /**
     * Note the argument order: kind first, then activity, then user.
     */
    public PushRecoveryCallback(int i, LandingPageActivity landingPageActivity, ZohoUser zohoUser) {
        this.kind = i;
        this.account = zohoUser;
        this.activity = landingPageActivity;
    }

    @Override // app.callbacks2.ResponseCallback
    public final void onSuccess() {
        switch (this.kind) {
            case 0:
                ZohoUser zohoUser = this.account;
                boolean isSyncEnabled = zohoUser.isSyncEnabled();
                LandingPageActivity landingPageActivity = this.activity;
                // Finishes the landing activity if sync is already on or the setup was offered
                // before for this zuid. For example, a second success for the same zuid with sync
                // off takes this branch.
                if (isSyncEnabled || PrefsHelper.getPrefs(landingPageActivity).getBoolean("push_recovery_shown" + zohoUser.zuid, false)) {
                    landingPageActivity.finish();
                    return;
                }
                // The flag is written before the screen opens, so later successes for this zuid no
                // longer open the setup.
                PrefsHelper.putValue(PrefsHelper.getPrefs(landingPageActivity), ("push_recovery_shown" + zohoUser.zuid), Boolean.TRUE);
                LandingPageActivity.openMfaRecoverySetup(landingPageActivity, zohoUser.zuid);
                return;
            case 1:
                ZohoUser zohoUser2 = this.account;
                boolean isSyncEnabled2 = zohoUser2.isSyncEnabled();
                LandingPageActivity landingPageActivity2 = this.activity;
                if (isSyncEnabled2 || PrefsHelper.getPrefs(landingPageActivity2).getBoolean("push_recovery_shown" + zohoUser2.zuid, false)) {
                    landingPageActivity2.finish();
                    return;
                }
                PrefsHelper.putValue(PrefsHelper.getPrefs(landingPageActivity2), ("push_recovery_shown" + zohoUser2.zuid), Boolean.TRUE);
                LandingPageActivity.openMfaRecoverySetup(landingPageActivity2, zohoUser2.zuid);
                return;
            default:
                ZohoUser zohoUser3 = this.account;
                // Unlike kinds 0 and 1, this variant just returns and leaves the activity open.
                if (zohoUser3.isSyncEnabled() || PrefsHelper.getPrefs(this.activity).getBoolean("push_recovery_shown" + zohoUser3.zuid, false)) {
                    return;
                }
                LandingPageActivity landingPageActivity3 = this.activity;
                PrefsHelper.putValue(PrefsHelper.getPrefs(landingPageActivity3), ("push_recovery_shown" + zohoUser3.zuid), Boolean.TRUE);
                LandingPageActivity.openMfaRecoverySetup(landingPageActivity3, zohoUser3.zuid);
                return;
        }
    }

    @Override // app.callbacks2.ResponseCallback
    public final void onFailure(String str) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "message");
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.activity, str, 0).show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(str, "message");
                Toast.makeText(this.activity, str, 0).show();
                return;
            default:
                // Failures for this kind are checked for null and then ignored.
                Intrinsics.checkNotNullParameter(str, "message");
                return;
        }
    }
}
