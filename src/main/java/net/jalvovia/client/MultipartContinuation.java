/*
 * Keeps a boundary, builder, channel, fields and parts across a suspension of
 * BodyLogging.logParts. On resume it saves the value, sets label's sign bit, and calls logParts
 * again with nulls and this.
 */
package net.jalvovia.client;

import java.util.List;

public final class MultipartContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object boundary;
    public Object builder;
    public Object channel;
    public List fields;
    public Object parts;
    public Object result;
    public int label;

    public MultipartContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BodyLogging.logParts(null, null, null, null, null, null, null, this);
    }
}
