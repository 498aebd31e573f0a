/*
 * Writes the backup codes into the document at uri. invokeSuspend opens an output stream for it,
 * then suspends while ExportAccountsToFile writes on the IO dispatcher. label tracks progress
 * between the first run and the resume. invoke always builds a fresh instance through create, so
 * each start begins at label 0.
 */
package app.setup;

import android.net.Uri;

import com.zoho.accounts.lannovo.v2.ui.setupmode.MfaRecoverySetupActivity;

import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Saves the backup codes into the document the codes file picker created (ActionCallback kind 14):
 * the document's stream is opened and ExportAccountsToFile writes the codes into it off the main
 * thread.
 */
public final class RecoveryUriTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MfaRecoverySetupActivity activity;
    public final Uri uri;
    public int label;

    public RecoveryUriTask(MfaRecoverySetupActivity activity, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecoveryUriTask(this.activity, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecoveryUriTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                OutputStream outputStream;
                try {
                    // If opening the document fails, for example with a checked
                    // FileNotFoundException, sneakyThrow lets the error escape before label
                    // changes, so no export starts.
                    outputStream = this.activity.getContentResolver().openOutputStream(this.uri);
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
                // label is set before suspending so the resume lands in case 1 rather than opening
                // the stream again.
                this.label = 1;
                if (BuildersKt.withContext(Dispatchers.getIO(), new ExportAccountsToFile(outputStream, this.activity, null), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // This is the resume after the IO write; a failure result from withContext is
                // rethrown here.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception is thrown unchanged; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
