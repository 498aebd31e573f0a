/*
 * Saved state of a suspended ExpandFlag.execute call; invokeSuspend stores the result, sets the
 * top bit of suspendState to mark a resumption and re-enters execute.
 */
package net.misarex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteContinuation extends ContinuationImpl {

    public final ExpandFlag expandFlag;

    public ExecuteContinuation(ExpandFlag expandFlag, ContinuationImpl continuation) {
        super(continuation);
        this.expandFlag = expandFlag;
    }
    public Hc.d_2 requestBody;
    public int suspendState;
    public Object suspendResult;
    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        this.suspendState |= Integer.MIN_VALUE ;
        return this.expandFlag.execute(null, this);
    }
}
