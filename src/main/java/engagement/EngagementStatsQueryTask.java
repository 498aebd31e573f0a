/*
 * Runs a RoomSQLiteQuery against the database held by a SecretDraftCallback and converts the
 * result, with classId choosing the conversion. Cases 0, 1 and 2 each read the first row into an
 * EngagementStats, or return null when the query yields no rows. Any other classId returns the
 * first column of the first row as an Integer, or null. In every branch the cursor is closed and
 * the query released in finally, so a task uses up its query on the first call. The caller
 * supplies the SQL and its bindings; this class only reads columns by name, or by index 0.
 */
package engagement;

import androidx.room.RoomSQLiteQuery;


import android.database.Cursor;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class EngagementStatsQueryTask implements Callable {
    /**
     * 0, 1 and 2 share the row-to-EngagementStats mapping; every other value takes the
     * single-integer path.
     */
    public final int classId;
    public final SecretDraftCallback dao;
    /**
     * call() releases this query, so the caller must not release or reuse it after handing it to
     * the task.
     */
    public final RoomSQLiteQuery statement;

    public EngagementStatsQueryTask(SecretDraftCallback dao, RoomSQLiteQuery statement, int classId) {
        this.classId = classId;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            case 0:
                {
                    ZennonixDB_Impl database = (ZennonixDB_Impl) this.dao.database;
                    RoomSQLiteQuery query = this.statement;
                    // DBUtil.query runs the query and returns a cursor placed before the first
                    // row, which is why moveToFirst is checked before any read.
                    Cursor cursor = DBUtil.query(database, query, false);
                    EngagementStats engagementStats;
                    try {
                        // Indexes are looked up by name before reading, so column order in the SQL
                        // does not matter; a missing column makes getColumnIndexOrThrow throw, and
                        // finally still closes the cursor and releases the query.
                        int deviceRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceRowId");
                        int userRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userRowId");
                        int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                        int sessionStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionStartTime");
                        int statsJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statsJson");
                        int syncFailedCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedCounter");
                        int retryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
                        int firstAttemptTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstAttemptTimestamp");
                        int lastAttemptTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastAttemptTimestamp");
                        // Stays null when the cursor is empty, and null is what the caller
                        // receives for a missing row.
                        engagementStats = null;
                        // Only the first row is read; any further rows the query returns are
                        // ignored.
                        if (cursor.moveToFirst()) {
                            // deviceRowId and userRowId go through the constructor because they
                            // are final and decide equality; every other field is assigned
                            // afterwards.
                            EngagementStats engagementStats2 = new EngagementStats(cursor.getInt(deviceRowIdIndex), cursor.getInt(userRowIdIndex));
                            engagementStats2.rowId = cursor.getInt(rowIdIndex);
                            engagementStats2.sessionStartTime = cursor.getLong(sessionStartTimeIndex);
                            // A NULL statsJson column gives a null field, replacing the non-null
                            // value the constructor set; the other columns are read without a null
                            // check.
                            String string = !cursor.isNull(statsJsonIndex) ? cursor.getString(statsJsonIndex) : null;
                            engagementStats2.statsJson = string;
                            engagementStats2.syncFailedCounter = cursor.getInt(syncFailedCounterIndex);
                            engagementStats2.retryCount = cursor.getInt(retryCountIndex);
                            engagementStats2.firstAttemptTimestamp = cursor.getLong(firstAttemptTimestampIndex);
                            engagementStats2.lastAttemptTimestamp = cursor.getLong(lastAttemptTimestampIndex);
                            engagementStats = engagementStats2;
                        }
                    } finally {
                        // Runs even when a column lookup throws, so the cursor is never left open
                        // on any path.
                        cursor.close();
                        // release returns the query object to Room's shared pool, after which its
                        // bindings may be overwritten by other queries.
                        query.release();
                    }
                    return engagementStats;
                }
            case 1:
                {
                    // The same mapping as case 0 under classId 1; a change to the column set has
                    // to be made in all three copies.
                    ZennonixDB_Impl database2 = (ZennonixDB_Impl) this.dao.database;
                    RoomSQLiteQuery query2 = this.statement;
                    Cursor cursor2 = DBUtil.query(database2, query2, false);
                    EngagementStats engagementStats3;
                    try {
                        int deviceRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "deviceRowId");
                        int userRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "userRowId");
                        int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "rowId");
                        int sessionStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "sessionStartTime");
                        int statsJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "statsJson");
                        int syncFailedCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "syncFailedCounter");
                        int retryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "retryCount");
                        int firstAttemptTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "firstAttemptTimestamp");
                        int lastAttemptTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "lastAttemptTimestamp");
                        engagementStats3 = null;
                        if (cursor2.moveToFirst()) {
                            EngagementStats engagementStats4 = new EngagementStats(cursor2.getInt(deviceRowIdIndex), cursor2.getInt(userRowIdIndex));
                            engagementStats4.rowId = cursor2.getInt(rowIdIndex);
                            engagementStats4.sessionStartTime = cursor2.getLong(sessionStartTimeIndex);
                            String string2 = !cursor2.isNull(statsJsonIndex) ? cursor2.getString(statsJsonIndex) : null;
                            engagementStats4.statsJson = string2;
                            engagementStats4.syncFailedCounter = cursor2.getInt(syncFailedCounterIndex);
                            engagementStats4.retryCount = cursor2.getInt(retryCountIndex);
                            engagementStats4.firstAttemptTimestamp = cursor2.getLong(firstAttemptTimestampIndex);
                            engagementStats4.lastAttemptTimestamp = cursor2.getLong(lastAttemptTimestampIndex);
                            engagementStats3 = engagementStats4;
                        }
                    } finally {
                        cursor2.close();
                        query2.release();
                    }
                    return engagementStats3;
                }
            case 2:
                {
                    // The third copy of the same mapping, under classId 2.
                    ZennonixDB_Impl database3 = (ZennonixDB_Impl) this.dao.database;
                    RoomSQLiteQuery query3 = this.statement;
                    Cursor cursor3 = DBUtil.query(database3, query3, false);
                    EngagementStats engagementStats5;
                    try {
                        int deviceRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "deviceRowId");
                        int userRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "userRowId");
                        int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "rowId");
                        int sessionStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "sessionStartTime");
                        int statsJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "statsJson");
                        int syncFailedCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "syncFailedCounter");
                        int retryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "retryCount");
                        int firstAttemptTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "firstAttemptTimestamp");
                        int lastAttemptTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "lastAttemptTimestamp");
                        engagementStats5 = null;
                        if (cursor3.moveToFirst()) {
                            EngagementStats engagementStats6 = new EngagementStats(cursor3.getInt(deviceRowIdIndex), cursor3.getInt(userRowIdIndex));
                            engagementStats6.rowId = cursor3.getInt(rowIdIndex);
                            engagementStats6.sessionStartTime = cursor3.getLong(sessionStartTimeIndex);
                            String string3 = !cursor3.isNull(statsJsonIndex) ? cursor3.getString(statsJsonIndex) : null;
                            engagementStats6.statsJson = string3;
                            engagementStats6.syncFailedCounter = cursor3.getInt(syncFailedCounterIndex);
                            engagementStats6.retryCount = cursor3.getInt(retryCountIndex);
                            engagementStats6.firstAttemptTimestamp = cursor3.getLong(firstAttemptTimestampIndex);
                            engagementStats6.lastAttemptTimestamp = cursor3.getLong(lastAttemptTimestampIndex);
                            engagementStats5 = engagementStats6;
                        }
                    } finally {
                        cursor3.close();
                        query3.release();
                    }
                    return engagementStats5;
                }
            default:
                {
                    ZennonixDB_Impl database4 = (ZennonixDB_Impl) this.dao.database;
                    RoomSQLiteQuery query4 = this.statement;
                    Cursor cursor4 = DBUtil.query(database4, query4, false);
                    try {
                        // The value is taken by position, so the query must put the wanted integer
                        // in column 0; an empty result or a NULL there both give null, while a row
                        // holding 3 gives Integer 3.
                        return cursor4.moveToFirst() && !cursor4.isNull(0) ? Integer.valueOf(cursor4.getInt(0)) : null;
                    } finally {
                        // The return value is computed before this finally runs, so closing the
                        // cursor here does not affect it.
                        cursor4.close();
                        query4.release();
                    }
                }
        }
    }
}
