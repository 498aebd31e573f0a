package app.zennonix.stats;

import android.os.CancellationSignal;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import persistence.Queries;
import persistence.QueryStatement;

import java.util.TreeMap;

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

    public final Object findCrashStat(int deviceRowId, int userRowId, int afterRowId, long timestamp, SuspendLambda continuation) {
        TreeMap pool = QueryStatement.pool;
        // firstAttemptTimestamp is bound twice, at positions 2 and 5, so both bindings must carry
        // the same value. The "rowId > ?" condition plus LIMIT 1 returns at most the next matching
        // row after afterRowId.
        QueryStatement query = Queries.acquire(5, "SELECT * FROM CrashStats WHERE deviceRowId = ? AND firstAttemptTimestamp =? AND userRowId = ? AND rowId > ? AND firstAttemptTimestamp =? LIMIT 1");
        // Bind positions follow the order of the placeholders in the SQL, not the order of the
        // method's parameters.
        query.bindLong(1, (long) deviceRowId);
        query.bindLong(2, timestamp);
        query.bindLong(3, (long) userRowId);
        query.bindLong(4, (long) afterRowId);
        query.bindLong(5, timestamp);
        // A fresh CancellationSignal is made for every call, so callers cannot cancel the query
        // through it.
        return Queries.executor.execute(this.database, new CancellationSignal(), new QueryCallable(this, query, 1), continuation);
    }
}
