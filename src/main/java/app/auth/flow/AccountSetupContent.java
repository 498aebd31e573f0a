/*
 * Renders a three-choice number dialog inside Jetpack Compose. invoke receives the Composer and
 * the changed-flags int, and either skips the group or builds the dialog through a new
 * ImportDialogs(8). The icon comes from DialogManager.getIcon on the notification, the message
 * from DialogManager.getMessage with the user's display name, and the three choice texts from the
 * first three labels after trimming. The header, body, footer and onDismiss functions are each
 * wrapped, together with the notification and manager, in a callback that is remembered across
 * recompositions and rebuilt only when its inputs change. classId only picks which integer tags
 * those wrappers and the content lambda receive.
 */
package app.auth.flow;

import host.ActivityHost;
import androidx.compose.runtime.Composer;
import app.model2.IamNotification;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.lannovo.ui.ImportDialogs;

import java.util.List;
import kotlin.text.StringsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class AccountSetupContent implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke: 0 gives tags 3, 4 and 5 to the IndexedAction wrappers and 3 to
     * the other two wrappers, while any other value gives 0, 1, 2 and 1.
     */
    public final int classId;
    public final ActivityHost activity;
    public final DialogManager helper;
    public final IamNotification account;
    public final ZohoUser session;
    public final String title;
    /**
     * Must hold at least three String entries, because invoke reads indexes 0 to 2 and casts each
     * one; a shorter list throws IndexOutOfBoundsException and a non-String entry throws
     * ClassCastException.
     */
    public final List labels;
    public final String subtitle;
    /**
     * header, body and footer are never called here; each is handed to an IndexedAction together
     * with the labels, notification and manager.
     */
    public final kotlin.jvm.functions.Function2 header;
    public final kotlin.jvm.functions.Function2 body;
    public final kotlin.jvm.functions.Function2 footer;
    /**
     * Wrapped in a TokenCallbackAction, which becomes the fourth callback given to
     * showNumbersDialog.
     */
    public final kotlin.jvm.functions.Function1 onDismiss;

    public AccountSetupContent(ActivityHost activityHost, DialogManager dialogManager, IamNotification iamNotification, ZohoUser userAccount, String str, List list, String str2, kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function2 body, kotlin.jvm.functions.Function2 footer, kotlin.jvm.functions.Function1 onDismiss, int i) {
        this.classId = i;
        this.activity = activityHost;
        this.helper = dialogManager;
        this.account = iamNotification;
        this.session = userAccount;
        this.title = str;
        this.labels = list;
        this.subtitle = str2;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                Composer composableScope = (Composer) obj;
                int intValue = (Integer) obj2;
                Composer composer2 = (Composer) composableScope;
                // When the low two bits of the flags equal 2, the composer may skip the body and
                // keep the dialog it composed earlier; other flag values make the body run.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ImportDialogs importDialogs = new ImportDialogs(8);
                    ActivityHost activityHost = this.activity;
                    IamNotification iamNotification = this.account;
                    DialogManager dialogManager = this.helper;
                    int icon = DialogManager.getIcon(iamNotification);
                    ZohoUser userAccount = this.session;
                    // The display name is passed as null when no user was supplied, so getMessage
                    // is called with a null name in that case.
                    String message = dialogManager.getMessage(activityHost, userAccount != null ? userAccount.getDisplayName() : null);
                    List list = this.labels;
                    // Trimming drops surrounding whitespace, so a label of "  12 " is shown as
                    // "12".
                    String trim = StringsKt.trim((String) list.get(0)).toString();
                    String trim2 = StringsKt.trim((String) list.get(1)).toString();
                    String trim3 = StringsKt.trim((String) list.get(2)).toString();
                    // The non-short-circuit | makes every changed call run each time, which keeps
                    // the number of slots the composer reads the same; with || a true first check
                    // would skip the later ones.
                    boolean changed = composer2.changed(this.header) | composer2.changedInstance(list) | composer2.changedInstance(iamNotification) | composer2.changed(dialogManager);
                    // rememberedValue hands out slots in call order, so the four remember blocks
                    // below must keep this order and run on every composition of this branch.
                    Object rememberedValue = composer2.rememberedValue();
                    Object emptyMarker = Composer.Companion.getEmpty();
                    // The empty marker means the slot was never written, as on the first
                    // composition, so a wrapper is built even when no input reports a change.
                    if (changed || rememberedValue == emptyMarker) {
                        // The last argument is the IndexedAction tag; header gets 3 here, and body
                        // and footer get 4 and 5.
                        IndexedAction indexedAction = new IndexedAction(this.header, list, iamNotification, dialogManager, 3);
                        composer2.updateRememberedValue(indexedAction);
                        rememberedValue = indexedAction;
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue;
                    boolean changed2 = composer2.changed(this.body) | composer2.changedInstance(list) | composer2.changedInstance(iamNotification) | composer2.changed(dialogManager);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == emptyMarker) {
                        IndexedAction indexedAction2 = new IndexedAction(this.body, list, iamNotification, dialogManager, 4);
                        composer2.updateRememberedValue(indexedAction2);
                        rememberedValue2 = indexedAction2;
                    }
                    kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) rememberedValue2;
                    boolean changed3 = composer2.changed(this.footer) | composer2.changedInstance(list) | composer2.changedInstance(iamNotification) | composer2.changed(dialogManager);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changed3 || rememberedValue3 == emptyMarker) {
                        IndexedAction indexedAction3 = new IndexedAction(this.footer, list, iamNotification, dialogManager, 5);
                        composer2.updateRememberedValue(indexedAction3);
                        rememberedValue3 = indexedAction3;
                    }
                    kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) rememberedValue3;
                    kotlin.jvm.functions.Function1 dismissAction = this.onDismiss;
                    // The dismiss wrapper is keyed on the dismiss function, notification and
                    // manager only, so a changed labels list does not rebuild it.
                    boolean changed4 = composer2.changed(dismissAction) | composer2.changedInstance(iamNotification) | composer2.changed(dialogManager);
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (changed4 || rememberedValue4 == emptyMarker) {
                        rememberedValue4 = new TokenCallbackAction(dismissAction, iamNotification, dialogManager, 3);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    // The int key passed to rememberComposableLambda identifies the inner composable group. Each
                    // branch uses its own key, and changing a key would reset that group's
                    // remembered state.
                    importDialogs.showNumbersDialog(activityHost, icon, message, this.title, trim, trim2, trim3, this.subtitle, function0, function02, function03, (kotlin.jvm.functions.Function0) rememberedValue4, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(2094583058, true, new SsoComposableContent(dialogManager, activityHost, iamNotification, userAccount, 3), composer2, 54), composer2, 0, 0);
                } else {
                    // Reached when the composer skips; it jumps past the group so the remembered
                    // slots above are left as they were.
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Builds the same dialog as case 0; only the tags differ (0, 1 and 2 for the
            // IndexedAction wrappers, 1 for TokenCallbackAction and SsoComposableContent), and the
            // content lambda uses its own group key.
            default: {
                Composer composableScope2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                Composer composer4 = (Composer) composableScope2;
                if (composer4.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    ImportDialogs importDialogs2 = new ImportDialogs(8);
                    ActivityHost activityHost2 = this.activity;
                    IamNotification iamNotification2 = this.account;
                    DialogManager dialogManager2 = this.helper;
                    int icon2 = DialogManager.getIcon(iamNotification2);
                    ZohoUser userAccount2 = this.session;
                    String message2 = dialogManager2.getMessage(activityHost2, userAccount2 != null ? userAccount2.getDisplayName() : null);
                    List list2 = this.labels;
                    String trim4 = StringsKt.trim((String) list2.get(0)).toString();
                    String trim5 = StringsKt.trim((String) list2.get(1)).toString();
                    String trim6 = StringsKt.trim((String) list2.get(2)).toString();
                    boolean changed5 = composer4.changed(this.header) | composer4.changedInstance(list2) | composer4.changedInstance(iamNotification2) | composer4.changed(dialogManager2);
                    Object rememberedValue5 = composer4.rememberedValue();
                    Object emptyMarker2 = Composer.Companion.getEmpty();
                    if (changed5 || rememberedValue5 == emptyMarker2) {
                        IndexedAction indexedAction4 = new IndexedAction(this.header, list2, iamNotification2, dialogManager2, 0);
                        composer4.updateRememberedValue(indexedAction4);
                        rememberedValue5 = indexedAction4;
                    }
                    kotlin.jvm.functions.Function0 function04 = (kotlin.jvm.functions.Function0) rememberedValue5;
                    boolean changed6 = composer4.changed(this.body) | composer4.changedInstance(list2) | composer4.changedInstance(iamNotification2) | composer4.changed(dialogManager2);
                    Object rememberedValue6 = composer4.rememberedValue();
                    if (changed6 || rememberedValue6 == emptyMarker2) {
                        IndexedAction indexedAction5 = new IndexedAction(this.body, list2, iamNotification2, dialogManager2, 1);
                        composer4.updateRememberedValue(indexedAction5);
                        rememberedValue6 = indexedAction5;
                    }
                    kotlin.jvm.functions.Function0 function05 = (kotlin.jvm.functions.Function0) rememberedValue6;
                    boolean changed7 = composer4.changed(this.footer) | composer4.changedInstance(list2) | composer4.changedInstance(iamNotification2) | composer4.changed(dialogManager2);
                    Object rememberedValue7 = composer4.rememberedValue();
                    if (changed7 || rememberedValue7 == emptyMarker2) {
                        IndexedAction indexedAction6 = new IndexedAction(this.footer, list2, iamNotification2, dialogManager2, 2);
                        composer4.updateRememberedValue(indexedAction6);
                        rememberedValue7 = indexedAction6;
                    }
                    kotlin.jvm.functions.Function0 function06 = (kotlin.jvm.functions.Function0) rememberedValue7;
                    kotlin.jvm.functions.Function1 dismissAction2 = this.onDismiss;
                    boolean changed8 = composer4.changed(dismissAction2) | composer4.changedInstance(iamNotification2) | composer4.changed(dialogManager2);
                    Object rememberedValue8 = composer4.rememberedValue();
                    if (changed8 || rememberedValue8 == emptyMarker2) {
                        rememberedValue8 = new TokenCallbackAction(dismissAction2, iamNotification2, dialogManager2, 1);
                        composer4.updateRememberedValue(rememberedValue8);
                    }
                    importDialogs2.showNumbersDialog(activityHost2, icon2, message2, this.title, trim4, trim5, trim6, this.subtitle, function04, function05, function06, (kotlin.jvm.functions.Function0) rememberedValue8, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-974343593, true, new SsoComposableContent(dialogManager2, activityHost2, iamNotification2, userAccount2, 1), composer4, 54), composer4, 0, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
