/*
 * Bundles unrelated jobs behind one Callable. kind picks the job, and target, typed only as
 * Object, must be of the class that kind casts it to, or call() throws ClassCastException. Kinds
 * 0, 1, 3, 9 and the default acquire a shared statement from a DAO-like target, run it as one
 * update or delete, and release it in finally. Kinds 2, 7 and 8 return null, kinds 4 to 6 return
 * whatever j6.i.c.a returns, and the statement kinds return Unit.
 */
package app.zennonix.stats;

import app.zennonix.MigrationController;
import app.zennonix.engagement.EngagementStatsDao;
import engagement.EngagementStatsSqlQuery;
import app.security.SecretQueryStatement;
import app.zennonix.store.StoreDao;

import L6.W7_2;

import M6.J4_2;

import android.os.Binder;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.io.IOException;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TaskCallable implements Callable {
    /** Selects the task that {@link #call()} runs on {@link #target}. */
    public final int kind;
    /**
     * Never checked before the cast; the kind passed with it decides its required type.
     */
    public final Object target;

    public TaskCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                CrashStatsDao crashStatsDao = (CrashStatsDao) this.target;
                SharedSQLiteStatement sharedSQLiteStatement = crashStatsDao.deleteAdapter;
                // The statement is shared, so it is acquired for this call and released in finally
                // after the transaction ends, even when the delete throws.
                SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
                RoomDatabase databaseRoot = crashStatsDao.database;
                databaseRoot.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Marked successful only after the update returns; otherwise endTransaction
                    // rolls it back.
                    databaseRoot.setTransactionSuccessful();
                    return unit;
                } finally {
                    databaseRoot.endTransaction();
                    sharedSQLiteStatement.release(statement);
                }
            case 1:
                NonFatalStatsDao nonFatalStatsDao = (NonFatalStatsDao) this.target;
                // The same steps as kind 0, with the non-fatal DAO's updateRetryCounter statement.
                SharedSQLiteStatement sharedSQLiteStatement2 = nonFatalStatsDao.updateRetryCounter;
                SupportSQLiteStatement statement2 = sharedSQLiteStatement2.acquire();
                RoomDatabase databaseRoot2 = nonFatalStatsDao.database;
                databaseRoot2.beginTransaction();
                try {
                    statement2.executeUpdateDelete();
                    databaseRoot2.setTransactionSuccessful();
                    return unit;
                } finally {
                    databaseRoot2.endTransaction();
                    sharedSQLiteStatement2.release(statement2);
                }
            // Runs the Runnable on the calling thread and returns null, not Unit.
            case 2:
                ((Runnable) this.target).run();
                return null;
            case 3:
                MigrationController migrationController = (MigrationController) this.target;
                SharedSQLiteStatement maintenanceStatement = (MaintenanceStatement) migrationController.callback;
                SupportSQLiteStatement statement3 = maintenanceStatement.acquire();
                ZennonixDB_Impl zennonixDB_Impl = (ZennonixDB_Impl) migrationController.stateMap;
                // Runs the statement between c() and z(), with t() and the statement's release in
                // finally, so both happen even if the update throws.
                zennonixDB_Impl.c();
                try {
                    statement3.executeUpdateDelete();
                    zennonixDB_Impl.z();
                    return unit;
                } finally {
                    zennonixDB_Impl.t();
                    maintenanceStatement.release(statement3);
                }
            case 4:
                return j6.i.c.a(((K6.q_2) this.target).a);
            case 5:
                return j6.i.c.a(((W7_2) this.target).g);
            case 6:
                return j6.i.c.a(((J4_2) this.target).g);
            case 7:
                // Holds the target's monitor for the whole check, so M, L() and the reset of X are
                // read and changed under one lock.
                synchronized (((h5.c_2) this.target)) {
                    if (((h5.c_2) this.target).M != null) {
                        ((h5.c_2) this.target).w0();
                        if (((h5.c_2) this.target).L()) {
                            ((h5.c_2) this.target).q0();
                            ((h5.c_2) this.target).X = 0;
                        }
                    }
                }
                return null;
            case 8:
                u3.a_2 task = (u3.a_2) this.target;
                task.r.set(true);
                try {
                    // Lowers the current thread to priority 10, Android's background level, before
                    // task.a() runs.
                    android.os.Process.setThreadPriority(10);
                    task.a();
                    Binder.flushPendingCommands();
                } catch (Throwable th2) {
                    try {
                        task.g.set(true);
                        throw th2;
                    } finally {
                        task.b(null);
                    }
                }
                task.b(null);
                return null;
            case 9:
                StoreDao storeDao = (StoreDao) this.target;
                // The same c(), z(), t() sequence as kind 3, on the store DAO's statement and
                // database.
                SharedSQLiteStatement sharedSQLiteStatement3 = (SecretQueryStatement) storeDao.statement;
                SupportSQLiteStatement statement4 = sharedSQLiteStatement3.acquire();
                ZennonixDB_Impl zennonixDB_Impl2 = (ZennonixDB_Impl) storeDao.database;
                zennonixDB_Impl2.c();
                try {
                    statement4.executeUpdateDelete();
                    zennonixDB_Impl2.z();
                    return unit;
                } finally {
                    zennonixDB_Impl2.t();
                    sharedSQLiteStatement3.release(statement4);
                }
            default:
                EngagementStatsDao engagementStatsDao = (EngagementStatsDao) this.target;
                // Covers every kind above 9 and any negative kind, using the engagement DAO's
                // statement with the same sequence.
                SharedSQLiteStatement sharedSQLiteStatement4 = (EngagementStatsSqlQuery) engagementStatsDao.sqlQuery;
                SupportSQLiteStatement statement5 = sharedSQLiteStatement4.acquire();
                ZennonixDB_Impl zennonixDB_Impl3 = (ZennonixDB_Impl) engagementStatsDao.database;
                zennonixDB_Impl3.c();
                try {
                    statement5.executeUpdateDelete();
                    zennonixDB_Impl3.z();
                    return unit;
                } finally {
                    zennonixDB_Impl3.t();
                    sharedSQLiteStatement4.release(statement5);
                }
        }
    }
}
