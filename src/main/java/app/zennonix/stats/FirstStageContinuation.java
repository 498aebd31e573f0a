/*
 * Kotlin continuation for ExceptionManager.firstStage: invokeSuspend stores the value it is
 * resumed with in suspendResult, flags stateBits through its sign bit, and calls firstStage again
 * with a null first argument and this same object, so firstStage receives the collected and data
 * fields kept here.
 */
package app.zennonix.stats;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStageContinuation extends ContinuationImpl {
    public ArrayList collected;
    public Object data;
    public final ExceptionManager owner;
    public Object suspendResult;
    public int stateBits;

    public FirstStageContinuation(ExceptionManager exceptionManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = exceptionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.firstStage(null, this);
    }
}
