/*
 * Coroutine body that handles a failed repost of secrets during provider migration. It writes a
 * feedback log line, closes the progress dialog, shows the message as a short toast and relabels a
 * button. create and invoke follow the Kotlin SuspendLambda pattern, building a fresh instance
 * with the same captured values for each launch.
 */
package app.migration;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.dialogs.AutoDismissDialogFragment;
import app.auth.flow.AppShortcuts;
import kotlin.jvm.functions.Function2;
import host.ActivityHost;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

public final class RepostSecretsFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AutoDismissDialogFragment dialog;
    public final ActivityHost context;
    public final String message;
    public final AppCompatButton button;

    public RepostSecretsFailureCoroutine(AutoDismissDialogFragment autoDismissDialogFragment, ActivityHost activityHost, String str, AppCompatButton appCompatButton, Continuation continuation) {
        super(2, continuation);
        this.dialog = autoDismissDialogFragment;
        this.context = activityHost;
        this.message = str;
        this.button = appCompatButton;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RepostSecretsFailureCoroutine(this.dialog, this.context, this.message, this.button, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RepostSecretsFailureCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure, so none of the UI work below runs in
        // that case.
        ResultKt.throwOnFailure(obj);
        AppShortcuts.appendFeedbackLog("PROVIDER MIGRATION =>NOT V2 to V3 => REPOST SECRETS FAIL");
        // The steps below touch a dialog, a Toast and a button, which Android requires on the main
        // thread.
        this.dialog.dismiss();
        Context hostContext = this.context;
        Toast.makeText(hostContext, this.message, 0).show();
        this.button.setText(hostContext.getString(2131952578));
        return Unit.INSTANCE;
    }
}
