/*
 * Click handler that closes the dialog it was built with. Every branch ends in dismiss, so the
 * index never changes the outcome of a click.
 */
package app.auth2;

import android.app.Dialog;
import android.view.View;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

public final class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int index;

    public DialogDismissListener(Dialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                dialog.dismiss();
                return;
            // Index 9 and any value outside 0 to 9 share this branch, which also dismisses the
            // dialog.
            case 9:
            default:
                boolean running = LandingPageActivity.isRunning;
                dialog.dismiss();
                return;
        }
    }
}
