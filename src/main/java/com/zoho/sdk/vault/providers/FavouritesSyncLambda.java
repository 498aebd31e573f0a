/*
 * Runs one of two offline-favourites jobs against the local Room database, picked by mode. Mode 0
 * runs a shared, argument-free update/delete statement from the DAO inside a transaction. Any
 * other mode reads every row of offline_favourites_table into FavoritesOperation values. It then
 * hands a copy of that list to the repository's updateFavourites, together with a dispatcher and a
 * handler. Both paths first check that they are not running inside a suspending transaction.
 */
package com.zoho.sdk.vault.providers;

import android.database.Cursor;
import com.zoho.sdk.vault.db.FavoritesOperation;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.db.VaultDatabase;
import kotlin.Unit;
import app.security.ClipboardCopier;
import app.vault.ui2.VaultCallbackDispatcher;
import kotlin.jvm.functions.Function0;
import handlers.Handler;
import app.paywall.CursorColumns;
import java.util.ArrayList;
import java.util.TreeMap;
import kotlin.jvm.internal.Lambda;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Bundles two offline-favourites tasks; {@code mode} selects which one runs.
 */
public final class FavouritesSyncLambda extends Lambda implements Function0 {
    public final int mode;
    public final SecretRepository provider;

    public FavouritesSyncLambda(SecretRepository secretRepository, int i) {
        super(0);
        this.mode = i;
        this.provider = secretRepository;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // The DAO object is typed ClipboardCopier here: its context field holds the Room
                // database and its previousText field holds the prepared statement.
                ClipboardCopier clipboardCopier = ((VaultDatabase) this.provider.databaseHolder.database).getClipboardCopier();
                VaultDatabase_Impl vaultDatabase_Impl = (VaultDatabase_Impl) clipboardCopier.context;
                vaultDatabase_Impl.assertNotSuspendingTransaction();
                SharedSQLiteStatement daoStatement = (SharedSQLiteStatement) clipboardCopier.previousText;
                // The outer finally releases the acquired statement even if the transaction
                // throws, so the shared statement can be reused.
                SupportSQLiteStatement stmtAcquire = daoStatement.acquire();
                try {
                    // endTransaction commits only if setTransactionSuccessful was reached, so an
                    // exception from executeUpdateDelete rolls the change back.
                    vaultDatabase_Impl.beginTransaction();
                    try {
                        stmtAcquire.executeUpdateDelete();
                        vaultDatabase_Impl.setTransactionSuccessful();
                    } finally {
                        vaultDatabase_Impl.endTransaction();
                    }
                } finally {
                    daoStatement.release(stmtAcquire);
                }
                break;
            default:
                ClipboardCopier clipboardCopier2 = ((VaultDatabase) this.provider.databaseHolder.database).getClipboardCopier();
                clipboardCopier2.getClass();
                TreeMap queryPool = RoomSQLiteQuery.queryPool;
                // The query takes zero bind arguments, and the finally below returns the pooled
                // query object.
                RoomSQLiteQuery queryStatementAcquire = RoomSQLiteQuery.acquire("SELECT * FROM offline_favourites_table", 0);
                VaultDatabase_Impl vaultDatabase_Impl2 = (VaultDatabase_Impl) clipboardCopier2.context;
                vaultDatabase_Impl2.assertNotSuspendingTransaction();
                Cursor cursorQuery = DBUtil.query(vaultDatabase_Impl2, queryStatementAcquire, false);
                ArrayList arrayList;
                try {
                    // If either column is missing, this throws before any row is read, and the
                    // finally still closes the cursor.
                    int columnIndex = CursorColumns.getColumnIndexOrThrow(cursorQuery, "secretId");
                    int columnIndex2 = CursorColumns.getColumnIndexOrThrow(cursorQuery, "isFavourite");
                    arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // isFavourite is stored as an integer, so any nonzero value maps to true
                        // and 0 maps to false.
                        arrayList.add(new FavoritesOperation(cursorQuery.getLong(columnIndex), cursorQuery.getInt(columnIndex2) != 0));
                    }
                } finally {
                    cursorQuery.close();
                    queryStatementAcquire.release();
                }
                // updateFavourites receives a new ArrayList holding the same FavoritesOperation
                // objects. An empty table still leads to a call with an empty list.
                ArrayList arrayList2 = new ArrayList(arrayList);
                SecretRepository secretRepository = this.provider;
                secretRepository.updateFavourites(arrayList2, new VaultCallbackDispatcher(secretRepository, 1), new Handler(27));
                break;
        }
        return unit;
    }
}
