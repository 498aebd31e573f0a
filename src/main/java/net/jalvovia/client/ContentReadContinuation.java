/*
 * Keeps the read state across suspensions of BodyLogging.readBody: the byte buffer, charset,
 * channel, offset, optional length, source and count. On resume it saves the value, sets label's
 * sign bit, and calls readBody again with nulls and this.
 */
package net.jalvovia.client;

import io.ktor.utils.io.ByteReadChannel;

import java.nio.charset.Charset;

public final class ContentReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public byte[] bytes;
    public Charset charset;
    public ByteReadChannel channel;
    public int offset;
    public Long length;
    public Object source;
    public int count;
    public Object result;
    public int label;

    public ContentReadContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BodyLogging.readBody(null, null, null, null, null, this);
    }
}
