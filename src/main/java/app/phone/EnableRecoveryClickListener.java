/*
 * Click handler for the recovery setup screen, where the type code chooses between closing the
 * screen, opening phone verification and opening the passphrase dialog. Each dialog is shown on
 * the activity's support fragment manager and then gets a callback object built around the
 * activity.
 */
package app.phone;


import stubs.PlatformStubs;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.ui.backupcode.EnableRecoveryActivity;

import app.account.CallbackHandler;
import app.account.TaggedAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class EnableRecoveryClickListener implements View.OnClickListener {
    public final int type;
    public final EnableRecoveryActivity activity;

    public EnableRecoveryClickListener(EnableRecoveryActivity enableRecoveryActivity, int i) {
        this.type = i;
        this.activity = enableRecoveryActivity;
    }

    @Override
    public final void onClick(View view) {
        EnableRecoveryActivity enableRecoveryActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = EnableRecoveryActivity.requestCode;
                enableRecoveryActivity.finish();
                return;
            case 1:
                int i2 = EnableRecoveryActivity.requestCode;
                PhoneVerifyDialog phoneVerifyDialog = new PhoneVerifyDialog();
                FragmentManager supportFragmentManager = enableRecoveryActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                phoneVerifyDialog.show(supportFragmentManager, "");
                // The listener is attached after show(). That call only commits a fragment
                // transaction, so the listener is in place before the user can act in the dialog.
                phoneVerifyDialog.listener = new CallbackHandler(enableRecoveryActivity);
                return;
            default:
                int i3 = EnableRecoveryActivity.requestCode;
                Context context = LannoVoApplication.appContext;
                // The current user id is read from shared preferences. A missing or null value
                // falls back to an empty string, so newFragment never receives null.
                String zuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                PassphraseDialogFragment passphraseDialog = PlatformStubs.newFragment(zuid == null ? "" : zuid, 12, false, false);
                FragmentManager supportFragmentManager2 = enableRecoveryActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
                passphraseDialog.show(supportFragmentManager2, "");
                // As with the phone dialog, the callback is set right after show(); here it is a
                // TaggedAdapter wrapping the activity with tag 10.
                passphraseDialog.callback = new TaggedAdapter(enableRecoveryActivity, 10);
                return;
        }
    }
}
