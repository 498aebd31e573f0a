/*
 * Runs one pre-built single-argument statement inside a transaction, binding timestamp as its only
 * argument, and returns Unit. The kind picks the owner and the statement: 0 a CrashStatsDao's
 * attemptTimestampAdapter, 1 a NonFatalStatsDao's updateSyncCounter, 2 a ResponseHandler's
 * tertiary statement, and any other value a StatsStore's timestampStatement. The owner must be of
 * the type its kind expects, or the cast throws ClassCastException.
 */
package app.zennonix.stats;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import kotlin.Unit;

import app.dispatch5.ResponseHandler;

import persistence.Database;
import persistence.SharedStatement;


import storage.StatsStore;

import vault.TimestampStatement;

import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TimestampUpdateCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final long timestamp;

    public TimestampUpdateCallable(int i, long j, Object obj) {
        this.kind = i;
        this.owner = obj;
        this.timestamp = j;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                CrashStatsDao crashStatsDao = (CrashStatsDao) this.owner;
                // This is the statement that CrashStatsDao.updateTimestamps runs, so timestamp
                // fills the slot that updateTimestamps fills with timeInMillis.
                SharedStatement attemptTimestampAdapter = crashStatsDao.attemptTimestampAdapter;
                SupportSQLiteStatement statement = attemptTimestampAdapter.acquire();
                statement.bindLong(1, this.timestamp);
                Database database = crashStatsDao.database;
                database.beginTransaction();
                try {
                    // On failure, the catch ends the transaction unmarked, which rolls the update
                    // back, then releases the statement and rethrows.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    // endTransaction comes before release on both paths, so the statement is
                    // handed back only after the transaction is closed.
                    database.endTransaction();
                    attemptTimestampAdapter.release(statement);
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    database.endTransaction();
                    attemptTimestampAdapter.release(statement);
                    throw th;
                }
            }
            case 1: {
                NonFatalStatsDao nonFatalStatsDao = (NonFatalStatsDao) this.owner;
                // The NonFatalStatsDao statement held in updateSyncCounter takes the timestamp as
                // its one argument.
                SharedStatement updateSyncCounter = nonFatalStatsDao.updateSyncCounter;
                SupportSQLiteStatement statement3 = updateSyncCounter.acquire();
                statement3.bindLong(1, this.timestamp);
                Database database2 = nonFatalStatsDao.database;
                database2.beginTransaction();
                try {
                    statement3.executeUpdateDelete();
                    database2.setTransactionSuccessful();
                    database2.endTransaction();
                    updateSyncCounter.release(statement3);
                    return Unit.INSTANCE;
                } catch (Throwable th_2) {
                    database2.endTransaction();
                    updateSyncCounter.release(statement3);
                    throw th_2;
                }
            }
            case 2: {
                ResponseHandler handler = (ResponseHandler) this.owner;
                // handler.tertiary must be a MaintenanceStatement and handler.primary a
                // ZennonixDB_Impl for these casts to pass.
                SharedStatement tertiary = (MaintenanceStatement) handler.tertiary;
                SupportSQLiteStatement statement5 = tertiary.acquire();
                statement5.bindLong(1, this.timestamp);
                Database database3 = (ZennonixDB_Impl) handler.primary;
                database3.beginTransaction();
                try {
                    statement5.executeUpdateDelete();
                    database3.setTransactionSuccessful();
                    database3.endTransaction();
                    tertiary.release(statement5);
                    return Unit.INSTANCE;
                } catch (Throwable th_3) {
                    database3.endTransaction();
                    tertiary.release(statement5);
                    throw th_3;
                }
            }
            default: {
                StatsStore store = (StatsStore) this.owner;
                // The cast requires store.timestampStatement to be a TimestampStatement and
                // store.database an ZennonixDB_Impl.
                SharedStatement timestampStatement = (TimestampStatement) store.timestampStatement;
                SupportSQLiteStatement statement7 = timestampStatement.acquire();
                statement7.bindLong(1, this.timestamp);
                Database database4 = (ZennonixDB_Impl) store.database;
                // Unlike the other kinds, this one uses try/finally: endTransaction and release
                // run whether or not the update throws, and an exception passes up without a
                // catch.
                database4.beginTransaction();
                try {
                    statement7.executeUpdateDelete();
                    database4.setTransactionSuccessful();
                } finally {
                    database4.endTransaction();
                    timestampStatement.release(statement7);
                }
                // Reached only when neither the try block nor the finally block threw.
                return Unit.INSTANCE;
            }
        }
    }
}
