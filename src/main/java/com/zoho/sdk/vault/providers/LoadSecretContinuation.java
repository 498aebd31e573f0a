/*
 * Holds the saved state of a suspended VaultSession.openSession call between resumptions. When
 * resumed, it stores the result and sets the top bit of stateFlags. It then calls openSession
 * again with null arguments and itself, so the call can tell a resumption from a fresh call and
 * read its saved values from these fields.
 */
package com.zoho.sdk.vault.providers;

import app.vault.BooleanResultHandler;
import app.vault.LockState;
import app.vault.session.VaultSession;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSecretContinuation extends ContinuationImpl {
    public BooleanResultHandler callback;
    public LockState lockState;
    public Object result;
    public VaultSession session;
    public int stateFlags;
    public final VaultSession this$0;
    public Object value;

    public LoadSecretContinuation(VaultSession vaultSession, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = vaultSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return VaultSession.openSession(this.this$0, null, null, null, null, this);
    }
}
