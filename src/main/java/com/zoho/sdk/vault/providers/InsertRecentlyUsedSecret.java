/*
 * Adds a recently-used entry for one secret, stamped so it sorts before every existing entry. It
 * first queries the smallest lastUsedTimeStamp in recently_used_secrets_entry. If the table is
 * empty, it falls back to the current time. It then writes an entry stamped one less than that
 * value inside a database transaction.
 */
package com.zoho.sdk.vault.providers;

import camera.preview.DelayedFocusRunnable;
import android.database.Cursor;
import com.zoho.sdk.vault.db.RecentlyUsedSecretsEntry;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import kotlin.Unit;
import app.security.KeysetWrapper;
import kotlin.jvm.functions.Function0;
import app.paywall.RoomQueryHelper;
import java.util.TreeMap;
import kotlin.jvm.internal.Lambda;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;

public final class InsertRecentlyUsedSecret extends Lambda implements Function0 {
    public final SecretRepository provider;
    public final long secretId;

    public InsertRecentlyUsedSecret(SecretRepository secretRepository, long j) {
        super(0);
        this.provider = secretRepository;
        this.secretId = j;
    }

    @Override
    public final Object invoke() {
        // The DAO's payload field holds the database that the MIN query runs against.
        KeysetWrapper recentlyUsedDao = ((VaultDatabase) this.provider.databaseHolder.database).getRecentlyUsedDao();
        recentlyUsedDao.getClass();
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery queryStatementAcquire = RoomSQLiteQuery.acquire("SELECT MIN(lastUsedTimeStamp) FROM recently_used_secrets_entry", 0);
        VaultDatabase_Impl vaultDatabase_Impl = (VaultDatabase_Impl) recentlyUsedDao.payload;
        vaultDatabase_Impl.assertNotSuspendingTransaction();
        Cursor cursorQuery = RoomQueryHelper.query(vaultDatabase_Impl, queryStatementAcquire, false);
        Long lValueOf;
        try {
            // MIN over an empty table yields a single NULL row, so a null here means no entries
            // exist yet.
            lValueOf = (cursorQuery.moveToFirst() && !cursorQuery.isNull(0)) ? Long.valueOf(cursorQuery.getLong(0)) : null;
        } finally {
            cursorQuery.close();
            queryStatementAcquire.release();
        }
        // Example: an oldest stamp of 5000 gives the new entry 4999; with no rows and a clock
        // reading of 8000, it gets 7999.
        long jLongValue = lValueOf != null ? lValueOf.longValue() : System.currentTimeMillis();
        VaultDatabase vaultDatabase = (VaultDatabase) this.provider.databaseHolder.database;
        KeysetWrapper transactionDao = vaultDatabase.getRecentlyUsedDao();
        // Stamped just before the oldest existing entry
        RecentlyUsedSecretsEntry recentlyUsedSecretsEntry = new RecentlyUsedSecretsEntry(this.secretId, jLongValue - 1);
        Intrinsics.checkNotNullParameter(transactionDao, "<this>");
        DelayedFocusRunnable delayedFocusRunnable = new DelayedFocusRunnable(13, transactionDao, recentlyUsedSecretsEntry);
        // The insert runs through runInTransaction, so it commits or rolls back as one unit.
        vaultDatabase.runInTransaction(delayedFocusRunnable);
        return Unit.INSTANCE;
    }
}
