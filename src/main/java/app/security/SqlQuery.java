package app.security;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Pooled secrets_table statements of the secrets DAO (SecretVaultRepository), chosen by kind. The
 * DAO prepares them over its database; its methods build their own SQL, so none of these runs
 * through the DAO today.
 */
public final class SqlQuery extends SharedSQLiteStatement {
    public final int kind;

    public SqlQuery(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE secrets_table SET isFavourite = ? WHERE secretId = ?";
            case 1:
                return "UPDATE secrets_table SET isTrashed = ? WHERE secretId = ?";
            default:
                return "UPDATE secrets_table SET logoIdentifier = ? WHERE secretId = ?";
        }
    }
}
