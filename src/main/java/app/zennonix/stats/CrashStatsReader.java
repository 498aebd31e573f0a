/*
 * Runs one prepared Room query against the crash stats DAO's database and shapes the cursor by
 * kind: stats identities, one CrashStats, a list of CrashStats or a single Integer. Each branch
 * opens the cursor and maps its rows. It then closes the cursor and releases the query in a
 * finally block, so the query is handed back even when mapping throws. Because of that release, an
 * instance serves a single call, and every argument must be bound before it.
 */
package app.zennonix.stats;

import android.database.Cursor;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements Callable so the read can go to anything that runs a Callable; call() returns Object
 * whose real type depends on kind, and callers cast it.
 */
public final class CrashStatsReader implements Callable {
    /** 0 reads stats identities, 1 a single record, 2 a list of records, anything else a single int. */
    public final int kind;
    public final CrashStatsDao dao;
    /**
     * call() releases this query, so it must not be reused or rebound afterwards.
     */
    public final RoomSQLiteQuery statement;

    public CrashStatsReader(CrashStatsDao crashStatsDao, RoomSQLiteQuery queryStatement, int kind) {
        this.kind = kind;
        this.dao = crashStatsDao;
        this.statement = queryStatement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                ZennonixDB_Impl zennonixDB_Impl = this.dao.database;
                RoomSQLiteQuery queryStatement = this.statement;
                // The query runs on whichever thread calls call().
                Cursor cursor = DBUtil.query(zennonixDB_Impl, queryStatement, false);
                try {
                    // The capacity matches the row count, so the list never resizes while it
                    // fills.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns are read by position, so the query must select deviceRowId,
                        // userRowId and a long value in exactly that order.
                        arrayList.add(new StatsIdentity(cursor.getInt(0), cursor.getInt(1), cursor.getLong(2)));
                    }
                    return arrayList;
                } finally {
                    // Closing first means the query goes back to Room's pool only after its cursor
                    // is finished.
                    cursor.close();
                    queryStatement.release();
                }
            case 1:
                ZennonixDB_Impl zennonixDB_Impl2 = this.dao.database;
                RoomSQLiteQuery queryStatement2 = this.statement;
                Cursor cursor2 = DBUtil.query(zennonixDB_Impl2, queryStatement2, false);
                try {
                    // getColumnIndexOrThrow throws if any of the nine named columns is missing, so
                    // the query must return all of them.
                    int deviceRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "deviceRowId");
                    int userRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "userRowId");
                    int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "rowId");
                    int crashJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "crashJson");
                    int syncFailedCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "syncFailedCounter");
                    int sessionStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "sessionStartTime");
                    int retryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "retryCount");
                    int firstAttemptTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "firstAttemptTimestamp");
                    int lastAttemptTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "lastAttemptTimestamp");
                    CrashStats crashStats = null;
                    // Only the first row is mapped; with no rows the result is null, so callers
                    // must handle a null CrashStats.
                    if (cursor2.moveToFirst()) {
                        CrashStats crashStats2 = new CrashStats(cursor2.getInt(deviceRowIdIndex), cursor2.getInt(userRowIdIndex));
                        crashStats2.rowId = cursor2.getInt(rowIdIndex);
                        String json = cursor2.isNull(crashJsonIndex) ? null : cursor2.getString(crashJsonIndex);
                        // A NULL crashJson column makes this check throw NullPointerException
                        // instead of leaving the field null.
                        Intrinsics.checkNotNullParameter(json, "<set-?>");
                        crashStats2.crashJson = json;
                        crashStats2.syncFailedCounter = cursor2.getInt(syncFailedCounterIndex);
                        crashStats2.sessionStartTime = cursor2.getLong(sessionStartTimeIndex);
                        crashStats2.retryCount = cursor2.getInt(retryCountIndex);
                        crashStats2.firstAttemptTimestamp = cursor2.getLong(firstAttemptTimestampIndex);
                        crashStats2.lastAttemptTimestamp = cursor2.getLong(lastAttemptTimestampIndex);
                        crashStats = crashStats2;
                    }
                    return crashStats;
                } finally {
                    cursor2.close();
                    queryStatement2.release();
                }
            case 2:
                ZennonixDB_Impl zennonixDB_Impl3 = this.dao.database;
                RoomSQLiteQuery queryStatement3 = this.statement;
                Cursor cursor3 = DBUtil.query(zennonixDB_Impl3, queryStatement3, false);
                try {
                    int deviceRowIdIndex2 = CursorUtil.getColumnIndexOrThrow(cursor3, "deviceRowId");
                    int userRowIdIndex2 = CursorUtil.getColumnIndexOrThrow(cursor3, "userRowId");
                    int rowIdIndex2 = CursorUtil.getColumnIndexOrThrow(cursor3, "rowId");
                    int crashJsonIndex2 = CursorUtil.getColumnIndexOrThrow(cursor3, "crashJson");
                    int syncFailedCounterIndex2 = CursorUtil.getColumnIndexOrThrow(cursor3, "syncFailedCounter");
                    int sessionStartTimeIndex2 = CursorUtil.getColumnIndexOrThrow(cursor3, "sessionStartTime");
                    int retryCountIndex2 = CursorUtil.getColumnIndexOrThrow(cursor3, "retryCount");
                    int firstAttemptTimestampIndex2 = CursorUtil.getColumnIndexOrThrow(cursor3, "firstAttemptTimestamp");
                    int lastAttemptTimestampIndex2 = CursorUtil.getColumnIndexOrThrow(cursor3, "lastAttemptTimestamp");
                    ArrayList arrayList2 = new ArrayList(cursor3.getCount());
                    // Each row becomes its own CrashStats, mapped as in the single-record branch;
                    // no rows gives an empty list, not null.
                    while (cursor3.moveToNext()) {
                        CrashStats crashStats3 = new CrashStats(cursor3.getInt(deviceRowIdIndex2), cursor3.getInt(userRowIdIndex2));
                        crashStats3.rowId = cursor3.getInt(rowIdIndex2);
                        String json2 = cursor3.isNull(crashJsonIndex2) ? null : cursor3.getString(crashJsonIndex2);
                        Intrinsics.checkNotNullParameter(json2, "<set-?>");
                        crashStats3.crashJson = json2;
                        crashStats3.syncFailedCounter = cursor3.getInt(syncFailedCounterIndex2);
                        crashStats3.sessionStartTime = cursor3.getLong(sessionStartTimeIndex2);
                        crashStats3.retryCount = cursor3.getInt(retryCountIndex2);
                        crashStats3.firstAttemptTimestamp = cursor3.getLong(firstAttemptTimestampIndex2);
                        crashStats3.lastAttemptTimestamp = cursor3.getLong(lastAttemptTimestampIndex2);
                        arrayList2.add(crashStats3);
                    }
                    return arrayList2;
                } finally {
                    cursor3.close();
                    queryStatement3.release();
                }
            default:
                ZennonixDB_Impl zennonixDB_Impl4 = this.dao.database;
                RoomSQLiteQuery queryStatement4 = this.statement;
                Cursor cursor4 = DBUtil.query(zennonixDB_Impl4, queryStatement4, false);
                try {
                    // Returns the first column of the first row as an Integer, or null when there
                    // is no row or the value is NULL; one row holding 5 yields 5.
                    return (!cursor4.moveToFirst() || cursor4.isNull(0)) ? null : Integer.valueOf(cursor4.getInt(0));
                } finally {
                    cursor4.close();
                    queryStatement4.release();
                }
        }
    }
}
