package app.zennonix.stats;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room-style access to the NonFatalStats table; the shared statements are built once and reused.
 */
public final class NonFatalStatsDao {
    public final ZennonixDB_Impl database;
    public final EntityInsertAdapter insertRecord;
    public final MultiTableDeleteUpdateAdapter upsertRecord;
    public final MaintenanceStatement deleteRecords;
    public final MaintenanceStatement updateSyncCounter;
    public final MaintenanceStatement updateRetryCounter;

    public NonFatalStatsDao(ZennonixDB_Impl zennonixDB_Impl) {
        this.database = zennonixDB_Impl;
        this.insertRecord = new EntityInsertAdapter(zennonixDB_Impl, 2);
        this.upsertRecord = new MultiTableDeleteUpdateAdapter(zennonixDB_Impl, 2);
        this.deleteRecords = new MaintenanceStatement(zennonixDB_Impl, 6);
        this.updateSyncCounter = new MaintenanceStatement(zennonixDB_Impl, 7);
        this.updateRetryCounter = new MaintenanceStatement(zennonixDB_Impl, 8);
    }

    public final NonFatalStats findNextAttempt(int deviceRowId, int userRowId, int rowId, long firstAttemptTimestamp) {
        // rowId > ? combined with LIMIT 1 returns one later row with the same device, user and
        // first-attempt time, or null when there is none.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NonFatalStats WHERE deviceRowId = ? AND userRowId = ? AND firstAttemptTimestamp =? AND rowId > ? LIMIT 1", 4);
        query.bindLong(1, deviceRowId);
        query.bindLong(2, userRowId);
        query.bindLong(3, firstAttemptTimestamp);
        query.bindLong(4, rowId);
        // Kind 2 makes ReadStatsCallable map at most one row.
        return (NonFatalStats) new ReadStatsCallable(this, query, 2).call();
    }

    /**
     * The device, user and first-attempt time of the stored non-fatals, each combination once.
     */
    public final List<StatsIdentity> getDistinctSetIds() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT deviceRowId, userRowId, firstAttemptTimestamp FROM NonFatalStats", 0);
        // Kind 1 reads the three columns by position.
        return (List<StatsIdentity>) new ReadStatsCallable(this, query, 1).call();
    }

    /**
     * The row ids of the non-fatals recorded under sessionId.
     */
    public final List<Integer> getNonFatalRowIdsForSessionId(long sessionId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT rowId FROM NonFatalStats WHERE sessionId = ?", 1);
        query.bindLong(1, sessionId);
        // Kind 0 reads the id column.
        return (List<Integer>) new ReadStatsCallable(this, query, 0).call();
    }

    /**
     * Deletes the non-fatals whose rowId is in rowIds.
     */
    public final void deleteOlderNonFatal(List<Integer> rowIds) {
        new StatsWriteCallable(this, rowIds, 2).call();
    }

    /**
     * The send result for these rows: sent (flag true) deletes them, a failed send counts one more
     * failure on each.
     */
    public final void updateNonFatalStatus(List<Integer> rowIds, boolean flag) {
        new StatsWriteCallable(this, rowIds, flag ? 0 : 1).call();
    }

    /**
     * Stamps the attempt time on these rows (their retry count stays as it is).
     */
    public final void updateRetry(List<Integer> rowIds, long timestamp) {
        new RetryTimestampTask(this, new java.util.ArrayList(rowIds), timestamp, 2).call();
    }

    /**
     * Stores one non-fatal and returns its new row id.
     */
    public final long insertRecord(NonFatalStats nonFatalStats) {
        this.database.beginTransaction();
        try {
            long rowId = this.insertRecord.insertAndReturnId(nonFatalStats);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes the non-fatals whose uploads failed more than limit times.
     */
    public final void checkCrashLoop(int limit) {
        this.deleteRecords.run(this.database, (long) limit);
    }

    /**
     * Deletes the non-fatals of sessions started before timeInMillis (rows without a session time
     * stay).
     */
    public final void updateTimestamp(long timeInMillis) {
        this.updateSyncCounter.run(this.database, timeInMillis);
    }

    /**
     * Deletes the non-fatals retried five times or more.
     */
    public final void clearNonFatalStats() {
        this.updateRetryCounter.run(this.database, null);
    }
}
