/*
 * Runs one prepared Room query against the non-fatal DAO's database and maps the cursor by kind
 * into a list of row ids, a list of stats identities or a single NonFatalStats. NonFatalStatsDao
 * builds one per read: kind 0 for row ids by session, 1 for distinct identities, and 2, handled by
 * the default branch, for the next attempt. Every branch closes the cursor and releases the query
 * in finally, so each instance serves one call.
 */
package app.zennonix.stats;

import android.database.Cursor;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ReadStatsCallable implements Callable {
    /** 0 reads row ids, 1 reads stats identities, anything else reads a single record. */
    public final int kind;
    public final NonFatalStatsDao dao;
    /**
     * call() releases this query, so it must be fully bound before the call and left alone after
     * it.
     */
    public final RoomSQLiteQuery statement;

    public ReadStatsCallable(NonFatalStatsDao nonFatalStatsDao, RoomSQLiteQuery queryStatement, int kind) {
        this.kind = kind;
        this.dao = nonFatalStatsDao;
        this.statement = queryStatement;
    }

    /**
     * Runs on the calling thread; the result's type depends on kind, and callers cast it.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                ZennonixDB_Impl zennonixDB_Impl = this.dao.database;
                RoomSQLiteQuery queryStatement = this.statement;
                Cursor cursor = DBUtil.query(zennonixDB_Impl, queryStatement, false);
                try {
                    // Sized to the row count, so the list never grows while it fills.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL rowId is kept as a null element rather than skipped, so the list
                        // size equals the row count.
                        arrayList.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    queryStatement.release();
                }
            case 1:
                ZennonixDB_Impl zennonixDB_Impl2 = this.dao.database;
                RoomSQLiteQuery queryStatement2 = this.statement;
                Cursor cursor2 = DBUtil.query(zennonixDB_Impl2, queryStatement2, false);
                try {
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        // Reads columns 0, 1 and 2 by position, matching SELECT DISTINCT
                        // deviceRowId, userRowId, firstAttemptTimestamp in getDistinctSetIds.
                        arrayList2.add(new StatsIdentity(cursor2.getInt(0), cursor2.getInt(1), cursor2.getLong(2)));
                    }
                    return arrayList2;
                } finally {
                    cursor2.close();
                    queryStatement2.release();
                }
            default:
                ZennonixDB_Impl zennonixDB_Impl3 = this.dao.database;
                RoomSQLiteQuery queryStatement3 = this.statement;
                Cursor cursor3 = DBUtil.query(zennonixDB_Impl3, queryStatement3, false);
                try {
                    // The name lookups throw if any of the ten NonFatalStats columns is missing,
                    // so the query must select them all.
                    int deviceRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "deviceRowId");
                    int userRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "userRowId");
                    int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "sessionId");
                    int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "rowId");
                    int nonFatalJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "nonFatalJson");
                    int syncFailedCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "syncFailedCounter");
                    int sessionStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "sessionStartTime");
                    int retryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "retryCount");
                    int firstAttemptTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "firstAttemptTimestamp");
                    int lastAttemptTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "lastAttemptTimestamp");
                    NonFatalStats nonFatalStats = null;
                    // Only the first row is read; findNextAttempt's LIMIT 1 keeps it to at most
                    // one, and no row yields null.
                    if (cursor3.moveToFirst()) {
                        NonFatalStats nonFatalStats2 = new NonFatalStats(cursor3.getInt(deviceRowIdIndex), cursor3.getInt(userRowIdIndex), cursor3.getLong(sessionIdIndex));
                        nonFatalStats2.rowId = cursor3.getInt(rowIdIndex);
                        String json = cursor3.isNull(nonFatalJsonIndex) ? null : cursor3.getString(nonFatalJsonIndex);
                        // A NULL nonFatalJson makes this check throw NullPointerException rather
                        // than store null.
                        Intrinsics.checkNotNullParameter(json, "<set-?>");
                        nonFatalStats2.nonFatalJson = json;
                        nonFatalStats2.syncFailedCounter = cursor3.getInt(syncFailedCounterIndex);
                        nonFatalStats2.sessionStartTime = cursor3.getLong(sessionStartTimeIndex);
                        nonFatalStats2.retryCount = cursor3.getInt(retryCountIndex);
                        nonFatalStats2.firstAttemptTimestamp = cursor3.getLong(firstAttemptTimestampIndex);
                        nonFatalStats2.lastAttemptTimestamp = cursor3.getLong(lastAttemptTimestampIndex);
                        nonFatalStats = nonFatalStats2;
                    }
                    return nonFatalStats;
                } finally {
                    // Closing the cursor first lets the query return to Room's pool only once its
                    // results are no longer read.
                    cursor3.close();
                    queryStatement3.release();
                }
        }
    }
}
