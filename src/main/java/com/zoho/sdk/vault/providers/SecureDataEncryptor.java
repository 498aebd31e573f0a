/*
 * One-argument callback that passes a SecureData and the captured VaultKeyStore to
 * SecretViewKt.decryptSecureData, with null as the third argument, and then returns Unit. Both
 * branches make the same call, so mode does not change what happens.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.model.SecureData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.secretview.SecretViewKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bundles two identical secure-data lambdas; {@code mode} selects which one runs.
 */
public final class SecureDataEncryptor extends Lambda implements Function1 {
    public final int mode;
    public final VaultKeyStore keyStore;

    public SecureDataEncryptor(VaultKeyStore vaultKeyStore, int i) {
        super(1);
        this.mode = i;
        this.keyStore = vaultKeyStore;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                SecureData it = (SecureData) obj;
                // A null argument throws here, before decryptSecureData is called.
                Intrinsics.checkNotNullParameter(it, "it");
                SecretViewKt.decryptSecureData(it, this.keyStore, null);
                return Unit.INSTANCE;
            default:
                SecureData it2 = (SecureData) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                SecretViewKt.decryptSecureData(it2, this.keyStore, null);
                return Unit.INSTANCE;
        }
    }
}
