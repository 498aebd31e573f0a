/*
 * Drives the two steps of the change-password screen from button clicks. Mode 0 hides the keyboard
 * and closes the activity. Any other mode acts according to animationStarted. While the flag is
 * false, it requires a non-empty currentPassword field and then hides the keyboard and calls
 * animateIn. Once the flag is true, it requires a non-empty newPassword field and starts
 * fetchCurrentUserData with a VersionHolder callback. In either step an empty field shows a toast
 * and nothing else happens.
 */
package app.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.auth.flow.TpaManager;
import app.notification.ViewUtilsKt;
import app.version.VersionHolder;

import com.zoho.accounts.lannovo.v2.ui.settings.ChangePasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordClickListener implements View.OnClickListener {
    public final int mode;
    public final ChangePasswordActivity activity;

    public ChangePasswordClickListener(ChangePasswordActivity changePasswordActivity, int i) {
        this.mode = i;
        this.activity = changePasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        ChangePasswordActivity changePasswordActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = ChangePasswordActivity.defaultValue;
                changePasswordActivity.hideKeyboard();
                changePasswordActivity.finish();
                return;
            default:
                // The flag decides which field is checked. For example, with animationStarted
                // false and currentPassword empty, only the toast below appears and newPassword is
                // never looked at.
                if (changePasswordActivity.animationStarted) {
                    if (((AppCompatEditText) changePasswordActivity.getBinding().newPassword).getText().toString().length() > 0) {
                        changePasswordActivity.hideKeyboard();
                        try {
                            // A new TpaManager is created for each click. An exception thrown
                            // synchronously by this call is printed and swallowed, so the screen
                            // stays as it is.
                            new TpaManager().fetchCurrentUserData(changePasswordActivity, new VersionHolder(changePasswordActivity, 8));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        String string = changePasswordActivity.getString(2131951866);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        ViewUtilsKt.showToastIfNotBlank(changePasswordActivity, string);
                        return;
                    }
                } else if (((AppCompatEditText) changePasswordActivity.getBinding().currentPassword).getText().toString().length() > 0) {
                    changePasswordActivity.hideKeyboard();
                    // The keyboard is hidden before the animation starts. This branch does not set
                    // animationStarted itself.
                    changePasswordActivity.animateIn();
                    return;
                } else {
                    String string2 = changePasswordActivity.getString(2131951745);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    ViewUtilsKt.showToastIfNotBlank(changePasswordActivity, string2);
                    return;
                }
        }
    }
}
