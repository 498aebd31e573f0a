/*
 * Room data access for TokenRefreshInfo rows keyed by ZUID and refresh reason. Inserts go through
 * the insertion adapter, deletes through a pooled shared statement, and lookups through a pooled
 * RoomSQLiteQuery. Writes call c on the database before the work, z once it succeeds and j in a
 * finally block, so j runs whether or not the write throws.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import D3.j;

import N6.C5_2;
import N6.D5;

import R3.i;

import android.database.Cursor;

import com.zoho.accounts.zohoaccounts.TokenRefreshInfo;

import java.util.TreeMap;

public final class TokenRefreshDao_Impl implements TokenRefreshDao {
    public final AppDatabase_Impl __db;
    public final j __insertionAdapterOfTokenRefreshInfo;
    /**
     * Shared so repeated deletes reuse one compiled statement; each use must be bracketed by
     * acquire and release.
     */
    public final SharedSQLiteStatement __preparedStmtOfDelete;

    public TokenRefreshDao_Impl(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        this.__insertionAdapterOfTokenRefreshInfo = new TokenRefreshInsertionAdapter(appDatabase_Impl);
        new DeleteByZuidAndReasonStatement(appDatabase_Impl);
        this.__preparedStmtOfDelete = new DeleteByZuidStatement(appDatabase_Impl);
        new UpdateLastRefreshTimeStatement(appDatabase_Impl);
    }

    @Override
    public final void insert(TokenRefreshInfo tokenRefreshInfo) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfTokenRefreshInfo.A(tokenRefreshInfo);
            this.__db.z();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public final void delete(String str) {
        this.__db.b();
        i statement = this.__preparedStmtOfDelete.acquire();
        // Placeholder 1 is the ZUID; a null argument takes its own branch rather than being passed
        // to e.
        if (str == null) {
            statement.o(1);
        } else {
            statement.e(1, str);
        }
        this.__db.c();
        try {
            statement.n();
            this.__db.z();
        } finally {
            this.__db.j();
            // Released in finally so the shared statement is handed back even when execution
            // throws.
            this.__preparedStmtOfDelete.release(statement);
        }
    }

    @Override
    public final TokenRefreshInfo getTokenRefreshInfo(String str, String str2) {
        String str3;
        String str4;
        // Value unused; only the static field read happens
        TreeMap pool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TokenRefreshInfo WHERE ZUID = ? AND tokenRefreshReason = ?", 2);
        // With bindNull the WHERE test becomes a comparison with NULL, which SQL never treats as
        // true, so a null ZUID or reason yields no row and a null result.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        if (str2 == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, str2);
        }
        this.__db.b();
        Cursor cursor = D5.f(this.__db, query, false);
        try {
            int zuidIndex = C5_2.b(cursor, "ZUID");
            int reasonIndex = C5_2.b(cursor, "tokenRefreshReason");
            int timeIndex = C5_2.b(cursor, "lastTokenRefreshTime");
            TokenRefreshInfo tokenRefreshInfo = null;
            // Only the first row is read; an empty cursor leaves the result null.
            if (cursor.moveToFirst()) {
                if (cursor.isNull(zuidIndex)) {
                    str3 = null;
                } else {
                    str3 = cursor.getString(zuidIndex);
                }
                if (!cursor.isNull(reasonIndex)) {
                    str4 = cursor.getString(reasonIndex);
                } else {
                    str4 = null;
                }
                // The constructor takes the time first, then ZUID and reason; for example, a row
                // ("u1", "r", 500) becomes TokenRefreshInfo(500, "u1", "r").
                tokenRefreshInfo = new TokenRefreshInfo(cursor.getLong(timeIndex), str3, str4);
            }
            return tokenRefreshInfo;
        } finally {
            // The cursor is closed and the query returned to the pool even when reading throws.
            cursor.close();
            query.release();
        }
    }
}
