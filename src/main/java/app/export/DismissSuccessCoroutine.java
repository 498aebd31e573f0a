/*
 * Coroutine body that runs after a success: it closes a dialog, shows a toast built from a string
 * resource and then calls onSuccess on the callback. create copies the captured dialog, activity
 * and callback into a new instance bound to the given completion, and invoke runs that copy
 * straight away.
 */
package app.export;

import app.callback.Callback2;
import app.callbacks2.ResponseCallback;
import kotlin.ResultKt;
import app.biometric.BaseBiometricActivity;
import app.notification.ViewUtilsKt;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DismissSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResponseCallback dialog;
    public final BaseBiometricActivity context;
    public final Callback2 callback;

    public DismissSuccessCoroutine(ResponseCallback dialog, BaseBiometricActivity context, Callback2 callback, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        Callback2 callback = this.callback;
        return new DismissSuccessCoroutine(dialog, context, callback, (Continuation)completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DismissSuccessCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value, so a failed start neither dismisses the dialog nor
        // reports success.
        ResultKt.throwOnFailure(result);
        this.dialog.dismiss();
        Context context = this.context;
        // The text is read from the activity's resources when the body runs, not when the object
        // is built.
        String message = context.getString(2131951910);
        ViewUtilsKt.showToastIfNotBlank(context, message);
        // The callback fires only after the dialog is dismissed and the toast is requested.
        this.callback.onSuccess();
        return Unit.INSTANCE;
    }
}
