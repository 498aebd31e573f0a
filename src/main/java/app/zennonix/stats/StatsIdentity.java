package app.zennonix.stats;

/**
 * One group of stored crash or non-fatal rows waiting to be sent: the device row, the user row and
 * the time of the group's first send attempt. The DAOs read it from three columns in that order.
 */
public final class StatsIdentity {
    public final int deviceRowId;
    public final int userRowId;
    public final long firstAttemptTimestamp;

    public StatsIdentity(int deviceRowId, int userRowId, long firstAttemptTimestamp) {
        this.deviceRowId = deviceRowId;
        this.userRowId = userRowId;
        this.firstAttemptTimestamp = firstAttemptTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatsIdentity)) {
            return false;
        }
        StatsIdentity other = (StatsIdentity) obj;
        return this.deviceRowId == other.deviceRowId && this.userRowId == other.userRowId && this.firstAttemptTimestamp == other.firstAttemptTimestamp;
    }

    @Override
    public final int hashCode() {
        return (((Integer.hashCode(this.deviceRowId) * 31) + Integer.hashCode(this.userRowId)) * 31) + Long.hashCode(this.firstAttemptTimestamp);
    }

    @Override
    public final String toString() {
        return "StatsIdentity(deviceRowId=" + this.deviceRowId + ", userRowId=" + this.userRowId + ", firstAttemptTimestamp=" + this.firstAttemptTimestamp + ")";
    }
}
