/*
 * Dismiss handler for the what's-new dialogs. Kind 0 records both what's-new preference flags, and
 * any other kind records only the second. After that, both paths check the active user: if sign-in
 * is not restricted and smart sign-in is enabled, the activity's auth fragment is asked to show
 * its what's-new dialog. Otherwise the dismissal ends after the flags are written.
 */
package app.landing;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import app.auth2.ZohoAuthFragment;

import app.prefs.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class WhatsNewDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final LandingPageActivity activity;
    /**
     * This user's sign-in settings decide whether a follow-up dialog appears, so the user must be
     * non-null when the dialog is dismissed.
     */
    public final ZohoUser activeUser;

    public WhatsNewDismissListener(int kind, LandingPageActivity activity, ZohoUser activeUser) {
        this.kind = kind;
        this.activity = activity;
        this.activeUser = activeUser;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                boolean initDone = LandingPageActivity.sessionInitDone;
                LandingPageActivity landingPageActivity = this.activity;
                SharedPreferences preferences = PrefsHelper.getPreferences(landingPageActivity);
                Boolean bool = Boolean.TRUE;
                // Dismissing the first dialog also marks the second as shown, so both flags read
                // true afterwards.
                PrefsHelper.setBoolean(preferences, "is_v3_whats_new_shown", bool);
                PrefsHelper.setBoolean(PrefsHelper.getPreferences(landingPageActivity), "is_v3_whats_new2_shown", bool);
                ZohoUser userAccount = this.activeUser;
                // A restricted sign-in or disabled smart sign-in ends the dismissal here with no
                // follow-up dialog.
                if (!userAccount.isRestrictSignIn() && userAccount.isSmartSignInEnabled()) {
                    ZohoAuthFragment authFragment = landingPageActivity.zohoAuthFragment;
                    // The auth fragment is a late-initialised property, so a dismissal before the
                    // activity assigns it throws.
                    if (authFragment != null) {
                        authFragment.showWhatsNewDialog();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("zohoAuthFragment");
                        throw null;
                    }
                }
                break;
            }
            default: {
                boolean initDone = LandingPageActivity.sessionInitDone;
                LandingPageActivity landingPageActivity2 = this.activity;
                // Only the second flag is written here, and is_v3_whats_new_shown keeps whatever
                // value it had.
                PrefsHelper.setBoolean(PrefsHelper.getPreferences(landingPageActivity2), "is_v3_whats_new2_shown", Boolean.TRUE);
                ZohoUser userAccount2 = this.activeUser;
                if (!userAccount2.isRestrictSignIn() && userAccount2.isSmartSignInEnabled()) {
                    ZohoAuthFragment authFragment2 = landingPageActivity2.zohoAuthFragment;
                    if (authFragment2 != null) {
                        authFragment2.showWhatsNewDialog();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("zohoAuthFragment");
                        throw null;
                    }
                }
                break;
            }
        }
    }
}
