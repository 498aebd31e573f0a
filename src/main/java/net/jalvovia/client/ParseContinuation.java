/*
 * Resume state for BodyLogging.parseBody. invokeSuspend saves the value, sets label's sign bit,
 * and calls parseBody again with nulls and this.
 */
package net.jalvovia.client;

public final class ParseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    public ParseContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BodyLogging.parseBody(null, null, null, null, null, this);
    }
}
