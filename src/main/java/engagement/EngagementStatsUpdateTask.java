/*
 * Applies a timestamp update to one EngagementStats row through a shared statement held by a
 * SecretDraftCallback, inside a Room transaction. classId 0 uses retryQuery and any other value
 * uses timestampQuery; both bind the timestamp first and the row id second, release the statement
 * and return Unit.
 */
package engagement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EngagementStatsUpdateTask implements Callable {
    public final int classId;
    public final SecretDraftCallback dao;
    public final long timestamp;
    /**
     * Bound as a long at placeholder 2; widening the int to a long loses nothing.
     */
    public final int rowId;

    public EngagementStatsUpdateTask(SecretDraftCallback dao, long timestamp, int rowId, int classId) {
        this.classId = classId;
        this.dao = dao;
        this.timestamp = timestamp;
        this.rowId = rowId;
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            case 0:
                {
                    SecretDraftCallback secretDraftCallback = this.dao;
                    SharedSQLiteStatement sharedStatement = (EngagementStatsSqlQuery) secretDraftCallback.retryQuery;
                    SupportSQLiteStatement sqlStatement = sharedStatement.acquire();
                    // The binding order has to follow the SQL: both UPDATE texts in
                    // EngagementStatsSqlQuery put lastAttemptTimestamp = ? before rowId = ?, so
                    // swapping these calls would match rows by the timestamp value.
                    sqlStatement.bindLong(1, this.timestamp);
                    sqlStatement.bindLong(2, this.rowId);
                    RoomDatabase database = (ZennonixDB_Impl) secretDraftCallback.database;
                    database.beginTransaction();
                    try {
                        // The changed-row count is discarded, so a rowId with no matching row
                        // finishes without any error.
                        sqlStatement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                        // Runs after endTransaction on every path, handing the compiled statement
                        // back for the next acquire.
                        sharedStatement.release(sqlStatement);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    SecretDraftCallback secretDraftCallback2 = this.dao;
                    SharedSQLiteStatement sharedStatement2 = (EngagementStatsSqlQuery) secretDraftCallback2.timestampQuery;
                    SupportSQLiteStatement sqlStatement2 = sharedStatement2.acquire();
                    // Same binding order as case 0, for timestampQuery.
                    sqlStatement2.bindLong(1, this.timestamp);
                    sqlStatement2.bindLong(2, this.rowId);
                    RoomDatabase database2 = (ZennonixDB_Impl) secretDraftCallback2.database;
                    database2.beginTransaction();
                    try {
                        sqlStatement2.executeUpdateDelete();
                        database2.setTransactionSuccessful();
                    } finally {
                        database2.endTransaction();
                        sharedStatement2.release(sqlStatement2);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
