/*
 * Holds one stored ANR record. The device id, user id and timestamp are final and make up its
 * identity. The row id, sync and retry counters, attempt times and JSON body are mutable fields
 * that the database layer fills in.
 */
package app.zennonix.stats;


public final class AnrStats {
    public int rowId;
    public int syncFailedCounter;
    public long sessionStartTime;
    public int retryCount;
    public long firstAttemptTimestamp;
    public long lastAttemptTimestamp;
    public final int deviceRowId;
    public final int userRowId;
    public final long timeStamp;
    public String json;

    public AnrStats(int deviceRowId, int userRowId, long timeStamp) {
        this.deviceRowId = deviceRowId;
        this.userRowId = userRowId;
        this.timeStamp = timeStamp;
        // Starts as an empty string, so json is not null right after construction.
        this.json = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnrStats)) {
            return false;
        }
        AnrStats anrStats = (AnrStats) obj;
        // Only the three final fields count, so two records with different rowId or json but the
        // same identity are equal.
        return this.deviceRowId == anrStats.deviceRowId && this.userRowId == anrStats.userRowId && this.timeStamp == anrStats.timeStamp;
    }

    @Override
    public final int hashCode() {
        // Mutable fields stay out of the hash, so updating them on a record held in a hash set
        // does not move it; deviceRowId 1, userRowId 2, timeStamp 3 gives (1*31+2)*31+3 = 1026.
        return Long.hashCode(this.timeStamp) + (Integer.hashCode(this.deviceRowId) * 31 + Integer.hashCode(this.userRowId)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ANRStats(deviceRowId=");
        sb2.append(this.deviceRowId);
        sb2.append(", userRowId=");
        sb2.append(this.userRowId);
        sb2.append(", timeStamp=");
        sb2.append(this.timeStamp);
        sb2.append(")");
        return sb2.toString();
    }
}
