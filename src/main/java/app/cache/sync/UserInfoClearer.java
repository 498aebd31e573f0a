/*
 * Callable that runs one of two parameterless SQL statements held by a UserInfoDao inside a
 * database transaction. Kind 0 uses the DAO's updateAdapter statement, and any other kind uses its
 * callback statement. Each path acquires the shared statement, executes it, marks the transaction
 * successful and returns Unit. The finally block then ends the transaction and releases the
 * statement, even when execute throws.
 */
package app.cache.sync;

import androidx.room.SharedSQLiteStatement;



import app.zennonix.stats.MaintenanceStatement;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserInfoClearer implements Callable {
    public final int kind;
    public final UserInfoDao dao;

    public UserInfoClearer(UserInfoDao userInfoDao, int i) {
        this.kind = i;
        this.dao = userInfoDao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                UserInfoDao userInfoDao2 = this.dao;
                SharedSQLiteStatement sharedSQLiteStatement = (MaintenanceStatement) userInfoDao2.updateAdapter;
                SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
                RoomDatabase databaseRoot = (ZennonixDB_Impl) userInfoDao2.database;
                databaseRoot.beginTransaction();
                try {
                    // If execute throws, setTransactionSuccessful is skipped, so endTransaction
                    // rolls the statement's changes back.
                    statement.execute();
                    databaseRoot.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // The transaction closes before the statement is released, and only the
                    // release hands it back to SharedSQLiteStatement for reuse by later calls.
                    databaseRoot.endTransaction();
                    sharedSQLiteStatement.release(statement);
                }
            default:
                UserInfoDao userInfoDao3 = this.dao;
                // Same steps as kind 0, but with the statement kept in the callback field.
                SharedSQLiteStatement sharedSQLiteStatement2 = (MaintenanceStatement) userInfoDao3.callback;
                SupportSQLiteStatement statement2 = sharedSQLiteStatement2.acquire();
                RoomDatabase databaseRoot2 = (ZennonixDB_Impl) userInfoDao3.database;
                databaseRoot2.beginTransaction();
                try {
                    statement2.execute();
                    databaseRoot2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    databaseRoot2.endTransaction();
                    sharedSQLiteStatement2.release(statement2);
                }
        }
    }
}
