/*
 * Coroutine body that writes a fixed value into a shared IntRef and finishes without suspending.
 */
package app.settings;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref.IntRef;

public final class UploadStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IntRef state;

    public UploadStatusCoroutine(IntRef intRef, Continuation continuation) {
        super(2, continuation);
        this.state = intRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy reuses the same IntRef, so a write by any copy is seen by whoever holds that
        // reference.
        return new UploadStatusCoroutine(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs the body inline on a fresh copy and returns Unit. obj must be a CoroutineScope or
        // null, or the cast throws.
        UploadStatusCoroutine coroutine = (UploadStatusCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // throwOnFailure rethrows a failed Result before this write, so on failure element keeps
        // its previous value.
        this.state.element = 2131952070;
        return Unit.INSTANCE;
    }
}
