/*
 * Saved state of a suspended ExpandFlag.send call, whose values are kept in these fields across a
 * suspension.
 */
package net.misarex;

import contexts.ContextElement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallContinuation extends ContinuationImpl {

    public final ExpandFlag expandFlag;

    public CallContinuation(ExpandFlag expandFlag, ContinuationImpl continuation) {
        super(continuation);
        this.expandFlag = expandFlag;
    }
    public Hc.d_2 sourceHandle;
    public ContextElement response;
    public int suspendState;
    public Object suspendResult;
    public dd.d_2 job;
    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        // The top bit of suspendState marks a resumption; send gets null arguments and restores
        // its values from this object.
        this.suspendState |= Integer.MIN_VALUE ;
        return this.expandFlag.send(null , null,null, null, this);
    }
}
