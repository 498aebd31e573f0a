/*
 * Holds the arguments of serialize while it is suspended.
 */
package app.net.http;

import body.BodyChannel;

import vault.network.ContentType;

import java.nio.charset.Charset;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of {@code JsonConverter.serialize}: the saved arguments, the resume result and the label.
 */
public final class ContinuationD extends ContinuationImpl {
    public ContentType converter;
    public Charset charset;
    public BodyChannel typeInfo;
    public Object value;
    public Object body;
    public int label;
    public final JsonConverter owner;

    public ContinuationD(JsonConverter owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value is kept in body, since this class has no separate result field; the
        // sign bit on label marks the call below as a resume, not a fresh call with four null
        // arguments.
        this.body = result;
        this.label |= Integer.MIN_VALUE;
        return owner.serialize(null, null, null, null, this);
    }
}
