/*
 * Resumable frame for the owner's process method, holding a scope, the resumed result and a label;
 * each resumption stores the result and calls process again with this frame.
 */
package app.http.response;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import lambdas.LambdaFunction;

public final class ProcessContinuation extends ContinuationImpl {
    public CoroutineScope session;
    public Object result;
    public int label;
    public final LambdaFunction owner;

    public ProcessContinuation(LambdaFunction lambdaFunction, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = lambdaFunction;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the frame as resuming through label's sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
