/*
 * Compose content for a dialog offering three options. It trims the first three entries of options
 * into labels and remembers one click handler per option plus a result handler. It passes these,
 * with the texts, an icon picked for the notification and a nested composable, to
 * ImportDialogs.showNumbersDialog. Each handler is rebuilt only when its inputs change, so
 * recompositions reuse the same objects.
 */
package app.auth.flow;

import androidx.compose.runtime.Composer;
import java.util.List;

import app.db.query.Strings;
import app.model2.IamNotification;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.lannovo.ui.ImportDialogs;
import kotlin.Unit;
import host.ActivityHost;
import app.verification.Action;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.auth.ComposableBlock;
import app.auth.ComposableLambdas;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SignInScreenContent implements Function2 {
    public final ActivityHost activity;
    public final DialogManager dialogManager;
    public final IamNotification notification;
    public final String titleText;
    public final String messageText;
    public final List options;
    public final String extraText;
    public final Function2 firstAction;
    public final Function2 secondAction;
    public final Function2 thirdAction;
    public final Function1 resultCallback;
    public final ZohoUser user;

    public SignInScreenContent(ActivityHost activityHost, DialogManager dialogManager, IamNotification iamNotification, String titleText, String messageText, List options, String extraText, Function2 firstAction, Function2 secondAction, Function2 thirdAction, Function1 resultCallback, ZohoUser zohoUser) {
        this.activity = activityHost;
        this.dialogManager = dialogManager;
        this.notification = iamNotification;
        this.titleText = titleText;
        this.messageText = messageText;
        this.options = options;
        this.extraText = extraText;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.resultCallback = resultCallback;
        this.user = zohoUser;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object flagsArg) {
        Composer composableScope = (Composer) scope;
        int flags = (Integer) flagsArg;
        // Flags 0 or 3 make changed true, so the body runs. Flags 2 gives changed false and
        // forceMask 0, which leaves the choice to skip to the composer.
        boolean changed = (flags & 3) != 2;
        int forceMask = flags & 1;
        Composer composer = composableScope;
        if (composer.shouldExecute(changed, forceMask)) {

            ImportDialogs dialogMessageHelper = new ImportDialogs(8);
            ActivityHost activityHost = this.activity;
            IamNotification iamNotification = this.notification;
            DialogManager dialogManager = this.dialogManager;

            int icon = DialogManager.pickIconRes(iamNotification);
            List signInOptions = this.options;
            // options must hold at least three entries, or get throws IndexOutOfBoundsException;
            // entries past the third are ignored.
            String firstOption = Strings.trim((String) signInOptions.get(0)).toString();
            String secondOption = Strings.trim((String) signInOptions.get(1)).toString();
            String thirdOption = Strings.trim((String) signInOptions.get(2)).toString();
            Function2 function2 = this.firstAction;
            // The non-short-circuit | makes every changed/changedInstance call run on each pass,
            // since each one reads and records its own slot; with || a true early key would skip
            // later calls and shift the slots.
            boolean zHandlePrimaryAction = composer.changedInstance(function2) | composer.changed(signInOptions) | composer.changed(iamNotification) | composer.changedInstance(dialogManager);
            // rememberedValue reads the next slot in sequence, so the four remember blocks must
            // keep this order on every composition.
            Object remembered = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            if (zHandlePrimaryAction || remembered == emptyMarker) {
                // Rebuilt when the action, the options, the notification or the manager changes,
                // or on first composition when the slot is still empty.
                remembered = new IndexedAction(function2, signInOptions, iamNotification, dialogManager, 6);
                composer.updateRememberedValue(remembered);
            }

            Function0 function0 = (Function0) remembered;
            Function2 function22 = this.secondAction;
            boolean zHandlePrimaryAction2 = composer.changedInstance(function22) | composer.changed(signInOptions) | composer.changed(iamNotification) | composer.changedInstance(dialogManager);
            Object remembered2 = composer.rememberedValue();
            if (zHandlePrimaryAction2 || remembered2 == emptyMarker) {
                remembered2 = new IndexedAction(function22, signInOptions, iamNotification, dialogManager, 7);
                composer.updateRememberedValue(remembered2);
            }

            Function0 function02 = (Function0) remembered2;
            Function2 function23 = this.thirdAction;
            boolean zHandlePrimaryAction3 = composer.changedInstance(function23) | composer.changed(signInOptions) | composer.changed(iamNotification) | composer.changedInstance(dialogManager);
            Object remembered3 = composer.rememberedValue();
            if (zHandlePrimaryAction3 || remembered3 == emptyMarker) {
                remembered3 = new IndexedAction(function23, signInOptions, iamNotification, dialogManager, 8);
                composer.updateRememberedValue(remembered3);
            }

            Function0 function03 = (Function0) remembered3;
            Function1 handleSignInResult = this.resultCallback;
            // The result handler is keyed without options, so a new options list alone does not
            // rebuild it.
            boolean zHandlePrimaryAction4 = composer.changedInstance(handleSignInResult) | composer.changed(iamNotification) | composer.changedInstance(dialogManager);
            Object remembered4 = composer.rememberedValue();
            if (zHandlePrimaryAction4 || remembered4 == emptyMarker) {
                remembered4 = new TokenCallbackAction(handleSignInResult, iamNotification, dialogManager, 5);
                composer.updateRememberedValue(remembered4);
            }

            Function0 function04 = (Function0) remembered4;
            // rememberComposableLambda keeps the nested content under a fixed key, so it stays the
            // same object across recompositions while its inner block is updated.
            Function2 contentForSingleNumber = ComposableLambdaKt.rememberComposableLambda(2083143851, true, new SsoComposableContent(dialogManager, activityHost, iamNotification, this.user, 5), composer, 54);
            // Labels go in option order, matching the three handlers built above.
            dialogMessageHelper.showNumbersDialog(activityHost, icon, this.titleText, this.messageText, firstOption, secondOption, thirdOption, this.extraText, function0, function02, function03, function04, contentForSingleNumber, composer, 0, 0);
        } else {
            // Reached when nothing changed and the composer allows skipping; the content from the
            // last composition is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
