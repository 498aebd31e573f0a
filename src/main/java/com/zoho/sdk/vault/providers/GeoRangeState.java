/*
 * Holds an int action code and a long timestamp, both final, with equals, hashCode and toString
 * defined over the two values.
 */
package com.zoho.sdk.vault.providers;

public final class GeoRangeState {
    public final int actionCode;
    public final long timestamp;

    public GeoRangeState(int i, long j) {
        this.actionCode = i;
        this.timestamp = j;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof GeoRangeState)) {
                return false;
            }
            GeoRangeState geoRangeState = (GeoRangeState) obj;
            if (this.actionCode != geoRangeState.actionCode || this.timestamp != geoRangeState.timestamp) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // The hash is 31 times the action code's hash plus the timestamp's hash, and both fields
        // also decide equals. For example, actionCode 1 and timestamp 5 give 31 + 5 = 36.
        return Long.hashCode(this.timestamp) + (Integer.hashCode(this.actionCode) * 31);
    }

    public final String toString() {
        return "GeoRangeState(actionCode=" + this.actionCode + ", timestamp=" + this.timestamp + ')';
    }
}
