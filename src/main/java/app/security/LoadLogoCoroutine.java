package app.security;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Further pooled secrets_table statements of the secrets DAO (SecretVaultRepository), chosen by
 * kind (25 to 29). As with SqlQuery, the DAO prepares them and its methods build their own SQL.
 */
public final class LoadLogoCoroutine extends SharedSQLiteStatement {
    public final int kind;

    public LoadLogoCoroutine(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 25:
                return "UPDATE secrets_table SET accessRequestId = null, requestStatus = 0, checkOutTimeOutInMinutes = null, checkOutAccessValidityDate = null WHERE secretId = ?";
            case 26:
                return "DELETE FROM secrets_table WHERE secretId = ?";
            case 27:
                return "UPDATE secrets_table SET passkeyDump = null, secretNote = null";
            case 28:
                return "UPDATE secrets_table SET lastModifiedTime = ? WHERE secretId = ?";
            default:
                return "UPDATE secrets_table SET isShared = ?, sharingDirection = ? WHERE secretId = ?";
        }
    }
}
