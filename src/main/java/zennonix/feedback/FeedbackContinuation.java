/*
 * Resumption state for SuspendActionFunction.execute. When resumed, it stores the incoming result,
 * sets the top bit of label and calls execute again with itself, and it returns Unit whatever
 * execute returns.
 */
package zennonix.feedback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that resumes {@link SuspendActionFunction#execute}.
 */
public final class FeedbackContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SuspendActionFunction owner;

    public FeedbackContinuation(SuspendActionFunction owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        SuspendActionFunction action = this.owner;
        action.execute(null, this);
        return Unit.INSTANCE;
    }
}
