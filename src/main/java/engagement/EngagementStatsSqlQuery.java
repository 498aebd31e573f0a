package engagement;

import B3.U_2;
import B3.j0_2;

/**
 * Supplies the SQL for a shared, reusable statement, selected by classId.
 */
public final class EngagementStatsSqlQuery extends j0_2 {
    public final int classId;

    public EngagementStatsSqlQuery(U_2 database, int classId) {
        super(database);
        this.classId = classId;
    }

    @Override
    public final String g() {
        switch (this.classId) {
            case 0:
                return "DELETE FROM EngagementStats WHERE retryCount >= 5";
            case 1:
                // Decrements retryCount but never below 0: a count of 3 becomes 2, and 0 stays 0.
                return "UPDATE EngagementStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp = ? WHERE rowId = ?";
            default:
                return "UPDATE EngagementStats SET lastAttemptTimestamp = ? WHERE rowId = ?";
        }
    }
}
