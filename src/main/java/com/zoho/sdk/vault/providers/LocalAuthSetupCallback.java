/*
 * First callback of the local-auth setup chain. It takes the string it receives and has the
 * session's CipherOperator encrypt it with the stored key. LocalAuthSaveCallback is chained to
 * store the result with the salt and resume the same continuation.
 */
package com.zoho.sdk.vault.providers;

import app.vault.ValueConsumer;
import kotlin.coroutines.Continuation;
import app.jsbridge.CipherOperator;
import app.vault.session.VaultSession;
import kotlin.jvm.internal.Intrinsics;

public final class LocalAuthSetupCallback implements ValueConsumer {
    public final VaultSession owner;
    public final String key;
    public final String salt;
    public final Continuation continuation;

    public LocalAuthSetupCallback(VaultSession vaultSession, String str, String str2, Continuation safeContinuation) {
        this.owner = vaultSession;
        this.key = str;
        this.salt = str2;
        this.continuation = safeContinuation;
    }

    @Override
    public final void accept(Object obj) {
        String value = (String) obj;
        VaultKeyStore vaultKeyStore = this.owner.providerConfig;
        CipherOperator cipherOperator = vaultKeyStore.vaultRepository;
        // A null value throws here, before any encryption starts.
        Intrinsics.checkNotNull(value);
        int initTrigger = CipherOperator.DEFAULT_MODE;
        // The salt and continuation are only passed along here; the save callback is the one that
        // resumes the coroutine.
        cipherOperator.encrypt(this.key, value, false, new LocalAuthSaveCallback(this.owner, this.salt, this.continuation));
    }
}
