package com.zoho.sdk.vault.providers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Success step of a request that a coroutine waits on: whatever the request stored, the waiting
 * continuation resumes with Unit. kind only tells the call sites apart.
 */
public final class ResumeOnSuccess extends Lambda implements Function1 {
    public final Continuation continuation;
    public final int kind;

    public ResumeOnSuccess(Continuation continuation, int kind) {
        super(1);
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        this.continuation.resumeWith(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
