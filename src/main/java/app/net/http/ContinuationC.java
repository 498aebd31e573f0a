package app.net.http;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of {@code ExpandFlag.emit}: the resume result, the label and the saved collector.
 */
public final class ContinuationC extends ContinuationImpl {
    /**
     * Holds the resume value and the label for ExpandFlag.emit.
     */
    public Object result;
    public int label;
    public final ExpandFlag owner;
    public FlowCollector sink;

    public ContinuationC(ExpandFlag owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resume) {
        this.result = resume;
        // The sign bit marks a resume; the lower bits keep the label.
        this.label |= Integer.MIN_VALUE;
        // Passes null because emit reads its state from this object.
        return this.owner.emit(null, this);
    }
}
