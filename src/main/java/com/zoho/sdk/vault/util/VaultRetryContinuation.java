/*
 * Continuation state for VaultRegistry.getVaultAsync. Resuming stores the result, sets the sign
 * bit of suspendLabel to mark a resume rather than a fresh call, and re-enters getVaultAsync with
 * this object.
 */
package com.zoho.sdk.vault.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VaultRetryContinuation extends ContinuationImpl {
    public Object resultValue;
    public int suspendLabel;
    public final VaultRegistry owner;
    public long delayMillis;
    public VaultRegistry stateMachine;

    public VaultRetryContinuation(VaultRegistry owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resultValue = result;
        suspendLabel |= Integer.MIN_VALUE;
        return owner.getVaultAsync(0L, this);
    }
}
