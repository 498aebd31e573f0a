package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.rest.VaultApi;
import kotlin.jvm.internal.Intrinsics;

/**
 * Groups the API client with the crypto context and file store. Only vaultApi is checked for null.
 */
public final class VaultApiContext {
    public final VaultApi vaultApi;
    public final VaultContext cryptoProvider;
    public final VaultFileStore fileProvider;
    // The vault's file storage, whose cache folder the secret purges evict (SecretTrashLambda,
    // SecretSyncLambda).
    public final account.ProvisionResolverVariant fileCache;

    public VaultApiContext(VaultApi vaultApi, VaultContext vaultContext, VaultFileStore vaultFileStore) {
        Intrinsics.checkNotNullParameter(vaultApi, "vaultApi");
        this.vaultApi = vaultApi;
        this.cryptoProvider = vaultContext;
        this.fileProvider = vaultFileStore;
        this.fileCache = vaultFileStore != null ? vaultFileStore.storage : null;
    }

    /** The vault's REST API, as SecretUpdateTask reads it (components.api). */
    public final VaultApi getApi() {
        return this.vaultApi;
    }
}
