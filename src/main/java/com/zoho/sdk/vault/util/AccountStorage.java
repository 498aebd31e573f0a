/*
 * Declares per-account storage cleanup: selecting and locking the account's vault components and
 * deleting its cache, session, preferences, database, files and keys.
 */
package com.zoho.sdk.vault.util;

public interface AccountStorage {
    VaultComponents selectVault();

    void clearCache();

    void clearSession();

    void deleteAppStatePref();

    void deleteCurrentUserInfoPref();

    void deleteDatabase();

    void deleteFiles();

    void deleteLockConfigPref();

    void deleteSecretTypeIdPref();

    void deleteUserConfigPref();

    void deleteVaultInfoPref();

    void deleteVaultKeys();

    void deleteVaultPreferences();

    void lockVault(VaultComponents vaultComponents);
}
