/*
 * Holds the resume state for FocusChangeHandler.complete. invokeSuspend saves the result, sets
 * label's sign bit, and calls complete on the stored handler with this as the continuation.
 */
package net.jalvovia.client;

public final class ClientPluginContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FocusChangeHandler handler;

    public ClientPluginContinuation(FocusChangeHandler focusChangeHandler, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.handler = focusChangeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.complete(this);
    }
}
