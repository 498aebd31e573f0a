/*
 * Coroutine body run when reposting secrets succeeds during provider migration. It logs the
 * success, closes the progress dialog, reports success to the reset callback and then pops the
 * migration screen. create and invoke copy the captured dialog, callback and fragment into a new
 * instance for each launch and run it with Unit.
 */
package app.migration;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.dialogs.AutoDismissDialogFragment;
import app.auth.flow.AppShortcuts;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RepostSecretsSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AutoDismissDialogFragment dialog;
    public final MigrationResetCallback resetCallback;
    public final MigrationFragment fragment;

    public RepostSecretsSuccessCoroutine(AutoDismissDialogFragment autoDismissDialogFragment, MigrationResetCallback migrationResetCallback, MigrationFragment migrationFragment, Continuation continuation) {
        super(2, continuation);
        this.dialog = autoDismissDialogFragment;
        this.resetCallback = migrationResetCallback;
        this.fragment = migrationFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RepostSecretsSuccessCoroutine(this.dialog, this.resetCallback, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RepostSecretsSuccessCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, which skips the log and all of the UI steps.
        ResultKt.throwOnFailure(obj);
        AppShortcuts.appendFeedbackLog("PROVIDER MIGRATION =>NOT V2 to V3 => REPOST SECRETS SUCCESS");
        // The order is fixed: the dialog closes first, then the reset callback runs, and the pop
        // comes last.
        this.dialog.dismiss();
        this.resetCallback.onSuccess();
        this.fragment.popMigrationScreen();
        return Unit.INSTANCE;
    }
}
