/*
 * Continuation for a suspending call in ActivityAction. Each time it is resumed, it stores the
 * incoming value, marks its label and calls action.resume with itself, so the call can continue
 * from the state recorded in label.
 */
package app.translation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaContinuation extends ContinuationImpl {

    public final ActivityAction action;

    public CoroutineScope scope;

    public Object result;

    public int label;

    public SuspendLambdaContinuation(ActivityAction activityAction, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.action = activityAction;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit flags the label as a resumption, following Kotlin's suspend
        // state-machine convention, so resume can tell re-entry apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.action.resume(this);
    }
}
