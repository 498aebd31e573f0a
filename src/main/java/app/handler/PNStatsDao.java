package app.handler;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dispatch5.ResponseHandler;
import app.zennonix.stats.CrashStatsQueryCallable;
import app.zennonix.stats.MaintenanceStatement;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.util.List;

/**
 * The push-notification statistics table (PNStats) of the analytics SDK: the rows PnStatsSyncer
 * sends, its clean-up of old and repeatedly failed rows, and the record of one send attempt
 * (ActivityAction). The rows are read by CrashStatsQueryCallable kind 6.
 */
public final class PNStatsDao {
    public final ZennonixDB_Impl database;
    public final MaintenanceStatement deleteFailedStatement;
    public final MaintenanceStatement deleteOlderStatement;

    public PNStatsDao(ZennonixDB_Impl zennonixDB) {
        this.database = zennonixDB;
        this.deleteFailedStatement = new MaintenanceStatement(zennonixDB, 15);
        this.deleteOlderStatement = new MaintenanceStatement(zennonixDB, 16);
    }

    /**
     * The rows recorded after the time given (epoch millis; 0 for all), oldest first.
     */
    public List<PNStats> getRecentNotifs(long since) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PNStats WHERE timeStamp > ? ORDER BY timeStamp", 1);
        query.bindLong(1, since);
        database.assertNotMainThread();
        return (List<PNStats>) new CrashStatsQueryCallable(6, new ResponseHandler(database, null, null, 6), query).call();
    }

    /**
     * Removes the rows recorded before the time given (epoch millis).
     */
    public void updateSyncTimestamp(long before) {
        run(deleteOlderStatement, before);
    }

    /**
     * Removes the rows whose sends have failed at least the given number of times.
     */
    public void deleteOldMessages(int failureLimit) {
        run(deleteFailedStatement, failureLimit);
    }

    /**
     * Removes the rows of the given ids (a batch the server took).
     */
    public void deleteByIds(List<Integer> rowIds) {
        runForIds("DELETE FROM PNStats WHERE rowId IN (", rowIds);
    }

    /**
     * Counts one more failed send for the rows of the given ids.
     */
    public void incrementFailureCount(List<Integer> rowIds) {
        runForIds("UPDATE PNStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId IN (", rowIds);
    }

    private void run(MaintenanceStatement statement, long value) {
        database.assertNotMainThread();
        SupportSQLiteStatement stmt = statement.acquire();
        stmt.bindLong(1, value);
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statement.release(stmt);
        }
    }

    private void runForIds(String prefix, List<Integer> rowIds) {
        if (rowIds.isEmpty()) {
            return;
        }
        StringBuilder sql = new StringBuilder(prefix);
        for (int i = 0; i < rowIds.size(); i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        sql.append(")");
        database.assertNotMainThread();
        SupportSQLiteStatement stmt = database.compileStatement(sql.toString());
        for (int i = 0; i < rowIds.size(); i++) {
            stmt.bindLong(i + 1, rowIds.get(i));
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
