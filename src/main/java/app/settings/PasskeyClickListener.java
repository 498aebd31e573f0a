/*
 * Click handler for the passkey screen whose action code picks the effect. Code 0 closes the
 * screen, code 1 starts passkey setup, and code 2 shows the loading dialog and then fetches
 * passkeys with true passed to the fetch.
 */
package app.settings;

import android.view.View;

import com.zoho.accounts.lannovo.v2.ui.settings.PasskeyActivity;

public final class PasskeyClickListener implements View.OnClickListener {
    public final int action;
    public final PasskeyActivity activity;

    public PasskeyClickListener(PasskeyActivity passkeyActivity, int i) {
        this.action = i;
        this.activity = passkeyActivity;
    }

    @Override
    public final void onClick(View view) {
        PasskeyActivity passkeyActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = PasskeyActivity.DEFAULT_FLAGS;
                passkeyActivity.finish();
                return;
            case 1:
                int i2 = PasskeyActivity.DEFAULT_FLAGS;
                passkeyActivity.startPasskeySetup();
                return;
            case 2:
                int i3 = PasskeyActivity.DEFAULT_FLAGS;
                // The loading dialog is shown before the fetch starts, so it is already up while
                // the request runs.
                passkeyActivity.showLoadingDialog();
                passkeyActivity.fetchPasskeyFromServer(true);
                return;
            // Unknown codes also start passkey setup, just like code 1.
            default:
                int i4 = PasskeyActivity.DEFAULT_FLAGS;
                passkeyActivity.startPasskeySetup();
                return;
        }
    }
}
