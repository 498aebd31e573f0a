package app.zennonix.stats;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.zennonix.core.ZennonixDB_Impl;


import java.util.List;
import androidx.room.util.StringUtil;

/**
 * Holds the prepared adapters for CrashStats; the int passed to each adapter constructor selects
 * which statement that instance prepares.
 */
public final class CrashStatsDao {
    public final ZennonixDB_Impl database;
    public final EntityInsertAdapter insertAdapter;
    public final MultiTableDeleteUpdateAdapter updateAdapter;
    public final MaintenanceStatement retryCountAdapter;
    public final MaintenanceStatement attemptTimestampAdapter;
    public final MaintenanceStatement deleteAdapter;

    public CrashStatsDao(ZennonixDB_Impl zennonixDB_Impl) {
        this.database = zennonixDB_Impl;
        this.insertAdapter = new EntityInsertAdapter(zennonixDB_Impl, 1);
        this.updateAdapter = new MultiTableDeleteUpdateAdapter(zennonixDB_Impl, 1);
        this.retryCountAdapter = new MaintenanceStatement(zennonixDB_Impl, 3);
        this.attemptTimestampAdapter = new MaintenanceStatement(zennonixDB_Impl, 4);
        this.deleteAdapter = new MaintenanceStatement(zennonixDB_Impl, 5);
    }

    public final CrashStats findCrashStat(int deviceRowId, int userRowId, int afterRowId, long timestamp) {
        // firstAttemptTimestamp is bound twice, at positions 2 and 5, so both bindings must carry
        // the same value. The "rowId > ?" condition plus LIMIT 1 returns at most the next matching
        // row after afterRowId.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CrashStats WHERE deviceRowId = ? AND firstAttemptTimestamp =? AND userRowId = ? AND rowId > ? AND firstAttemptTimestamp =? LIMIT 1", 5);
        // Bind positions follow the order of the placeholders in the SQL, not the order of the
        // method's parameters.
        query.bindLong(1, (long) deviceRowId);
        query.bindLong(2, timestamp);
        query.bindLong(3, (long) userRowId);
        query.bindLong(4, (long) afterRowId);
        query.bindLong(5, timestamp);
        // Kind 1 maps at most one row.
        return (CrashStats) new CrashStatsReader(this, query, 1).call();
    }

    /**
     * The device, user and first-attempt time of every group of stored crashes, one entry per group.
     */
    public final List<StatsIdentity> getGroupedCrashStats() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT deviceRowId, userRowId, firstAttemptTimestamp FROM CrashStats GROUP BY deviceRowId, userRowId, firstAttemptTimestamp", 0);
        // Kind 0 reads the three columns by position.
        return (List<StatsIdentity>) new CrashStatsReader(this, query, 0).call();
    }

    /**
     * The stored crashes whose rowId is in rowIds; a null id matches nothing.
     */
    public final List<CrashStats> getCrashStats(List<Integer> rowIds) {
        StringBuilder builder = new StringBuilder("SELECT * FROM CrashStats WHERE rowId IN (");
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
        // Kind 2 maps every row.
        return (List<CrashStats>) new CrashStatsReader(this, query, 2).call();
    }

    /**
     * Deletes the stored crashes whose rowId is in rowIds.
     */
    public final void deleteCrashStats(List<Integer> rowIds) {
        runForRows("DELETE FROM CrashStats WHERE rowId IN (", rowIds, null);
    }

    /**
     * The send result for these rows: sent (flag true) deletes them, a failed send counts one more
     * failure on each (deleteRows drops the rows that failed too often).
     */
    public final void updateCrashStatus(List<Integer> rowIds, boolean flag) {
        if (flag) {
            deleteCrashStats(rowIds);
            return;
        }
        runForRows("UPDATE CrashStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId IN (", rowIds, null);
    }

    /**
     * Stamps the attempt time on these rows (their retry count stays as it is), as the ANR rows'
     * updateLastAttemptTimestamp does.
     */
    public final void updateRetry(List<Integer> rowIds, long timestamp) {
        runForRows("UPDATE CrashStats SET lastAttemptTimestamp = ? WHERE rowId IN (", rowIds, timestamp);
    }

    /**
     * Stores one crash and returns its new row id.
     */
    public final long insertRecord(CrashStats crashStats) {
        this.database.beginTransaction();
        try {
            long rowId = this.insertAdapter.insertAndReturnId(crashStats);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes the crashes whose uploads failed at least limit times.
     */
    public final void deleteRows(int limit) {
        this.retryCountAdapter.run(this.database, (long) limit);
    }

    /**
     * Deletes the crashes of sessions started before timeInMillis (rows without a session time stay).
     */
    public final void updateTimestamps(long timeInMillis) {
        this.attemptTimestampAdapter.run(this.database, timeInMillis);
    }

    /**
     * Deletes the crashes retried five times or more.
     */
    public final void cleanUp() {
        this.deleteAdapter.run(this.database, null);
    }

    /**
     * Runs sql, which ends in "IN (", on the rows whose rowId is in rowIds, in its own transaction;
     * a non-null first is bound to the one placeholder before the list. A null id matches nothing.
     */
    private void runForRows(String sql, List<Integer> rowIds, Long first) {
        StringBuilder builder = new StringBuilder(sql);
        StringUtil.appendPlaceholders(builder, rowIds.size());
        builder.append(")");
        SupportSQLiteStatement statement = this.database.compileStatement(builder.toString());
        int index = 1;
        if (first != null) {
            statement.bindLong(index++, first.longValue());
        }
        for (Integer rowId : rowIds) {
            if (rowId == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, rowId.intValue());
            }
            index++;
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
