/*
 * One class carries two composable lambdas, chosen by mode. The first constructor sets mode 1,
 * which forwards the stored strings, callbacks and content to ImportDialogs.showDialog. The second
 * constructor sets mode 0, which falls to the default branch. That branch builds the message from
 * the user's display name and remembers two click actions across recompositions. It also wraps a
 * SsoComposableContent menu in a remembered composable lambda and shows everything through a new
 * ImportDialogs.
 */
package app.auth.flow;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.model2.IamNotification;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.lannovo.ui.ImportDialogs;

import host.ActivityHost;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y0.r_2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SsoLoginComposable implements Function2 {
    /**
     * The shared fields hold different kinds of value per mode. In mode 1, host is an
     * ImportDialogs, payload a String and content a ComposableLambdaImpl. In mode 0, they are a
     * DialogManager, the user and the IamNotification, and action is a Function1 rather than a
     * Function0. The casts in invoke depend on the matching constructor having filled them.
     */
    public final /* synthetic */ Object host;
    public final /* synthetic */ ActivityHost scope;
    public final /* synthetic */ String title;
    public final /* synthetic */ Object payload;
    public final /* synthetic */ Object content;
    public final /* synthetic */ Function0 callback;
    public final /* synthetic */ Function action;

    public final /* synthetic */ int mode;

    /**
     * mode is fixed at 1 whatever the trailing int holds.
     */
    public /* synthetic */ SsoLoginComposable(ImportDialogs importDialogs, ActivityHost activityHost, String str, String str2, Function0 function0, Function0 function02, ComposableLambdaImpl composableContent, int i) {
        this.mode = 1;
        this.host = importDialogs;
        this.scope = activityHost;
        this.title = str;
        this.payload = str2;
        this.callback = function0;
        this.action = function02;
        this.content = composableContent;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composableScope = (Composer) obj;
        switch (mode) {
            case 1: {
                ((Number) obj2).intValue();
                // The flags are a fixed constant passed through r_2.I, not derived from the
                // incoming int, which is read only for its cast.
                int changedFlags = r_2.I(1572913);
                String str = this.title;
                String str2 = (String) this.payload;

                ImportDialogs importDialogs = (ImportDialogs) this.host;
                importDialogs.showDialog(this.scope, str, str2, this.callback, (Function0) this.action, (kotlin.jvm.functions.Function2) this.content, composableScope, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int intValue = ((Number) obj2).intValue();
                // As in SsoComposableContent, the first argument to shouldExecute is false only
                // when the low two bits of the flags equal 2.
                boolean changed = (intValue & 3) != 2;
                Composer composer = (Composer) composableScope;
                if (composer.shouldExecute(changed, intValue & 1)) {
                    ImportDialogs importDialogs2 = new ImportDialogs(8);
                    ZohoUser session = (ZohoUser) this.payload;
                    // A null user gives a null display name, which getDialogMessage receives as
                    // is.
                    String displayName = session != null ? session.getDisplayName() : null;
                    DialogManager json = (DialogManager) this.host;
                    ActivityHost activityHost = this.scope;
                    String dialogMessage = json.getDialogMessage(activityHost, displayName);
                    Function1 callback = (Function1) this.action;
                    boolean callbackChanged = composer.changed(callback);
                    IamNotification notification = (IamNotification) this.content;
                    // The confirm action stays in the slot table until the callback, the
                    // notification instance or the dialog manager changes. On first composition
                    // the slot holds the empty marker, so the action is created then.
                    boolean inputsChanged = callbackChanged | composer.changedInstance(notification) | composer.changed(json);
                    Object renderSession = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (inputsChanged || renderSession == empty) {
                        // Mode 7 takes TokenCallbackAction's default branch, which passes the
                        // notification to the callback and then dismisses.
                        renderSession = new TokenCallbackAction(callback, notification, json, 7);
                        composer.updateRememberedValue(renderSession);
                    }
                    Function0 function0 = (Function0) renderSession;
                    Function0 function02 = this.callback;
                    // The dismiss action has its own remembered slot, rebuilt only when the
                    // dismiss callback or the dialog manager changes.
                    boolean dismissInputsChanged = composer.changed(function02) | composer.changed(json);
                    Object dismissAction = composer.rememberedValue();
                    if (dismissInputsChanged || dismissAction == empty) {
                        dismissAction = new PromoClickAction(function02, json, 2);
                        composer.updateRememberedValue(dismissAction);
                    }
                    Function0 function03 = (Function0) dismissAction;

                    // The menu lambda is held by the composer across recompositions. The
                    // SsoComposableContent it wraps uses mode 7 and so renders the list with
                    // false.
                    kotlin.jvm.functions.Function2 renderSessionRow = ComposableLambdaKt.rememberComposableLambda(-1565454353, true, new SsoComposableContent(json, activityHost, notification, session, 7), composer, 54);
                    // The argument order differs from mode 1: the built message comes before
                    // this.title.
                    importDialogs2.showDialog(activityHost, dialogMessage, this.title, function0, function03, renderSessionRow, composer, 1572912);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the inputs for the default branch of invoke; mode 0 has no case of its own there.
     */
    public /* synthetic */ SsoLoginComposable(ActivityHost activityHost, DialogManager json, ZohoUser session, String str, Function1 function1, IamNotification notification, Function0 function0) {
        this.mode = 0;
        this.scope = activityHost;
        this.host = json;
        this.payload = session;
        this.title = str;
        this.action = function1;
        this.content = notification;
        this.callback = function0;
    }
}
