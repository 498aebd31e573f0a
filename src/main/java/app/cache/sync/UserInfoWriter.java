/*
 * Callable that writes one UserInfo through its DAO inside a transaction. Kind 0 inserts the row
 * with the insert adapter and returns the new row id as a Long. Any other kind passes the row to
 * the delete/update adapter's handle and returns Unit; updateUserInfo uses kind 1. In both paths
 * endTransaction commits only if setTransactionSuccessful was reached, so a throwing adapter
 * leaves the table unchanged.
 */
package app.cache.sync;

import androidx.room.RoomDatabase;

import app.zennonix.stats.EntityInsertAdapter;
import app.zennonix.stats.MultiTableDeleteUpdateAdapter;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserInfoWriter implements Callable {
    public final int kind;
    public final UserInfoDao dao;
    public final UserInfo userInfo;

    public UserInfoWriter(UserInfoDao userInfoDao, UserInfo userInfo, int i) {
        this.kind = i;
        this.dao = userInfoDao;
        this.userInfo = userInfo;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                UserInfoDao userInfoDao2 = this.dao;
                RoomDatabase databaseRoot = (ZennonixDB_Impl) userInfoDao2.database;
                databaseRoot.beginTransaction();
                try {
                    // Room's insertAndReturnId returns the SQLite rowid of the inserted row.
                    long id = ((EntityInsertAdapter) userInfoDao2.insertAdapter).insertAndReturnId(this.userInfo);
                    databaseRoot.setTransactionSuccessful();
                    return Long.valueOf(id);
                } finally {
                    databaseRoot.endTransaction();
                }
            default:
                UserInfoDao userInfoDao3 = this.dao;
                RoomDatabase databaseRoot2 = (ZennonixDB_Impl) userInfoDao3.database;
                databaseRoot2.beginTransaction();
                try {
                    ((MultiTableDeleteUpdateAdapter) userInfoDao3.deleteAdapter).handle(this.userInfo);
                    databaseRoot2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    databaseRoot2.endTransaction();
                }
        }
    }
}
