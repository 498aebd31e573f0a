/*
 * Saved state used to resume Pipeline.emit after a suspension.
 */
package app.net.http;

import kotlinx.coroutines.flow.FlowCollector;

import pipeline.Pipeline;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of {@code Pipeline.emit}: the resume result, the label and the saved collector.
 */
public final class ContinuationA extends ContinuationImpl {
    public int label;
    public Object result;
    public final Pipeline owner;
    public FlowCollector sink;

    public ContinuationA(Pipeline owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resume) {
        this.result = resume;
        // The sign bit marks a resume, so emit continues from label and the saved sink rather than
        // from the null value passed below.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
