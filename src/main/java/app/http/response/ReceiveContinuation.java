/*
 * Resumable frame for the owner's receive method; on resumption it stores the result, sets the
 * sign bit of label and calls receive with a null first argument and this frame.
 */
package app.http.response;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import lambdas.LambdaFunction;

public final class ReceiveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LambdaFunction owner;

    public ReceiveContinuation(LambdaFunction lambdaFunction, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = lambdaFunction;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.receive(null, this);
    }
}
