package com.zoho.sdk.vault.providers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands a result back to a suspended caller: invoke(value) resumes the continuation with the value
 * (FocusCallbackLambda kind 15 resumes with 0 when there are no passkeys to process; DeferredAction
 * kind 4 with the collected list).
 */
public final class ResumeWithFunction extends Lambda implements Function1 {
    public final Continuation continuation;

    public ResumeWithFunction(Continuation continuation) {
        super(1);
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object value) {
        this.continuation.resumeWith(value);
        return Unit.INSTANCE;
    }
}
