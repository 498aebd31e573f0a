/*
 * Supplies the fixed SQL for a Room shared statement, chosen by `kind`. The base class compiles
 * that text and the caller binds any placeholders. Kinds 0 to 4 update or clear the secret tables,
 * kinds 25 to 28 change the device-info and engagement tables, and every other kind, including 5
 * to 24, prunes old engagement rows.
 */
package app.security;

public final class SecretQueryStatement extends androidx.room.SharedSQLiteStatement {

    public final int kind;

    public SecretQueryStatement(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Placeholder order: request id, status, timeout, then the secret id.
                return "UPDATE secrets_table SET accessRequestId = ?, requestStatus = ?, checkOutTimeOutInMinutes = ? WHERE secretId = ?";
            case 1:
                return "UPDATE secrets_table SET requestStatus = ?, checkOutTimeOutInMinutes = ? WHERE accessRequestId = ?";
            case 2:
                return "DELETE FROM secrets_table";
            case 3:
                return "DELETE FROM secret_type_table";
            case 4:
                return "DELETE FROM websites_table";
            case 25:
                // Has no WHERE clause, so every device-info row is reset to blank values.
                return "UPDATE APPTICSDEVICEINFO SET isAnonDirty = 0, isDirty = 0, isValid = 0, deviceTypeId = -1, timeZoneId = -1, modelId = -1, osVersionId = -1, deviceId = '', anonymousId = '', flagTime = 0";
            case 26:
                // Adds one to the failure counter per execution for the matching row.
                return "UPDATE EngagementStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId = ?";
            case 27:
                return "DELETE FROM EngagementStats WHERE rowId = ?";
            case 28:
                return "DELETE FROM EngagementStats WHERE syncFailedCounter >= ?";
            default:
                // Rows whose `sessionStartTime` is 0 are kept, however small the bound is.
                return "DELETE FROM EngagementStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
        }
    }
}
