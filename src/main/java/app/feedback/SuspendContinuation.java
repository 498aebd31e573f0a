/*
 * A continuation that records a resumed value and re-enters SuspendActionFunction.execute with
 * itself as the continuation.
 */
package app.feedback;

import zennonix.feedback.SuspendActionFunction;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendActionFunction owner;

    public SuspendContinuation(SuspendActionFunction owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves the lower bits intact before re-entry; result and
        // label stay readable by owner.
        label |= 0x80000000;
        owner.execute(null, this);
        return Unit.INSTANCE;
    }
}
