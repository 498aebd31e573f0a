/*
 * Renders one of eight ImportDialogs screens when invoked as a composable lambda, with mode
 * choosing the screen and the captured bundle and host passed through unchanged. The first
 * argument is the Composer forwarded to the dialog; the second is only type-checked. Each branch
 * builds its flags from updateChangedFlags(1) rather than from the caller's value.
 */
package app.verification;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import android.os.Bundle;

import app.lannovo.ui.ImportDialogs;

import host.ActivityHost;

import kotlin.Unit;

import runtime.ComposableLambdaFactory;

public final class BundleLambda implements Function2 {
    /**
     * Picks the dialog in invoke: values 0 to 6 each name one screen, and anything else shows the
     * sign-in popup.
     */
    public final int mode;
    public final ImportDialogs handler;
    public final Bundle bundle;
    public final ActivityHost host;

    public BundleLambda(ImportDialogs importDialogs, Bundle bundle, ActivityHost activityHost, int flags, int mode) {
        this.mode = mode;
        this.handler = importDialogs;
        this.bundle = bundle;
        this.host = activityHost;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        // The next line casts the second argument to Integer and dereferences it, so null or a
        // non-Integer throws before any dialog is drawn; its value is not used afterwards.
        Composer composableScope = (Composer) obj;
        ((Integer) obj2).getClass();
        // Mapping: 0 reset-password popup, 1 reset options, 2 sign-in options, 3 general popup, 4
        // re-auth popup, 5 deny popup, 6 re-auth options.
        switch (i) {
            case 0:
                // Every branch passes the result of updateChangedFlags(1) as the dialog's flags,
                // so the same flag value is used whatever the caller supplied.
                int flags = ComposableLambdaFactory.updateChangedFlags(1);
                ImportDialogs importDialogs = this.handler;
                Bundle bundle = this.bundle;
                ActivityHost activityHost = this.host;
                importDialogs.showResetPasswordPopup(bundle, activityHost, composableScope, flags);
                break;
            case 1:
                int flags2 = ComposableLambdaFactory.updateChangedFlags(1);
                ImportDialogs importDialogs2 = this.handler;
                Bundle bundle2 = this.bundle;
                ActivityHost activityHost2 = this.host;
                importDialogs2.showResetOptions(bundle2, activityHost2, composableScope, flags2);
                break;
            case 2:
                int flags3 = ComposableLambdaFactory.updateChangedFlags(1);
                ImportDialogs importDialogs3 = this.handler;
                Bundle bundle3 = this.bundle;
                ActivityHost activityHost3 = this.host;
                importDialogs3.showSignInOptions(bundle3, activityHost3, composableScope, flags3);
                break;
            case 3:
                int flags4 = ComposableLambdaFactory.updateChangedFlags(1);
                ImportDialogs importDialogs4 = this.handler;
                Bundle bundle4 = this.bundle;
                ActivityHost activityHost4 = this.host;
                importDialogs4.showGeneralPopup(bundle4, activityHost4, composableScope, flags4);
                break;
            case 4:
                int flags5 = ComposableLambdaFactory.updateChangedFlags(1);
                ImportDialogs importDialogs5 = this.handler;
                Bundle bundle5 = this.bundle;
                ActivityHost activityHost5 = this.host;
                importDialogs5.showReAuthPopup(bundle5, activityHost5, composableScope, flags5);
                break;
            case 5:
                int flags6 = ComposableLambdaFactory.updateChangedFlags(1);
                ImportDialogs importDialogs6 = this.handler;
                Bundle bundle6 = this.bundle;
                ActivityHost activityHost6 = this.host;
                importDialogs6.showDenyPopup(bundle6, activityHost6, composableScope, flags6);
                break;
            case 6:
                int flags7 = ComposableLambdaFactory.updateChangedFlags(1);
                ImportDialogs importDialogs7 = this.handler;
                Bundle bundle7 = this.bundle;
                ActivityHost activityHost7 = this.host;
                importDialogs7.showReAuthOptions(bundle7, activityHost7, composableScope, flags7);
                break;
            // Catches every mode outside 0 to 6, so for example mode 7 or mode -1 both show the
            // sign-in popup.
            default:
                int flags8 = ComposableLambdaFactory.updateChangedFlags(1);
                ImportDialogs importDialogs8 = this.handler;
                Bundle bundle8 = this.bundle;
                ActivityHost activityHost8 = this.host;
                importDialogs8.showSignInPopup(bundle8, activityHost8, composableScope, flags8);
                break;
        }
        // Kotlin Function2 callers expect Unit.INSTANCE as the result of a Unit-returning lambda.
        return Unit.INSTANCE;
    }
}
