/*
 * Resumable frame for ResponseUtils.decodeBody that carries the decoder, the last resumed result
 * and a label across suspensions; each resumption calls decodeBody again with this frame.
 */
package app.http.response;

import app.paywall.ResponseUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.nio.charset.CharsetDecoder;

public final class DecoderContinuation extends ContinuationImpl {
    public CharsetDecoder decoder;
    public Object result;
    public int label;

    public DecoderContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark the frame as resuming.
        this.label |= Integer.MIN_VALUE;
        return ResponseUtils.decodeBody(null, null, this);
    }
}
