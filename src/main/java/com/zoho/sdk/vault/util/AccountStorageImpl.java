/*
 * Removes one account's local data. Each delete method derives a preference name, database name,
 * directory or key alias from accountId and deletes that item. selectVault takes the account's
 * VaultComponents out of the shared listener registry, and its result can be passed straight to
 * lockVault, which sets the key manager to EmptyVaultState. clearCache and clearSession have empty
 * bodies and do nothing.
 */
package com.zoho.sdk.vault.util;

import app.util.FileChecks;

import android.content.Context;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.sdk.vault.preference.AppStatePref;
import com.zoho.sdk.vault.preference.CurrentUserInfoPref;
import com.zoho.sdk.vault.preference.DefaultSecretTypesIdPref;
import com.zoho.sdk.vault.preference.LockConfigPref;
import com.zoho.sdk.vault.preference.UserConfigPref;
import com.zoho.sdk.vault.preference.VaultInfoPref;

import vault.access.EmptyVaultState;
import vault.security.MasterKeyStore;

import kotlin.io.FilesKt;

import java.io.File;
import java.util.Iterator;

/**
 * Utility to cleanup the storage of an account.
 */
public final class AccountStorageImpl implements AccountStorage {
    /**
     * Keys every derived name; for account 42 the files go under zv_sdk_files/42 and the master
     * key alias is 42_zoho_vault_security_master_key.
     */
    public final long accountId;
    public final Context context;

    public AccountStorageImpl(long accountId, LannoVoApplication context) {
        this.accountId = accountId;
        // Holds the context from getApplicationContext, on which deleteDatabase, getCacheDir and
        // getFilesDir are later called.
        this.context = context.getApplicationContext();
    }

    /**
     * Static, so it goes through VaultUtils.getApplication() instead of this.context; the boolean
     * from deleteSharedPreferences is ignored, so a missing file is not reported.
     */
    public static void deletePreferences(String str) {
        VaultUtils.getApplication().deleteSharedPreferences(str);
    }

    @Override
    public final void clearCache() {
    }

    @Override
    public final void clearSession() {
    }

    @Override
    public final void deleteAppStatePref() {
        // Each preference deleter passes accountId to its preference class's companion to get the
        // file name, so only this account's file is removed.
        deletePreferences(AppStatePref.Companion.getPreferenceName$library_release(this.accountId));
    }

    @Override
    public final void deleteCurrentUserInfoPref() {
        deletePreferences(CurrentUserInfoPref.Companion.getPreferenceName$library_release(this.accountId));
    }

    @Override
    public final void deleteDatabase() {
        long j = this.accountId;
        // deleteVaultPreferences builds its preference name from this same database name.
        String databaseName = VaultRegistry.INSTANCE.databaseName(j);
        this.context.deleteDatabase(databaseName);
    }

    @Override
    public final void deleteFiles() {
        long j = this.accountId;
        File cacheDir = this.context.getCacheDir();
        String sdkDirName = "zv_sdk_files";
        File cacheRoot = new File(cacheDir, sdkDirName);
        // check runs on both the root and the account directory before the recursive delete.
        FileChecks.check(cacheRoot);
        String str = String.valueOf(j);
        File cacheAccountDir = new File(cacheRoot, str);
        FileChecks.check(cacheAccountDir);
        // Deletes the account directory and everything in it; sibling directories of other
        // accounts under zv_sdk_files stay, and the boolean result is ignored.
        FilesKt.deleteRecursively(cacheAccountDir);
        // Repeats the same layout under the internal files directory, so both copies of
        // zv_sdk_files/<accountId> are removed.
        File filesDir = this.context.getFilesDir();
        File filesRoot = new File(filesDir, sdkDirName);
        FileChecks.check(filesRoot);
        str = String.valueOf(j);
        File filesAccountDir = new File(filesRoot, str);
        FileChecks.check(filesAccountDir);
        FilesKt.deleteRecursively(filesAccountDir);
    }

    @Override
    public final void deleteLockConfigPref() {
        deletePreferences(LockConfigPref.Companion.getPreferenceName$library_release(this.accountId));
    }

    @Override
    public final void deleteSecretTypeIdPref() {
        deletePreferences(DefaultSecretTypesIdPref.Companion.getPreferenceName$library_release(this.accountId));
    }

    @Override
    public final void deleteUserConfigPref() {
        deletePreferences(UserConfigPref.Companion.getPreferenceName$library_release(this.accountId));
    }

    @Override
    public final void deleteVaultInfoPref() {
        deletePreferences(VaultInfoPref.Companion.getPreferenceName$library_release(this.accountId));
    }

    @Override
    public final void deleteVaultKeys() {
        long j = this.accountId;
        // For account 7 this removes preference 7_vault_keys_map_pref, then key alias
        // 7_zoho_vault_security_master_key from MasterKeyStore.
        deletePreferences(String.valueOf(j) + "_vault_keys_map_pref");
        MasterKeyStore.deleteKey(String.valueOf(j) + "_zoho_vault_security_master_key");
    }

    @Override
    public final void deleteVaultPreferences() {
        long j = this.accountId;
        // Appends _pref to the registry's database name for this account, so the file name follows
        // that name.
        deletePreferences(VaultRegistry.INSTANCE.databaseName(j) + "_pref");
    }

    @Override
    public final void lockVault(VaultComponents component) {
        // A null component, which selectVault returns when nothing matches, is ignored.
        if (component != null) {
            component.keyManager.setState(EmptyVaultState.INSTANCE, true);
        }
    }

    /**
     * Takes the first registered component whose vaultId equals this account id and unregisters
     * it; returns null and leaves the registry unchanged if none matches.
     */
    @Override
    public final VaultComponents selectVault() {
        Iterator iterator = VaultComponents.listenerRegistry.getAll().iterator();
        Object element;
        // first registered component that belongs to this account, or null
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }
            element = iterator.next();
        } while (((VaultComponents) element).vaultId != this.accountId);
        VaultComponents component = (VaultComponents) element;
        if (component != null) {
            // Only the first match is unregistered; any later component with the same vaultId
            // stays in the registry.
            VaultComponents.listenerRegistry.remove(component);
            return component;
        }
        return null;
    }
}
