/*
 * A Dialog that sends the system back press to one of two owning fragments, chosen by the type
 * code given at construction.
 */
package app.phone;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public final class BackPressDialog extends Dialog {
    /**
     * Picks the back handling: 0 means owner is a PhoneVerifyDialog, and any other value means a
     * PassphraseDialogFragment. If the owner is the wrong class for the code, the cast throws.
     */
    public final int type;
    public final DialogFragment owner;

    public BackPressDialog(DialogFragment owner, FragmentActivity activity, int i, int i2) {
        super(activity, i);
        this.type = i2;
        this.owner = owner;
    }

    @Override
    public final void onBackPressed() {
        switch (this.type) {
            case 0:
                ((PhoneVerifyDialog) this.owner).handleBack();
                return;
            default:
                PassphraseDialogFragment passphraseDialogFragment = (PassphraseDialogFragment) this.owner;
                // During the recover flow the back press is swallowed and the dialog stays open;
                // otherwise the dialog closes with false.
                if (!passphraseDialogFragment.recoverFlow) {
                    passphraseDialogFragment.closeDialog(false);
                    return;
                }
                return;
        }
    }
}
