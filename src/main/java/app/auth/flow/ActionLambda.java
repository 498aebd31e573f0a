/*
 * Adapts several dialog composables to the Function2 shape that Compose uses for content lambdas,
 * choosing the target by classId. The nine-argument constructor targets
 * ImportDialogs.showThreeNumberButtons. The ten-argument constructor targets the DialogManager
 * re-auth, reset-password or numbers sign-in popup for classId 0, 1 or 2. invoke ignores its
 * second argument and replays the stored arguments, giving the stored flags with the low bit set
 * to y0.r_2.I and passing the result as the final argument.
 */
package app.auth.flow;

import host.ActivityHost;
import androidx.compose.runtime.Composer;
import app.lannovo.ui.ImportDialogs;

import android.app.Activity;
import android.os.Bundle;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    /**
     * Typed loosely because the contents depend on the constructor: helper is an ImportDialogs or
     * a DialogManager, bundle a String or a Bundle, and primary a String or a Function2.
     */
    public final Object helper;
    public final Activity activity;
    public final Object bundle;
    public final String accountId;
    public final Object primary;
    /**
     * Hold Function0 values with the first constructor, and Function2 values (Function1 for
     * onDismiss) with the second; each branch of invoke casts them back to those types.
     */
    public final kotlin.Function secondary;
    public final kotlin.Function tertiary;
    public final kotlin.Function onDismiss;
    public final int flags;

    /**
     * This constructor always sets classId 3. bundle and primary then hold Strings, and secondary,
     * tertiary and onDismiss hold kotlin.jvm.functions.Function0 callbacks.
     */
    public ActionLambda(ImportDialogs importDialogs, Activity activity, String str, String str2, String str3, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, int i) {
        this.classId = 3;
        this.helper = importDialogs;
        this.activity = activity;
        this.accountId = str;
        this.bundle = str2;
        this.primary = str3;
        this.secondary = function0;
        this.tertiary = function02;
        this.onDismiss = function03;
        this.flags = i;
    }

    /**
     * classId comes from i2 and must be 0, 1 or 2; any other value reaches the default branch,
     * which casts helper to ImportDialogs and throws ClassCastException for a DialogManager.
     */
    public ActionLambda(DialogManager dialogManager, ActivityHost activityHost, Bundle bundle, String str, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function2 function22, kotlin.jvm.functions.Function2 function23, kotlin.jvm.functions.Function1 callback, int i, int i2) {
        this.classId = i2;
        this.helper = dialogManager;
        this.activity = activityHost;
        this.bundle = bundle;
        this.accountId = str;
        this.primary = function2;
        this.secondary = function22;
        this.tertiary = function23;
        this.onDismiss = callback;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                Composer composableScope = (Composer) obj;
                // Only the flags captured at construction are used; obj2 is not read in any
                // branch.
                int updateChangedFlags = y0.r_2.I(this.flags | 1);
                ActivityHost activityHost = (ActivityHost) this.activity;
                Bundle bundle = (Bundle) this.bundle;
                String str = this.accountId;
                kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) this.tertiary;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.onDismiss;
                ((DialogManager) this.helper).showReAuthPopup(activityHost, bundle, str, (kotlin.jvm.functions.Function2) this.primary, (kotlin.jvm.functions.Function2) this.secondary, function2, callback, composableScope, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composableScope2 = (Composer) obj;
                int updateChangedFlags2 = y0.r_2.I(this.flags | 1);
                ActivityHost activityHost2 = (ActivityHost) this.activity;
                Bundle bundle2 = (Bundle) this.bundle;
                String str2 = this.accountId;
                kotlin.jvm.functions.Function2 function22 = (kotlin.jvm.functions.Function2) this.tertiary;
                kotlin.jvm.functions.Function1 callback2 = (kotlin.jvm.functions.Function1) this.onDismiss;
                ((DialogManager) this.helper).showResetPasswordPopup(activityHost2, bundle2, str2, (kotlin.jvm.functions.Function2) this.primary, (kotlin.jvm.functions.Function2) this.secondary, function22, callback2, composableScope2, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composableScope3 = (Composer) obj;
                int updateChangedFlags3 = y0.r_2.I(this.flags | 1);
                ActivityHost activityHost3 = (ActivityHost) this.activity;
                Bundle bundle3 = (Bundle) this.bundle;
                String str3 = this.accountId;
                kotlin.jvm.functions.Function2 function23 = (kotlin.jvm.functions.Function2) this.tertiary;
                kotlin.jvm.functions.Function1 callback3 = (kotlin.jvm.functions.Function1) this.onDismiss;
                ((DialogManager) this.helper).showSignInPopupWithNumbers(activityHost3, bundle3, str3, (kotlin.jvm.functions.Function2) this.primary, (kotlin.jvm.functions.Function2) this.secondary, function23, callback3, composableScope3, updateChangedFlags3);
                return kotlin.Unit.INSTANCE;
            }
            // Reached through the first constructor's fixed classId 3; accountId is passed second,
            // then bundle and primary as the third and fourth String arguments.
            default: {
                Composer composableScope4 = (Composer) obj;
                int updateChangedFlags4 = y0.r_2.I(this.flags | 1);
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.tertiary;
                kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) this.onDismiss;
                ((ImportDialogs) this.helper).showThreeNumberButtons(this.activity, this.accountId, (String) this.bundle, (String) this.primary, (kotlin.jvm.functions.Function0) this.secondary, function0, function02, composableScope4, updateChangedFlags4);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
