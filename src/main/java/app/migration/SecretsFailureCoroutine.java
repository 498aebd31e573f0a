/*
 * Runs the UI side of a failed secrets repost as a one-step coroutine body: it logs the failure,
 * closes the progress dialog, shows the message as a toast and restores the button text.
 */
package app.migration;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.auth.flow.AppShortcuts;
import app.dialogs.AutoDismissDialogFragment;
import host.ActivityHost;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import kotlin.ResultKt;

public final class SecretsFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AutoDismissDialogFragment $dialog;
    public final ActivityHost $context;
    public final String $message;
    public final AppCompatButton $this_apply;

    public SecretsFailureCoroutine(AutoDismissDialogFragment dialog, ActivityHost context, String message, AppCompatButton button, Continuation continuation) {
        super(2, continuation);

        this.$dialog = dialog;
        this.$context = context;
        this.$message = message;
        this.$this_apply = button;
    }

    /**
     * Returns a fresh copy bound to the given continuation and does not keep the scope value.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SecretsFailureCoroutine failureCoroutine = new SecretsFailureCoroutine(
                this.$dialog, this.$context, this.$message, this.$this_apply, continuation);
        return failureCoroutine;
    }

    /**
     * Builds a fresh instance and runs its body at once. The body never suspends, so the call
     * returns Unit directly.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SecretsFailureCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows before any UI change if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        AppShortcuts.appendFeedbackLog("PROVIDER MIGRATION =>NOT V2 to V3 => REPOST SECRETS FAIL");
        // Dismissing the dialog, showing the toast and calling setText all touch the UI, so this
        // body must run on the main thread.
        $dialog.dismiss();
        Toast.makeText((Context) $context, $message, 0).show();
        String string2 = ((Context) $context).getString(2131952578);
        $this_apply.setText(string2);
        return Unit.INSTANCE;
    }
}
