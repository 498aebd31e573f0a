/*
 * Holds a charset and a StringBuilder across a suspension of C0_2.a. On resume it stores the
 * value, sets label's sign bit, and calls C0_2.a again with nulls and this.
 */
package net.jalvovia.client;

import L6.C0_2;

import java.nio.charset.Charset;

public final class CharsetBuilderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Charset charset;
    public StringBuilder builder;
    public Object result;
    public int label;

    public CharsetBuilderContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return C0_2.a(null, null, null, this);
    }
}
