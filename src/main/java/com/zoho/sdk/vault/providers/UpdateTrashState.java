/*
 * Sets the trashed flag of one secret in the local database through a shared prepared statement
 * held by the DAO. It binds the flag as 1 or 0 along with the secret id, runs the update inside a
 * transaction, and then releases the statement.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import kotlin.Unit;
import androidx.room.SharedSQLiteStatement;
import app.security.SecretVaultRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateTrashState extends Lambda implements Function0 {
    public final SecretRepository provider;
    public final long secretId;
    public final boolean trashed;

    public UpdateTrashState(SecretRepository secretRepository, long j, boolean z) {
        super(0);
        this.provider = secretRepository;
        this.secretId = j;
        this.trashed = z;
    }

    @Override
    public final Object invoke() {
        // The DAO object is typed SecretVaultRepository here: its database field is the Room
        // database and its serviceProvider field is the prepared statement.
        SecretVaultRepository secretVaultRepository = ((com.zoho.sdk.vault.db.VaultDatabase) this.provider.databaseHolder.database).getSecretVaultRepository();
        VaultDatabase_Impl vaultDatabase_Impl = (VaultDatabase_Impl) secretVaultRepository.database;
        vaultDatabase_Impl.assertNotSuspendingTransaction();
        SharedSQLiteStatement daoStatement = (SharedSQLiteStatement) secretVaultRepository.serviceProvider;
        SupportSQLiteStatement stmt = daoStatement.acquire();
        boolean z = this.trashed;
        // Index 1 takes the flag and index 2 takes the id, so the statement's placeholders must
        // appear in that order.
        stmt.bindLong(1, z ? 1L : 0L);
        stmt.bindLong(2, this.secretId);
        try {
            // If the update fails, setTransactionSuccessful is never reached and endTransaction
            // rolls back; the outer finally releases the statement in either case.
            vaultDatabase_Impl.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                vaultDatabase_Impl.setTransactionSuccessful();
            } finally {
                vaultDatabase_Impl.endTransaction();
            }
        } finally {
            daoStatement.release(stmt);
        }
        return Unit.INSTANCE;
    }
}
