package app.zennonix.stats;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.zoho.zennonix.core.ZennonixDB_Impl;


import java.util.ArrayList;
import java.util.List;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * The ANRStats rows' DAO (ZennonixDB.getAnrStatsDao()): insert, read by ids, and the send result's
 * delete or failure count, on the shared adapters and row-id statements of this package.
 */
public final class AnrStatsDao {
    public final EntityInsertAdapter insertAdapter;
    public final ZennonixDB_Impl database;
    public final MultiTableDeleteUpdateAdapter updateOrDeleteAdapter;

    /**
     * Only variant 0 of each adapter is kept; the three maintenance statements are constructed but
     * no reference to them is stored.
     */
    public AnrStatsDao(ZennonixDB_Impl zennonixDB_Impl) {
        this.database = zennonixDB_Impl;
        this.insertAdapter = new EntityInsertAdapter(zennonixDB_Impl, 0);
        this.updateOrDeleteAdapter = new MultiTableDeleteUpdateAdapter(zennonixDB_Impl, 0);
        new MaintenanceStatement(zennonixDB_Impl, 0);
        new MaintenanceStatement(zennonixDB_Impl, 1);
        new MaintenanceStatement(zennonixDB_Impl, 2);
    }

    /**
     * The first stored ANR whose rowId is in rowIds, or null; a null id matches nothing.
     */
    public final AnrStats findByIds(List<Integer> rowIds) {
        StringBuilder builder = new StringBuilder("SELECT * FROM ANRStats WHERE rowId IN (");
        int size = rowIds.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size);
        int index = 1;
        for (Integer rowId : rowIds) {
            if (rowId == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, rowId.intValue());
            }
            index++;
        }
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            AnrStats anrStats = new AnrStats(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "deviceRowId")), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "userRowId")), cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp")));
            anrStats.rowId = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "rowId"));
            int jsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "anrJson");
            anrStats.json = cursor.isNull(jsonIndex) ? null : cursor.getString(jsonIndex);
            anrStats.syncFailedCounter = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedCounter"));
            anrStats.sessionStartTime = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "sessionStartTime"));
            anrStats.retryCount = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "retryCount"));
            anrStats.firstAttemptTimestamp = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "firstAttemptTimestamp"));
            anrStats.lastAttemptTimestamp = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "lastAttemptTimestamp"));
            return anrStats;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Stores one ANR and returns its new row id.
     */
    public final long insertAnrStats(AnrStats anrStats) {
        this.database.beginTransaction();
        try {
            long rowId = this.insertAdapter.insertAndReturnId(anrStats);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes the stored ANRs whose rowId is in rowIds.
     */
    public final void deleteStats(List<Integer> rowIds) {
        new AnrStatsRowIdsTask(this, new ArrayList(rowIds), 1).call();
    }

    /**
     * The send result for these rows: sent (flag true) deletes them, a failed send counts one more
     * failure on each (the clean-up drops rows past the retry limit).
     */
    public final void updateReportStatus(List<Integer> rowIds, boolean flag) {
        new AnrStatsRowIdsTask(this, new ArrayList(rowIds), flag ? 1 : 0).call();
    }

    /**
     * Stamps the attempt time on these rows (their retry count stays as it is).
     */
    public final void updateLastAttemptTimestamp(List<Integer> rowIds, long timestamp) {
        new RetryTimestampTask(this, new ArrayList(rowIds), timestamp, 1).call();
    }
}
