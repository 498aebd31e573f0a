/*
 * Holds one stored non-fatal error record. The device, user and session ids are final and define
 * its identity. The row id, JSON body, sync and retry counters and attempt times are mutable
 * fields that the database layer reads and writes.
 */
package app.zennonix.stats;


public final class NonFatalStats {
    public final int deviceRowId;
    public final int userRowId;
    public final long sessionId;
    public int rowId;
    public String nonFatalJson;
    public int syncFailedCounter;
    public long sessionStartTime;
    public int retryCount;
    public long lastAttemptTimestamp;
    public long firstAttemptTimestamp;

    public NonFatalStats(int deviceRowId, int userRowId, long sessionId) {
        this.deviceRowId = deviceRowId;
        this.userRowId = userRowId;
        this.sessionId = sessionId;
        // Starts as an empty string, so a new record has a non-null body before it is stored.
        this.nonFatalJson = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NonFatalStats)) {
            return false;
        }
        NonFatalStats nonFatalStats = (NonFatalStats) obj;
        return this.deviceRowId == nonFatalStats.deviceRowId && this.userRowId == nonFatalStats.userRowId && this.sessionId == nonFatalStats.sessionId;
    }

    @Override
    public final int hashCode() {
        // The hash combines the three fields that equals compares: deviceRowId 2, userRowId 5,
        // sessionId 7 gives (2*31+5)*31+7 = 2084.
        return Long.hashCode(this.sessionId) + (Integer.hashCode(this.deviceRowId) * 31 + Integer.hashCode(this.userRowId)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("NonFatalStats(deviceRowId=");
        sb2.append(this.deviceRowId);
        sb2.append(", userRowId=");
        sb2.append(this.userRowId);
        sb2.append(", sessionId=");
        sb2.append(this.sessionId);
        sb2.append(")");
        return sb2.toString();
    }
}
