/*
 * Runs one of three shared statements held by a SecretDraftCallback, chosen by classId, with
 * bindValue as its parameter, and commits it in a Room transaction. Each branch acquires the
 * statement, binds, executes between beginTransaction and endTransaction, and releases the
 * statement on every path before returning Unit. The count of changed rows from
 * executeUpdateDelete is discarded.
 */
package engagement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.security.SecretQueryStatement;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EngagementStatsCountTask implements Callable {
    /**
     * 0 uses firstQuery, 1 uses secondQuery, and any other value uses thirdQuery.
     */
    public final int classId;
    public final SecretDraftCallback dao;
    /**
     * Bound with bindLong at index 1, so the SQL of each statement needs a placeholder at that
     * position.
     */
    public final int bindValue;

    public EngagementStatsCountTask(SecretDraftCallback dao, int bindValue, int classId) {
        this.classId = classId;
        this.dao = dao;
        this.bindValue = bindValue;
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            case 0:
                {
                    SecretDraftCallback secretDraftCallback = this.dao;
                    SharedSQLiteStatement sharedStatement = (SecretQueryStatement) secretDraftCallback.firstQuery;
                    // acquire hands out the cached compiled statement when it is free, so it has
                    // to be released after use for later callers to reuse it.
                    SupportSQLiteStatement sqlStatement = sharedStatement.acquire();
                    sqlStatement.bindLong(1, this.bindValue);
                    RoomDatabase database = (ZennonixDB_Impl) secretDraftCallback.database;
                    database.beginTransaction();
                    try {
                        sqlStatement.executeUpdateDelete();
                        // Reached only if the update ran without throwing; otherwise
                        // endTransaction rolls the change back and the exception propagates once
                        // the statement has been released.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                        sharedStatement.release(sqlStatement);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    SecretDraftCallback secretDraftCallback2 = this.dao;
                    SharedSQLiteStatement sharedStatement2 = (SecretQueryStatement) secretDraftCallback2.secondQuery;
                    // Same sequence as case 0, run against secondQuery.
                    SupportSQLiteStatement sqlStatement2 = sharedStatement2.acquire();
                    sqlStatement2.bindLong(1, this.bindValue);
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
            default:
                {
                    SecretDraftCallback secretDraftCallback3 = this.dao;
                    // Same sequence again, run against thirdQuery for every classId other than 0
                    // and 1.
                    SharedSQLiteStatement sharedStatement3 = (SecretQueryStatement) secretDraftCallback3.thirdQuery;
                    SupportSQLiteStatement sqlStatement3 = sharedStatement3.acquire();
                    sqlStatement3.bindLong(1, this.bindValue);
                    RoomDatabase database3 = (ZennonixDB_Impl) secretDraftCallback3.database;
                    database3.beginTransaction();
                    try {
                        sqlStatement3.executeUpdateDelete();
                        database3.setTransactionSuccessful();
                    } finally {
                        database3.endTransaction();
                        sharedStatement3.release(sqlStatement3);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
