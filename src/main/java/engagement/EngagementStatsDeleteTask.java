/*
 * Writes one EngagementStats object through a DAO reached from a SecretDraftCallback, inside a
 * Room transaction, with classId choosing the target. Branch 0 passes it to entryDao.insert and
 * every other value passes it to deviceDao.handle; both return Unit.
 */
package engagement;

import androidx.room.RoomDatabase;

import app.security.EntryDao;

import com.zoho.accounts.lannovo.v2.database.DeviceDao;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.util.concurrent.Callable;

public final class EngagementStatsDeleteTask implements Callable {
    /**
     * 0 selects the insert path; any other value selects handle.
     */
    public final int classId;
    public final SecretDraftCallback dao;
    public final EngagementStats stats;

    public EngagementStatsDeleteTask(SecretDraftCallback dao, EngagementStats engagementStats, int classId) {
        this.classId = classId;
        this.dao = dao;
        this.stats = engagementStats;
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            case 0:
                {
                    SecretDraftCallback secretDraftCallback = this.dao;
                    RoomDatabase database = (ZennonixDB_Impl) secretDraftCallback.database;
                    database.beginTransaction();
                    try {
                        ((EntryDao) secretDraftCallback.entryDao).insert(this.stats);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    SecretDraftCallback secretDraftCallback2 = this.dao;
                    RoomDatabase database2 = (ZennonixDB_Impl) secretDraftCallback2.database;
                    database2.beginTransaction();
                    try {
                        ((DeviceDao) secretDraftCallback2.deviceDao).handle(this.stats);
                        database2.setTransactionSuccessful();
                    } finally {
                        database2.endTransaction();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
