/*
 * Holds one engagement statistics row keyed by a device row id and a user row id, with retry
 * counters, attempt timestamps and a JSON text; the mutable fields are set after construction, as
 * EngagementStatsQueryTask does from a cursor.
 */
package engagement;


public final class EngagementStats {
    public int rowId;
    public long sessionStartTime;
    public int syncFailedCounter;
    public int retryCount;
    public long firstAttemptTimestamp;
    public long lastAttemptTimestamp;
    public final int deviceRowId;
    public final int userRowId;
    public String statsJson;

    public EngagementStats(int deviceRowId, int userRowId) {
        this.deviceRowId = deviceRowId;
        this.userRowId = userRowId;
        // statsJson starts non-null here, but a row loaded with a NULL statsJson column sets it to
        // null.
        this.statsJson = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EngagementStats)) {
            return false;
        }
        EngagementStats engagementStats = (EngagementStats) obj;
        // Only deviceRowId and userRowId are compared, so objects with different rowId, timestamps
        // or statsJson still count as equal.
        return this.deviceRowId == engagementStats.deviceRowId && this.userRowId == engagementStats.userRowId;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two ids that equals compares: deviceRowId 2 and userRowId 5 give 5 + 2 *
        // 31 = 67.
        return Integer.hashCode(this.userRowId) + (Integer.hashCode(this.deviceRowId) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("EngagementStats(deviceRowId=").append(this.deviceRowId).append(", userRowId=").append(this.userRowId).append(")").toString();
    }
}
