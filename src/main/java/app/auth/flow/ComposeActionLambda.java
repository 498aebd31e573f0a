/*
 * Wraps two dialog builds as Compose content lambdas for a DeviceRevAuthResponseBody. The
 * constructor with the trailing int selects classId 1, whose invoke passes the stored values to
 * DialogManager.showOtpSignInPopup. The seven-argument constructor selects classId 0, whose invoke
 * builds a user details dialog through a new ImportDialogs(8). In that branch the message comes
 * from DialogManager.getMessage with the response's name, and the three callbacks are remembered
 * so they are rebuilt only when their inputs change.
 */
package app.auth.flow;

import androidx.compose.runtime.Composer;
import app.auth.ActionCallback;
import app.auth.HistoryComposeLambda;
import app.lannovo.ui.ImportDialogs;
import auth.dto.DeviceRevAuthResponseBody;

import android.app.Activity;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposeActionLambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final DialogManager helper;
    public final Activity activity;
    public final DeviceRevAuthResponseBody account;
    public final String title;
    public final kotlin.jvm.functions.Function0 primary;
    public final kotlin.jvm.functions.Function0 secondary;
    public final kotlin.jvm.functions.Function0 tertiary;

    /**
     * This constructor always selects the branch that calls showOtpSignInPopup.
     */
    public ComposeActionLambda(DialogManager dialogManager, Activity activity, DeviceRevAuthResponseBody deviceRevAuthResponseBody, String str, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, int i) {
        this.classId = 1;
        this.helper = dialogManager;
        this.activity = activity;
        this.account = deviceRevAuthResponseBody;
        this.title = str;
        this.primary = function0;
        this.secondary = function02;
        this.tertiary = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                Composer composableScope = (Composer) obj;
                int intValue = (Integer) obj2;
                Composer composer2 = (Composer) composableScope;
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ImportDialogs importDialogs = new ImportDialogs(8);
                    DeviceRevAuthResponseBody deviceRevAuthResponseBody = this.account;
                    // getName is called on account directly, so account must be non-null for
                    // classId 0.
                    String name = deviceRevAuthResponseBody.getName();
                    Activity activity = this.activity;
                    DialogManager dialogManager = this.helper;
                    String message = dialogManager.getMessage(activity, name);
                    // The first two wrappers depend only on their own function, so ActionCallback
                    // tags 12 and 13 are rebuilt only when primary or secondary compares unequal
                    // to the remembered value.
                    boolean changed = composer2.changed(this.primary);
                    Object rememberedValue = composer2.rememberedValue();
                    Object emptyMarker = Composer.Companion.getEmpty();
                    if (changed || rememberedValue == emptyMarker) {
                        rememberedValue = new ActionCallback(12, this.primary);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue;
                    boolean changed2 = composer2.changed(this.secondary);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == emptyMarker) {
                        rememberedValue2 = new ActionCallback(13, this.secondary);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) rememberedValue2;
                    // The third wrapper also captures the manager, so a different DialogManager
                    // rebuilds it as well.
                    boolean changed3 = composer2.changed(this.tertiary) | composer2.changed(dialogManager);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changed3 || rememberedValue3 == emptyMarker) {
                        rememberedValue3 = new PromoClickAction(this.tertiary, dialogManager, 3);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    importDialogs.showUserDetailsDialog(activity, deviceRevAuthResponseBody, message, this.title, function0, function02, (kotlin.jvm.functions.Function0) rememberedValue3, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(2135028451, true, new HistoryComposeLambda(dialogManager, activity, deviceRevAuthResponseBody, 4), composer2, 54), composer2, 100663680);
                } else {
                    // Skipping leaves the remembered wrappers and the dialog from the previous
                    // composition in place.
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composableScope2 = (Composer) obj;
                // Unlike case 0, this branch does not read obj2; it gives a fixed constant to
                // y0.r_2.I and passes the result as the flags argument.
                int updateChangedFlags = y0.r_2.I(196609);
                Activity activity2 = this.activity;
                String str = this.title;
                kotlin.jvm.functions.Function0 function03 = this.secondary;
                kotlin.jvm.functions.Function0 function04 = this.tertiary;
                this.helper.showOtpSignInPopup(activity2, this.account, str, this.primary, function03, function04, composableScope2, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Selects the user-details branch (classId 0); its arguments come in a different order from
     * the other constructor, with activity first and the manager third.
     */
    public ComposeActionLambda(Activity activity, DeviceRevAuthResponseBody deviceRevAuthResponseBody, DialogManager dialogManager, String str, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03) {
        this.classId = 0;
        this.activity = activity;
        this.account = deviceRevAuthResponseBody;
        this.helper = dialogManager;
        this.title = str;
        this.primary = function0;
        this.secondary = function02;
        this.tertiary = function03;
    }
}
