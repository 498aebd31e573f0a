/*
 * Runnable that rewrites tables of the vault database after a sync, using rows gathered
 * beforehand. The two flags choose the tables. If replaceMetadata is false and lastSyncId is null,
 * only the stale-entry table is replaced. Otherwise the metadata table is replaced when
 * replaceMetadata is true, and the password table is replaced when lastSyncId is non-null, so both
 * can happen in one run. The database is reached through the SecretRepository's databaseHolder.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.db.ApiRetrofitHolder;
import app.security.EntryDao;
import androidx.room.RoomDatabase;
import app.sync.SvgDecoder;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CacheRefreshTask implements Runnable {
    public final Long lastSyncId;
    public final ArrayList metadataRows;
    public final ArrayList passwordRows;
    public final boolean replaceMetadata;

    public final ArrayList staleRows;

    public CacheRefreshTask(boolean replaceMetadata, Long lastSyncId, SecretRepository vaultHolder, ArrayList metadataRows, ArrayList passwordRows, ArrayList staleRows) {
        this.replaceMetadata = replaceMetadata;
        this.lastSyncId = lastSyncId;
        this.vaultHolder = vaultHolder;
        this.metadataRows = metadataRows;
        this.passwordRows = passwordRows;
        this.staleRows = staleRows;
    }

    /**
     * Gives run() its database handle through databaseHolder. The constructor assigns it, even
     * though it is declared below.
     */
    public final SecretRepository vaultHolder;

    @Override // java.lang.Runnable
    public final void run() {
        SecretRepository this$0 = this.vaultHolder;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ArrayList metadataRows = this.metadataRows;
        ArrayList passwordRows = this.passwordRows;
        ArrayList staleRows = this.staleRows;
        SvgDecoder svgDecoder = this$0.databaseHolder;
        boolean replaceMetadata = this.replaceMetadata;
        Long lastSyncId = this.lastSyncId;
        VaultDatabase vaultDatabase = (VaultDatabase) svgDecoder.database;
        // Example: replaceMetadata=false with lastSyncId=null replaces only the stale rows and
        // returns early, so the metadata and password rows are ignored in that case.
        if (!replaceMetadata && lastSyncId == null) {
            vaultDatabase.staleEntryDao().deleteAll();
            vaultDatabase.staleEntryDao().insertAll(staleRows);
            return;
        }
        if (replaceMetadata) {
            vaultDatabase.metadataDao().deleteAll();
            ApiRetrofitHolder metadataDao = vaultDatabase.metadataDao();
            RoomDatabase db = (VaultDatabase_Impl) metadataDao.store;
            // Room throws if this runs on the main thread, so the task must be submitted to a
            // background executor.
            db.assertNotMainThread();
            // Wraps the insert so that all metadata rows commit or none do. The deleteAll above
            // runs outside this transaction.
            db.beginTransaction();
            try {
                ((EntryDao) metadataDao.entryDao).insertAll(metadataRows);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        // A non-null lastSyncId, together with replaceMetadata, replaces both tables in the same
        // run.
        if (lastSyncId != null) {
            vaultDatabase.passwordDao().deleteAll();
            vaultDatabase.passwordDao().insertAll(passwordRows);
        }
    }
}
