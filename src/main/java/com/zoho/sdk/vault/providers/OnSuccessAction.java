package com.zoho.sdk.vault.providers;

import app.vault.LockState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A LockState's success call as a queued action, picked by kind: 0 (FocusCallbackLambda kind 11,
 * after the private key is decrypted) tells the listener it succeeded.
 */
public final class OnSuccessAction extends Lambda implements Function0 {
    public final LockState listener;
    public final int kind;

    public OnSuccessAction(LockState listener, int kind) {
        super(0);
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.listener.onSuccess();
        return Unit.INSTANCE;
    }
}
