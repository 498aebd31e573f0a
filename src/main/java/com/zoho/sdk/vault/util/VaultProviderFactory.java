/*
 * Zero-argument callback that yields a vault's ProviderBundle. Kind 0 returns the shared lazy
 * bundle, building it on the first call. Any other kind builds a new bundle from six of the
 * vault's fields, which is how kind 1 serves as the lazy initializer.
 */
package com.zoho.sdk.vault.util;

import com.zoho.sdk.vault.providers.ProviderBundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VaultProviderFactory extends Lambda implements Function0 {
    public final int kind;
    public final VaultComponents vault;

    public VaultProviderFactory(VaultComponents vault, int kind) {
        super(0);
        this.kind = kind;
        this.vault = vault;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getLazyBundle(this.vault);
            default:
                return createBundle(this.vault);

        }
    }

    private static ProviderBundle getLazyBundle(VaultComponents setup) {
        return (ProviderBundle) setup.lazyVaultSession.getValue();
    }

    private static ProviderBundle createBundle(VaultComponents setup) {
        return new ProviderBundle(setup.appStatePref, setup.vaultInfoPref, setup.mainProvider, setup.remoteDataSource, setup.localVaultStore, setup.secretSyncRepository);
    }
}
