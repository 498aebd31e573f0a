/*
 * Default suspend block for a response observer: it takes a response and completes at once with
 * Unit.
 */
package app.responses;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.http.response.HttpResponseBase;

public final class ResponseObserverSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public ResponseObserverSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResponseObserverSuspend(2, completion);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        ResponseObserverSuspend observer = (ResponseObserverSuspend) create((HttpResponseBase) value, (Continuation) value1);
        observer.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
