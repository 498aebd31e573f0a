/*
 * Saves the state of a suspended importEncryptedFile call on ImportDialogs and re-enters that
 * method when resumed. The flow, result and label fields are kept here between suspensions.
 */
package app.export;

import app.lannovo.ui.ImportDialogs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function3;

public final class ContinuationWrapper extends ContinuationImpl {
    public Function3 flow;
    public Object result;
    public int label;
    public final ImportDialogs repository;

    public ContinuationWrapper(ImportDialogs repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering and leaves the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.repository.importEncryptedFile(null, null, null, this);
    }
}
