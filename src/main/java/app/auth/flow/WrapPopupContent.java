/*
 * Composable content lambdas for three dialogs; the variant picks the layout, and the shared
 * Object fields are cast to the types that variant expects. Variants 0 and 1 build a notification
 * dialog through ImportDialogs.showSubtitleButtons and remember their primary and secondary click
 * actions in the composition, so the actions are rebuilt only when their inputs change. The two
 * differ in action variants, composable key and the title flag. Any other variant passes the
 * stored fields on to ImportDialogs.showUserDetailsDialog. Every field must hold the type its
 * variant casts to, or invoke throws ClassCastException.
 */
package app.auth.flow;

import host.ActivityHost;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.model2.IamNotification;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.lannovo.ui.ImportDialogs;

import android.app.Activity;

import auth.dto.DeviceRevAuthResponseBody;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class WrapPopupContent implements Function2 {
        public final int variant;
        public final Object data;
        public final Activity activity;
        public final Object item;
        public final String title;
        public final String subtitle;
        public final Object extra;
        public final Function callback;
        public final Object subject;
        public final Function content;

        /**
         * This constructor feeds variants 0 and 1: data is a DialogManager, item an
         * IamNotification, extra a String, callback a Function2, subject a ZohoUser and content a
         * kotlin.jvm.functions.Function1.
         */
        public WrapPopupContent(DialogManager dialogManager, ActivityHost activityHost, IamNotification iamNotification, String str, String str2, String str3, Function2 function2, ZohoUser zohoUser, kotlin.jvm.functions.Function1 handler, int i) {
            // Stored as given; any value other than 0 or 1 selects the default branch, whose casts
            // these field types do not satisfy.
            this.variant = i;
            this.data = dialogManager;
            this.activity = activityHost;
            this.item = iamNotification;
            this.title = str;
            this.subtitle = str2;
            this.extra = str3;
            this.callback = function2;
            this.subject = zohoUser;
            this.content = handler;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            switch (this.variant) {
                case 0: {
                    Composer composer = (Composer) obj;
                    // The changed mask comes in as the second argument: 2 gives parametersChanged
                    // false and flags 0, while 3 gives true and 1.
                    int changed = (Integer) obj2;
                    boolean parametersChanged = (changed & 3) != 2;
                    int flags = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    // When shouldExecute returns false, skipToGroupEnd skips the whole group and
                    // nothing below runs.
                    if (composerImpl.shouldExecute(parametersChanged, flags)) {
                        ImportDialogs importDialogs = new ImportDialogs(8);
                        ActivityHost activityHost = (ActivityHost) this.activity;
                        IamNotification iamNotification = (IamNotification) this.item;
                        DialogManager dialogManager = (DialogManager) this.data;
                        // The icon and the action text both come from the notification, and
                        // getActionText needs the host activity.
                        int iconRes = DialogManager.pickIconRes(iamNotification);
                        String text = iamNotification.getActionText(activityHost);
                        Function2 function2 = (Function2) this.callback;
                        boolean callbackChanged = composerImpl.changed(function2);
                        ZohoUser zohoUser = (ZohoUser) this.subject;
                        // A change to the callback, user, notification or manager invalidates the
                        // remembered primary action. | is used rather than || so that every
                        // changed call runs; each one compares against a stored value and records
                        // it, and skipping one would shift the ones after it.
                        boolean primaryChanged = callbackChanged | composerImpl.changedInstance(zohoUser) | composerImpl.changedInstance(iamNotification) | composerImpl.changed(dialogManager);
                        Object primary = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // The remembered slot is Empty on the first composition, so the action is
                        // created then and after any input change, and reused otherwise.
                        if (primaryChanged || primary == empty) {
                            // Variant 0 builds TokenValidationAction with variant 3; variant 1
                            // below uses 2.
                            TokenValidationAction primaryAction = new TokenValidationAction(function2, zohoUser, iamNotification, dialogManager, 3);
                            composerImpl.updateRememberedValue(primaryAction);
                            primary = primaryAction;
                        }
                        Function0 onPrimary = (Function0) primary;
                        kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.content;
                        // The secondary action does not depend on the user or the callback, so a
                        // change to only those keeps the remembered secondary.
                        boolean secondaryChanged = composerImpl.changed(handler) | composerImpl.changedInstance(iamNotification) | composerImpl.changed(dialogManager);
                        Object secondary = composerImpl.rememberedValue();
                        if (secondaryChanged || secondary == empty) {
                            // TokenCallbackAction variant 6 here, and 4 in variant 1.
                            secondary = new TokenCallbackAction(handler, iamNotification, dialogManager, 6);
                            composerImpl.updateRememberedValue(secondary);
                        }
                        Function0 onSecondary = (Function0) secondary;
                        // True for any non-empty push title, e.g. "Sign in" gives true and ""
                        // gives false; variant 1 always passes false.
                        boolean hasTitle = iamNotification.getPushTitle().length() > 0;
                        // The content lambda is remembered under a fixed key with
                        // SsoComposableContent variant 6; variant 1 uses another key and variant
                        // 4.
                        kotlin.jvm.functions.Function2 body = ComposableLambdaKt.rememberComposableLambda(241306442, true, new SsoComposableContent(dialogManager, activityHost, iamNotification, zohoUser, 6), composerImpl, 54);
                        // The two trailing ints are passed on as they are, except that variant 1
                        // passes 128 as the last one instead of 0.
                        importDialogs.showSubtitleButtons(iconRes, this.title, this.subtitle, text, (String) this.extra, onPrimary, onSecondary, hasTitle, body, composerImpl, 100663296, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    boolean parametersChanged = (changed & 3) != 2;
                    int flags = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(parametersChanged, flags)) {
                        ImportDialogs importDialogs = new ImportDialogs(8);
                        ActivityHost activityHost = (ActivityHost) this.activity;
                        IamNotification iamNotification = (IamNotification) this.item;
                        DialogManager dialogManager = (DialogManager) this.data;
                        int iconRes = DialogManager.pickIconRes(iamNotification);
                        String text = iamNotification.getActionText(activityHost);
                        Function2 function2 = (Function2) this.callback;
                        boolean callbackChanged = composerImpl.changed(function2);
                        ZohoUser zohoUser = (ZohoUser) this.subject;
                        boolean primaryChanged = callbackChanged | composerImpl.changedInstance(zohoUser) | composerImpl.changedInstance(iamNotification) | composerImpl.changed(dialogManager);
                        Object primary = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (primaryChanged || primary == empty) {
                            // Same flow as variant 0, with action variants 2 and 4 and no title
                            // check.
                            TokenValidationAction primaryAction = new TokenValidationAction(function2, zohoUser, iamNotification, dialogManager, 2);
                            composerImpl.updateRememberedValue(primaryAction);
                            primary = primaryAction;
                        }
                        Function0 onPrimary = (Function0) primary;
                        kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.content;
                        boolean secondaryChanged = composerImpl.changed(handler) | composerImpl.changedInstance(iamNotification) | composerImpl.changed(dialogManager);
                        Object secondary = composerImpl.rememberedValue();
                        if (secondaryChanged || secondary == empty) {
                            secondary = new TokenCallbackAction(handler, iamNotification, dialogManager, 4);
                            composerImpl.updateRememberedValue(secondary);
                        }
                        Function0 onSecondary = (Function0) secondary;
                        kotlin.jvm.functions.Function2 body = ComposableLambdaKt.rememberComposableLambda(-983682137, true, new SsoComposableContent(dialogManager, activityHost, iamNotification, zohoUser, 4), composerImpl, 54);
                        importDialogs.showSubtitleButtons(iconRes, this.title, this.subtitle, text, (String) this.extra, onPrimary, onSecondary, false, body, composerImpl, 100663296, 128);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                // Any variant other than 0 and 1 lands here, and its values are used without
                // remember or change checks.
                default: {
                    Composer composer = (Composer) obj;
                    // The changed value comes from y0.r_2.I, not from the second argument, which
                    // this branch ignores. The fields are cast back to the types the second
                    // constructor takes, so objects stored by the first constructor fail here with
                    // ClassCastException.
                    int changed = y0.r_2.I(100663681);
                    ((ImportDialogs) this.data).showUserDetailsDialog(this.activity, (DeviceRevAuthResponseBody) this.item, this.title, this.subtitle, (Function0) this.extra, (Function0) this.callback, (Function0) this.subject, (kotlin.jvm.functions.Function2) this.content, composer, changed);
                    return Unit.INSTANCE;
                }
            }
        }

        /**
         * This constructor is for variant 2 only, and its final int argument is ignored: data is
         * an ImportDialogs, extra, callback and subject are Function0 and content is a ComposableLambdaImpl.
         */
        public WrapPopupContent(ImportDialogs importDialogs, Activity activity, DeviceRevAuthResponseBody deviceRevAuthResponseBody, String str, String str2, Function0 function0, Function0 function02, Function0 function03, ComposableLambdaImpl composableLambda, int i) {
            this.variant = 2;
            this.data = importDialogs;
            this.activity = activity;
            this.item = deviceRevAuthResponseBody;
            this.title = str;
            this.subtitle = str2;
            this.extra = function0;
            this.callback = function02;
            this.subject = function03;
            this.content = composableLambda;
        }
    }
