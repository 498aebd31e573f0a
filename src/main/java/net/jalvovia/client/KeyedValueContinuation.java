/*
 * Keeps a key across a suspension of FocusChangeHandler.logText. On resume it saves the value,
 * sets label's sign bit, and calls logText on the handler with null and this.
 */
package net.jalvovia.client;

public final class KeyedValueContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final FocusChangeHandler handler;

    public KeyedValueContinuation(FocusChangeHandler focusChangeHandler, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.handler = focusChangeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.logText(null, this);
    }
}
