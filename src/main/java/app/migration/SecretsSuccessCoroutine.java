/*
 * Runs the UI side of a successful secrets repost as a one-step coroutine body: it logs success,
 * closes the progress dialog, tells the listener and leaves the migration screen.
 */
package app.migration;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.auth.flow.AppShortcuts;
import app.dialogs.AutoDismissDialogFragment;
import app.callbacks2.ResponseCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SecretsSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AutoDismissDialogFragment $dialog;
    public final ResponseCallback $listener;
    public final MigrationFragment $viewModel;

    public SecretsSuccessCoroutine(AutoDismissDialogFragment dialog, ResponseCallback listener, MigrationFragment viewModel, Continuation continuation) {
        super(2, continuation);

        this.$dialog = dialog;
        this.$listener = listener;
        this.$viewModel = viewModel;
    }

    /**
     * Copies the dialog, listener and fragment into a new instance bound to the given
     * continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SecretsSuccessCoroutine secretsSuccessCoroutine = new SecretsSuccessCoroutine(
                this.$dialog, this.$listener, this.$viewModel, continuation);
        return secretsSuccessCoroutine;
    }

    /**
     * Creates an instance and runs its body immediately; nothing in the body suspends.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SecretsSuccessCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AppShortcuts.appendFeedbackLog("PROVIDER MIGRATION =>NOT V2 to V3 => REPOST SECRETS SUCCESS");
        // The dialog is dismissed first. The listener then hears of the success before
        // popMigrationScreen is called, and these UI calls need the main thread.
        $dialog.dismiss();
        $listener.onSuccess();
        $viewModel.popMigrationScreen();
        return Unit.INSTANCE;
    }
}
