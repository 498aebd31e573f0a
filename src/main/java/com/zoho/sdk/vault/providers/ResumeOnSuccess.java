package com.zoho.sdk.vault.providers;

import com.zoho.accounts.lannovo.R;
import com.zoho.sdk.vault.util.VaultUtils;

import errors.VaultError;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Success step of a request that a coroutine waits on: whatever the request stored, the waiting
 * continuation resumes with Unit. kind tells the call sites apart; kind 2 (the passphrase check)
 * ends the wait with the wrong-passphrase error when the check decrypted to nothing.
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
        // Kind 2, the passphrase check: a passphrase whose key does not decrypt the stored check
        // gets a blank or null value, and the wait ends with the wrong-passphrase error instead.
        if (this.kind == 2 && (result == null || (result instanceof String && ((String) result).isEmpty()))) {
            this.continuation.resumeWith(ResultKt.createFailure(
                    new VaultError(VaultUtils.getLocalizedString(R.string.wrong_passphrase_desc))));
            return Unit.INSTANCE;
        }
        this.continuation.resumeWith(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
