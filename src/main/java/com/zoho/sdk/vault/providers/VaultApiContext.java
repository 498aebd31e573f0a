package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.rest.VaultApi;

/**
 * Groups the API client with the crypto context and file store. Only vaultApi is checked for null.
 */
public final class VaultApiContext {
    public final VaultApi vaultApi;
    public final VaultContext cryptoProvider;
    public final VaultFileStore fileProvider;

    public VaultApiContext(VaultApi vaultApi, VaultContext vaultContext, VaultFileStore vaultFileStore) {
        Cd.l_2.e(vaultApi, "vaultApi");
        this.vaultApi = vaultApi;
        this.cryptoProvider = vaultContext;
        this.fileProvider = vaultFileStore;
    }
}
