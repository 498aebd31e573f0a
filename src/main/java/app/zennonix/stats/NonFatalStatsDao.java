package app.zennonix.stats;

import android.os.CancellationSignal;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.util.TreeMap;

import androidx.room.RoomSQLiteQuery;
import B3.h_2;
import androidx.room.CoroutinesRoom;

/**
 * Room-style access to the NonFatalStats table; the shared statements are built once and reused.
 */
public final class NonFatalStatsDao {
    public final ZennonixDB_Impl database;
    public final StatsInsertAdapter insertRecord;
    public final MultiTableDeleteUpdateAdapter upsertRecord;
    public final MaintenanceStatement deleteRecords;
    public final MaintenanceStatement updateSyncCounter;
    public final MaintenanceStatement updateRetryCounter;

    public NonFatalStatsDao(ZennonixDB_Impl zennonixDB_Impl) {
        this.database = zennonixDB_Impl;
        this.insertRecord = new StatsInsertAdapter(zennonixDB_Impl, 2);
        this.upsertRecord = new MultiTableDeleteUpdateAdapter(zennonixDB_Impl, 2);
        this.deleteRecords = new MaintenanceStatement(zennonixDB_Impl, 6);
        this.updateSyncCounter = new MaintenanceStatement(zennonixDB_Impl, 7);
        this.updateRetryCounter = new MaintenanceStatement(zennonixDB_Impl, 8);
    }

    public final Object findNextAttempt(int deviceRowId, int userRowId, int rowId, long firstAttemptTimestamp, kotlin.coroutines.jvm.internal.SuspendLambda continuation) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        // rowId > ? combined with LIMIT 1 returns one later row with the same device, user and
        // first-attempt time, or null when there is none.
        RoomSQLiteQuery query = h_2.a(4, "SELECT * FROM NonFatalStats WHERE deviceRowId = ? AND userRowId = ? AND firstAttemptTimestamp =? AND rowId > ? LIMIT 1");
        query.bindLong(1, deviceRowId);
        query.bindLong(2, userRowId);
        query.bindLong(3, firstAttemptTimestamp);
        query.bindLong(4, rowId);
        // Kind 2 makes ReadStatsCallable map at most one row.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ReadStatsCallable(this, query, 2), continuation);
    }
}
