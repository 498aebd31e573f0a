/*
 * Continuation object that keeps a string and a resume point while
 * WearSyncViewModel.syncWithWearOs is suspended.
 */
package app.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final WearSyncViewModel owner;
    public String text;

    public SuspendContinuation2(WearSyncViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the resume value, marks the object as resumed through the sign bit of label, and
     * re-enters syncWithWearOs with the same owner.
     */
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return WearSyncViewModel.syncWithWearOs(this.owner, null, this);
    }
}
