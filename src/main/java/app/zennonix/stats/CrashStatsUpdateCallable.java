/*
 * Updates a set of CrashStats rows by rowId in one transaction and sets their lastAttemptTimestamp
 * to the given time. Kind 0 also lowers each row's retryCount by one, never below zero; any other
 * kind changes only the timestamp. The SQL is built with one placeholder per id, so the statement
 * is compiled anew on each call.
 */
package app.zennonix.stats;

import app.paywall.Base64Encoder;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;


import java.util.List;
import java.util.concurrent.Callable;

public final class CrashStatsUpdateCallable implements Callable {
    public final int kind;
    public final CrashStatsDao dao;
    public final List<Integer> rowIds;
    public final long timestamp;

    public CrashStatsUpdateCallable(CrashStatsDao crashStatsDao, List<Integer> list, long l, int i) {
        this.kind = i;
        this.dao = crashStatsDao;
        this.rowIds = list;
        this.timestamp = l;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // The CASE floors the count at zero: retryCount 3 becomes 2, and 0 stays 0.
                StringBuilder builder = new StringBuilder("UPDATE CrashStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp =?  WHERE rowId IN (");
                List<Integer> ids = this.rowIds;
                Base64Encoder.appendPlaceholders(ids.size(), builder);
                String sql = builder.append(")").toString();
                RoomDatabase database = this.dao.database;
                SupportSQLiteStatement statement = database.compileStatement(sql);
                // Placeholder 1 is the timestamp, so the ids take indices 2 onward;
                // appendPlaceholders must add exactly one placeholder per id for the bindings to
                // line up.
                statement.bindLong(1, this.timestamp);
                int index = 2;
                for (Integer o : ids) {
                    if (o == null) {
                        // A null id binds SQL NULL, which no rowId equals inside IN, so it updates
                        // nothing. For ids [4, null, 9] the bindings are 2=4, 3=NULL, 4=9.
                        statement.bindNull(index);
                    } else {
                        statement.bindLong(index, o.intValue());
                    }
                    index++;
                }
                // endTransaction runs in finally, so if executeUpdateDelete throws, the
                // transaction ends unmarked and the update is rolled back.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            default: {
                StringBuilder builder = new StringBuilder("UPDATE CrashStats SET lastAttemptTimestamp = ? WHERE rowId IN (");
                List<Integer> ids = this.rowIds;
                Base64Encoder.appendPlaceholders(ids.size(), builder);
                String sql = builder.append(")").toString();
                RoomDatabase database = this.dao.database;
                SupportSQLiteStatement statement = database.compileStatement(sql);
                statement.bindLong(1, this.timestamp);
                int index = 2;
                for (Integer o : ids) {
                    if (o == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindLong(index, o.intValue());
                    }
                    index++;
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
