package com.zoho.sdk.vault.db;

/**
 * One of the vault database's DAOs (VaultDatabase.apiRetrofitHolder), built over the database by
 * VaultDatabase_Impl. It stands beside the database because app.security.ApiRetrofitHolder is the
 * password-policy requests' holder, a different class.
 */
public final class ApiRetrofitHolder {
    public final Object database;

    public ApiRetrofitHolder(VaultDatabase_Impl vaultDatabase_Impl) {
        this.database = vaultDatabase_Impl;
    }
}
