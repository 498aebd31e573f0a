package app.security;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Deletes the rows one of the secrets' own tables keeps for the given secrets (the secure field
 * values, the custom column values or the file rows), as SecretTrashLambda drops them when secrets
 * lose their secure data (an ended check-out) or are purged (VaultDatabase.latestPermissionDao,
 * secretTombstoneDao, publicTokenDao). The secret ids are bound as parameters.
 */
public final class SecretRowsDao {
    public final RoomDatabase database;
    public final String table;

    public SecretRowsDao(RoomDatabase database, String table) {
        this.database = database;
        this.table = table;
    }

    /** The number of rows deleted. */
    public int deleteBySecretIds(List secretIds) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        StringBuilder sql = new StringBuilder("DELETE FROM `").append(this.table).append("` WHERE `secretId` IN (");
        StringUtil.appendPlaceholders(sql, secretIds.size());
        SupportSQLiteStatement statement = db.compileStatement(sql.append(")").toString());
        int index = 1;
        for (Object id : secretIds) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, ((Number) id).longValue());
            }
            index++;
        }
        db.beginTransaction();
        try {
            int deleted = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
            return deleted;
        } finally {
            db.endTransaction();
        }
    }
}
