/*
 * Holds a builder, channel, charset, field list and size across a suspension of
 * BodyLogging.logFields. On resume it saves the value, sets label's sign bit, and calls logFields
 * again with nulls and this.
 */
package net.jalvovia.client;

import java.nio.charset.Charset;
import java.util.List;

public final class FormContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object builder;
    public Object channel;
    public Charset charset;
    public List fields;
    public long size;
    public Object result;
    public int label;

    public FormContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BodyLogging.logFields(null, null, null, null, this);
    }
}
