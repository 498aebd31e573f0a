/*
 * Saves the state of a suspended parseImportStream call on ImportDialogs and re-enters that method
 * when resumed. The stream, result and label fields are kept here between suspensions.
 */
package app.export;

import app.lannovo.ui.ImportDialogs;

import java.io.IOException;
import java.io.InputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamContinuationV extends ContinuationImpl {
    public InputStream stream;
    public Object result;
    public int label;
    public final ImportDialogs repository;

    public StreamContinuationV(ImportDialogs repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters with this object as the continuation and null
        // for the other three arguments.
        this.label |= Integer.MIN_VALUE;
        return this.repository.parseImportStream(null, null, null, this);
    }
}
