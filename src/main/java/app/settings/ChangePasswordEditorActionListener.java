/*
 * Keyboard-action counterpart of ChangePasswordClickListener. Mode 0 performs the first step (hide
 * the keyboard, then animateIn), and any other mode performs the second step (hide the keyboard,
 * then fetchCurrentUserData). It checks the text of the TextView that fired the action, not the
 * binding fields, and it does not look at animationStarted. An empty field shows the same toast
 * strings that the button path uses. The method returns true only when the action id matches the
 * one its mode expects; any other action returns false and is left to the default editor handling.
 */
package app.settings;

import android.view.KeyEvent;
import android.widget.TextView;

import app.auth.flow.TpaManager;
import app.notification.ViewUtilsKt;
import app.version.VersionHolder;

import com.zoho.accounts.lannovo.v2.ui.settings.ChangePasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final ChangePasswordActivity activity;

    public ChangePasswordEditorActionListener(ChangePasswordActivity changePasswordActivity, int i) {
        this.mode = i;
        this.activity = changePasswordActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean handled = false;
        ChangePasswordActivity changePasswordActivity = this.activity;
        Intrinsics.checkNotNullParameter(textView, "v");
        switch (this.mode) {
            case 0:
                // 5 is the IME "next" action
                if (i == 5) {
                    if (textView.getText().toString().length() > 0) {
                        int i3 = ChangePasswordActivity.defaultValue;
                        changePasswordActivity.hideKeyboard();
                        changePasswordActivity.animateIn();
                    } else {
                        String string = changePasswordActivity.getString(2131951745);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        ViewUtilsKt.showToastIfNotBlank(changePasswordActivity, string);
                    }
                    // handled is set on both the empty and the non-empty path, so a matching
                    // action is consumed even when only the toast is shown.
                    handled = true;
                }
                return handled;
            default:
                // 6 is the IME "done" action
                if (i == 6) {
                    if (textView.getText().toString().length() > 0) {
                        int i5 = ChangePasswordActivity.defaultValue;
                        changePasswordActivity.hideKeyboard();
                        try {
                            // An exception thrown synchronously here is printed and swallowed, and
                            // the action is still reported as handled.
                            new TpaManager().fetchCurrentUserData(changePasswordActivity, new VersionHolder(changePasswordActivity, 8));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        String string2 = changePasswordActivity.getString(2131951866);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        ViewUtilsKt.showToastIfNotBlank(changePasswordActivity, string2);
                    }
                    handled = true;
                }
                return handled;
        }
    }
}
