/*
 * Stores only the VaultApi it is given. The constructor throws if the application, the DbStatePref
 * or the VaultApi is null; the remaining arguments are neither checked nor kept.
 */
package com.zoho.sdk.vault.providers;

import app.security.ClickListener;
import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.preference.DbStatePref;
import com.zoho.sdk.vault.rest.VaultApi;
import kotlin.jvm.internal.Intrinsics;

public final class VaultApiHolder {
    public final VaultApi vaultApi;

    public VaultApiHolder(LannoVoApplication lannoVoApplication, vault.access.AccountSession accountSession, account.ProvisionResolverVariant resolver, VaultDatabase vaultDatabase, DbStatePref dbStatePref, VaultApi vaultApi, VaultContext context) {
        Intrinsics.checkNotNullParameter(lannoVoApplication, "context");
        Intrinsics.checkNotNullParameter(dbStatePref, "dbStatePref");
        Intrinsics.checkNotNullParameter(vaultApi, "vaultApi");
        this.vaultApi = vaultApi;
    }
}
