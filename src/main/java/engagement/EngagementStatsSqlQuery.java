/*
 * Supplies the SQL for shared Room statements over the EngagementStats table, with classId
 * choosing the text.
 */
package engagement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EngagementStatsSqlQuery extends SharedSQLiteStatement {
    public final int classId;

    public EngagementStatsSqlQuery(RoomDatabase database, int classId) {
        super(database);
        this.classId = classId;
    }

    @Override
    public final String createQuery() {
        switch (this.classId) {
            case 0:
                // Removes rows with five or more retries; this statement takes no parameters.
                return "DELETE FROM EngagementStats WHERE retryCount >= 5";
            case 1:
                // Lowers retryCount by one without going below zero and stamps
                // lastAttemptTimestamp: 3 becomes 2 and 0 stays 0; placeholder 1 is the timestamp
                // and 2 is the rowId.
                return "UPDATE EngagementStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp = ? WHERE rowId = ?";
            default:
                return "UPDATE EngagementStats SET lastAttemptTimestamp = ? WHERE rowId = ?";
        }
    }
}
