/*
 * Saves the state of a suspended importFileWithFallback call on ImportDialogs and re-enters that
 * method when resumed. The flow, stream, result and label fields are kept here between
 * suspensions.
 */
package app.export;

import app.lannovo.ui.ImportDialogs;

import java.io.InputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function3;

public final class StreamContinuationU extends ContinuationImpl {
    public Function3 flow;
    public InputStream stream;
    public Object result;
    public int label;
    public final ImportDialogs repository;

    public StreamContinuationU(ImportDialogs repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters with this object as the continuation and null
        // for the other four arguments.
        this.label |= Integer.MIN_VALUE;
        return this.repository.importFileWithFallback(null, null, null, null, this);
    }
}
