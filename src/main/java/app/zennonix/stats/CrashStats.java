/*
 * Holds one stored crash report row with its counters and attempt times; equality and hashing use
 * only the device and user.
 */
package app.zennonix.stats;

public final class CrashStats {
    public int rowId;
    public int syncFailedCounter;
    public long sessionStartTime;
    public int retryCount;
    public long firstAttemptTimestamp;
    public long lastAttemptTimestamp;
    public final int deviceRowId;
    public final int userRowId;
    public String crashJson;

    /**
     * crashJson starts as an empty string rather than null.
     */
    public CrashStats(int deviceRowId, int userRowId) {
        this.deviceRowId = deviceRowId;
        this.userRowId = userRowId;
        this.crashJson = "";
    }

    /**
     * Two rows with the same deviceRowId and userRowId are equal even when rowId, crashJson or the
     * counters differ, so a HashSet keeps one of them per pair.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CrashStats)) {
            return false;
        }
        if (this.deviceRowId != ((CrashStats) object).deviceRowId) {
            return false;
        }
        return this.userRowId == ((CrashStats) object).userRowId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so deviceRowId 2 and userRowId 5 give 2 * 31
        // + 5 = 67.
        return (Integer.hashCode(this.deviceRowId) * 31) + Integer.hashCode(this.userRowId);
    }

    @Override
    public final String toString() {
        return "CrashStats(deviceRowId=" + this.deviceRowId + ", userRowId=" + this.userRowId + ")";
    }
}
