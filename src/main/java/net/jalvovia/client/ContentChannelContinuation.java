/*
 * Keeps the content and channel across a suspension of BodyLogging.wrapContent. On resume it saves
 * the value, sets label's sign bit, and calls wrapContent again with nulls and this.
 */
package net.jalvovia.client;

import io.ktor.utils.io.ByteReadChannel;

public final class ContentChannelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Pc.e_2 content;
    public ByteReadChannel channel;
    public Object result;
    public int label;

    public ContentChannelContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BodyLogging.wrapContent(null, null, null, null, null, this);
    }
}
