/*
 * Keeps a channel, a content object and the label across a suspension of D0_2.c. On resume it
 * saves the result, sets label's sign bit, and calls D0_2.c again with null arguments and this.
 */
package net.jalvovia.client;

import L6.D0_2;

import io.ktor.utils.io.L_2;

public final class ChannelBodyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public L_2 channel;
    public Pc.e_2 content;
    public Object result;
    public int label;

    public ChannelBodyContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return D0_2.c(null, null, this);
    }
}
