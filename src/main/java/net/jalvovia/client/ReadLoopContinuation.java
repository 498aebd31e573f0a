/*
 * Keeps a StringBuilder and a FocusChangeHandler reader across a suspension of C0_2.d. On resume
 * it saves the value, sets label's sign bit, and calls C0_2.d with nulls and this.
 */
package net.jalvovia.client;

import L6.C0_2;

public final class ReadLoopContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StringBuilder builder;
    public FocusChangeHandler reader;
    public Object result;
    public int label;

    public ReadLoopContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return C0_2.d(null, null, this);
    }
}
