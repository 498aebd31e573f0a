/*
 * Runs one pre-built single-argument statement inside a transaction, binding rowId as its only
 * argument, and returns Unit. The kind picks the owner and the statement: 0 a CrashStatsDao and
 * its retryCountAdapter, 1 a NonFatalStatsDao and its deleteRecords, and any other value a
 * ResponseHandler and its secondary statement. The owner must be of the type its kind expects, or
 * the cast throws.
 */
package app.zennonix.stats;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import kotlin.Unit;

import app.dispatch5.ResponseHandler;

import persistence.Database;
import persistence.SharedStatement;


import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RowDeleteCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final int rowId;

    /**
     * Argument order is owner, rowId, kind, unlike TimestampUpdateCallable, which takes kind
     * first.
     */
    public RowDeleteCallable(Object owner, int rowId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.rowId = rowId;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                CrashStatsDao crashStatsDao = (CrashStatsDao) this.owner;
                // This is the statement that CrashStatsDao.deleteRows runs, so rowId fills the
                // slot that deleteRows fills with its limit.
                SharedStatement retryCountAdapter = crashStatsDao.retryCountAdapter;
                // The statement is acquired from the adapter and handed back through release on
                // both paths, always after endTransaction.
                SupportSQLiteStatement statement = retryCountAdapter.acquire();
                statement.bindLong(1, this.rowId);
                Database database = crashStatsDao.database;
                database.beginTransaction();
                try {
                    // If this throws, the catch ends the transaction unmarked, so the change is
                    // rolled back, then releases the statement and rethrows the original error.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    database.endTransaction();
                    retryCountAdapter.release(statement);
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    database.endTransaction();
                    retryCountAdapter.release(statement);
                    throw th;
                }
            }
            case 1: {
                NonFatalStatsDao nonFatalStatsDao = (NonFatalStatsDao) this.owner;
                SharedStatement deleteRecords = nonFatalStatsDao.deleteRecords;
                SupportSQLiteStatement statement3 = deleteRecords.acquire();
                statement3.bindLong(1, this.rowId);
                Database database2 = nonFatalStatsDao.database;
                database2.beginTransaction();
                try {
                    statement3.executeUpdateDelete();
                    database2.setTransactionSuccessful();
                    database2.endTransaction();
                    deleteRecords.release(statement3);
                    return Unit.INSTANCE;
                } catch (Throwable th_2) {
                    database2.endTransaction();
                    deleteRecords.release(statement3);
                    throw th_2;
                }
            }
            default: {
                ResponseHandler handler = (ResponseHandler) this.owner;
                // The cast needs handler.secondary to be a MaintenanceStatement, and
                // handler.primary below to be the ZennonixDB_Impl; other types throw
                // ClassCastException.
                SharedStatement secondary = (MaintenanceStatement) handler.secondary;
                // Same acquire, bind, execute and release order as the other kinds, against the
                // handler's primary database.
                SupportSQLiteStatement statement5 = secondary.acquire();
                statement5.bindLong(1, this.rowId);
                Database database3 = (ZennonixDB_Impl) handler.primary;
                database3.beginTransaction();
                try {
                    statement5.executeUpdateDelete();
                    database3.setTransactionSuccessful();
                    database3.endTransaction();
                    secondary.release(statement5);
                    return Unit.INSTANCE;
                } catch (Throwable th_3) {
                    database3.endTransaction();
                    secondary.release(statement5);
                    throw th_3;
                }
            }
        }
    }
}
