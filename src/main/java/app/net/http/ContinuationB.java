/*
 * Holds the locals of deserialize across a suspension; invokeSuspend re-enters deserialize with
 * null arguments and this object.
 */
package app.net.http;

import io.ktor.utils.io.ByteReadChannel;

import java.nio.charset.Charset;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of {@code JsonConverter.deserialize}: the saved locals, the resume result and the label.
 */
public final class ContinuationB extends ContinuationImpl {
    public Charset charset;
    public Object value;
    public int label;
    public Object result;
    public final JsonConverter owner;
    public ByteReadChannel channel;

    public ContinuationB(JsonConverter owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resume) {
        this.result = resume;
        // The sign bit flags a resume, so deserialize works from the saved charset, value and
        // channel instead of the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deserialize(null, null, null, this);
    }
}
