/*
 * Coroutine body that runs after an error: it closes a dialog, shows the error text as a toast and
 * reports the text to a callback. create copies the captured dialog, activity, message and
 * callback into a fresh instance bound to a new completion. invoke runs that copy at once, so one
 * instance can be launched more than once.
 */
package app.export;

import app.callback.Callback2;
import app.callbacks2.ResponseCallback;
import kotlin.ResultKt;
import app.biometric.BaseBiometricActivity;
import app.notification.ViewUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DismissErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Callback2 callback;
    public final ResponseCallback dialog;
    public final BaseBiometricActivity context;
    public final String message;

    public DismissErrorCoroutine(ResponseCallback dialog, BaseBiometricActivity context, String message, Callback2 callback, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.context = context;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        String message = this.message;
        Callback2 callback = this.callback;
        return new DismissErrorCoroutine(dialog, context, message, callback, (Continuation)completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DismissErrorCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value holds a failure, so nothing below runs after a failed
        // start.
        ResultKt.throwOnFailure(result);
        this.dialog.dismiss();
        String message = this.message;
        // The same message string feeds both the toast and onFailure, so the callback gets it
        // whether or not a toast appears.
        ViewUtilsKt.showToastIfNotBlank(context, message);
        this.callback.onFailure(message);
        // There is no suspension point, so the body always finishes in one pass and returns Unit.
        return Unit.INSTANCE;
    }
}
