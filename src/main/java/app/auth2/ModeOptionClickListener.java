/*
 * Click handler for the mode sheet, PasswordlessDialogFragment. Indices 0, 1 and 2 store that mode
 * in the fragment and redraw it. Index 3 and any higher index read the current user and take one
 * of two paths: they show a dialog when the user has no registered token and mode 0 is chosen, or
 * they copy the mode into the host EditModeActivity, refresh its mode view and save button, and
 * dismiss the sheet.
 */
package app.auth2;

import app.core.DialogController;

import app.auth.flow.AccountSessionHelper;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zoho.accounts.lannovo.v2.ui.zohoauth.EditModeActivity;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import kotlin.jvm.internal.Intrinsics;


public final class ModeOptionClickListener implements View.OnClickListener {

    public final PasswordlessDialogFragment fragment;
    public final int index;

    public ModeOptionClickListener(PasswordlessDialogFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PasswordlessDialogFragment fragment = this.fragment;
                // Only the field changes; updateModeViews reads it back to pick the icon, row and
                // animation to show.
                fragment.mode = 0;
                fragment.updateModeViews();
                break;
            case 1:
                PasswordlessDialogFragment fragment2 = this.fragment;
                fragment2.mode = 1;
                fragment2.updateModeViews();
                break;
            case 2:
                PasswordlessDialogFragment fragment3 = this.fragment;
                fragment3.mode = 2;
                fragment3.updateModeViews();
                break;
            default:
                ZohoUser user = AccountSessionHelper.getCurrentUser();
                Intrinsics.checkNotNull(user);
                // Example: with no registered token, mode 0 brings up the dialog and the sheet
                // stays open; modes 1 and 2 always reach the host.
                if (!user.isRegisteredToken && this.fragment.mode == 0) {
                    DialogController controller = new DialogController('\0', 26);
                    FragmentActivity activity = this.fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");//No I18n
                    String string = this.fragment.getString(2131951722);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    controller.showCustomDialog(activity, null, false, string, this.fragment.getString(2131952614), true, null, null, null);
                } else {
                    // The cast throws ClassCastException if the host is not an EditModeActivity.
                    EditModeActivity activity1 = (EditModeActivity) this.fragment.host;
                    int mode = this.fragment.mode;
                    activity1.mode = mode;
                    activity1.updateModeView();
                    activity1.updateSaveButton();
                    this.fragment.dismiss();
                }
                break;
        }
    }
}
