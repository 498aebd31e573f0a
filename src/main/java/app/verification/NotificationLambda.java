/*
 * Draws one of seven ImportDialogs screens for the push-verification activity, chosen by mode,
 * when invoked as a composable lambda with a Composer and its changed flags. Each branch asks the
 * composer whether to run, based on those flags. If it runs, it packs the stored string into a new
 * Bundle under "notification" and calls the chosen show method on a new ImportDialogs(29), with
 * the activity as host and flags 0. Otherwise it skips to the end of the group. Mode numbers
 * differ from BundleLambda's: mode 3 here shows the re-auth popup but the general popup there, and
 * no mode here shows the deny popup.
 */
package app.verification;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import android.os.Bundle;

import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity;

import app.lannovo.ui.ImportDialogs;

import kotlin.Unit;


public final class NotificationLambda implements Function2 {
    public final int mode;
    /**
     * Put into each Bundle under the key notification; Bundle.putString also accepts null.
     */
    public final String notification;
    public final PushVerifyActivity activity;

    public NotificationLambda(String str, PushVerifyActivity pushVerifyActivity, int mode) {
        this.mode = mode;
        this.notification = str;
        this.activity = pushVerifyActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        PushVerifyActivity pushVerifyActivity = this.activity;
        String str = this.notification;
        int i = this.mode;
        Composer composableScope = (Composer) obj;
        int changedFlags = ((Integer) obj2).intValue();
        // Mapping: 0 reset-password popup, 1 reset options, 2 sign-in options, 3 re-auth popup, 4
        // re-auth options, 5 general popup, anything else sign-in popup.
        switch (i) {
            case 0:
                int code = PushVerifyActivity.defaultCode;
                // Worked values: changedFlags 2 gives changed false and force 0; 3 gives changed
                // true and force 1; 0 gives changed true and force 0.
                boolean changed = (changedFlags & 3) != 2;
                int force = changedFlags & 1;
                Composer composer = (Composer) composableScope;
                // This check alone decides between drawing the dialog and skipping, and every
                // other mode repeats the same test with its own show method.
                if (composer.shouldExecute(changed, force)) {
                    // A fresh Bundle per run means dialogs never share or see each other's
                    // arguments.
                    Bundle bundle = new Bundle();
                    bundle.putString("notification", str);
                    // The dialog receives flags 0, not the caller's changedFlags.
                    new ImportDialogs(29).showResetPasswordPopup(bundle, pushVerifyActivity, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                int code2 = PushVerifyActivity.defaultCode;
                boolean changed2 = (changedFlags & 3) != 2;
                int force2 = changedFlags & 1;
                Composer composer2 = (Composer) composableScope;
                if (composer2.shouldExecute(changed2, force2)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("notification", str);
                    new ImportDialogs(29).showResetOptions(bundle2, pushVerifyActivity, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            case 2:
                int code3 = PushVerifyActivity.defaultCode;
                boolean changed3 = (changedFlags & 3) != 2;
                int force3 = changedFlags & 1;
                Composer composer3 = (Composer) composableScope;
                if (composer3.shouldExecute(changed3, force3)) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("notification", str);
                    new ImportDialogs(29).showSignInOptions(bundle3, pushVerifyActivity, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            case 3:
                int code4 = PushVerifyActivity.defaultCode;
                boolean changed4 = (changedFlags & 3) != 2;
                int force4 = changedFlags & 1;
                Composer composer4 = (Composer) composableScope;
                if (composer4.shouldExecute(changed4, force4)) {
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("notification", str);
                    new ImportDialogs(29).showReAuthPopup(bundle4, pushVerifyActivity, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
            case 4:
                int code5 = PushVerifyActivity.defaultCode;
                boolean changed5 = (changedFlags & 3) != 2;
                int force5 = changedFlags & 1;
                Composer composer5 = (Composer) composableScope;
                if (composer5.shouldExecute(changed5, force5)) {
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("notification", str);
                    new ImportDialogs(29).showReAuthOptions(bundle5, pushVerifyActivity, composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                break;
            case 5:
                int code6 = PushVerifyActivity.defaultCode;
                boolean changed6 = (changedFlags & 3) != 2;
                int force6 = changedFlags & 1;
                Composer composer6 = (Composer) composableScope;
                if (composer6.shouldExecute(changed6, force6)) {
                    Bundle bundle6 = new Bundle();
                    bundle6.putString("notification", str);
                    new ImportDialogs(29).showGeneralPopup(bundle6, pushVerifyActivity, composer6, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                break;
            // Any mode other than 0 to 5, such as 6 or -1, lands here and shows the sign-in popup.
            default:
                int code7 = PushVerifyActivity.defaultCode;
                boolean changed7 = (changedFlags & 3) != 2;
                int force7 = changedFlags & 1;
                Composer composer7 = (Composer) composableScope;
                if (composer7.shouldExecute(changed7, force7)) {
                    Bundle bundle7 = new Bundle();
                    bundle7.putString("notification", str);
                    new ImportDialogs(29).showSignInPopup(bundle7, pushVerifyActivity, composer7, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                break;
        }
        // Unit.INSTANCE is returned whether the dialog ran or was skipped.
        return unit;
    }
}
