/*
 * One-argument callback that adjusts a SecureData according to mode and the captured flag. Modes 0
 * and 1 do the same thing: they set the cipher key type to ENTERPRISE_ORG_KEY when the flag is
 * true and to PASSPHRASE_BASED_KEY otherwise. Any other mode copies the flag into the object's
 * read-only setting.
 */
package com.zoho.sdk.vault.providers;

import vault.access.KeyType;
import com.zoho.sdk.vault.model.SecureData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bundles several secure-data lambdas; {@code mode} selects which one runs.
 */
public final class SecureDataConfigurer extends Lambda implements Function1 {
    public final int mode;
    public final boolean readOnly;

    public SecureDataConfigurer(int i, boolean z) {
        super(1);
        this.mode = i;
        this.readOnly = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                SecureData it = (SecureData) obj;
                // A null argument throws here in every branch, before the object is changed.
                Intrinsics.checkNotNullParameter(it, "it");
                KeyType.Companion.getClass();
                // Example: with readOnly true this sets ENTERPRISE_ORG_KEY, and with false it sets
                // PASSPHRASE_BASED_KEY; the read-only setting itself is left untouched.
                it.setCipherKeyType(this.readOnly ? KeyType.ENTERPRISE_ORG_KEY : KeyType.PASSPHRASE_BASED_KEY);
                return Unit.INSTANCE;
            case 1:
                SecureData it2 = (SecureData) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                KeyType.Companion.getClass();
                it2.setCipherKeyType(this.readOnly ? KeyType.ENTERPRISE_ORG_KEY : KeyType.PASSPHRASE_BASED_KEY);
                return Unit.INSTANCE;
            default:
                SecureData secureData = (SecureData) obj;
                Intrinsics.checkNotNullParameter(secureData, "secureData");
                secureData.setReadOnly$library_release(this.readOnly);
                return Unit.INSTANCE;
        }
    }
}
