/*
 * Immutable record of device state for a feedback session, with field-by-field equality, a
 * matching hash and a readable string form. orientation and totalRam are rejected when null, while
 * edgeStatus may be null and is handled that way in equals and hashCode.
 */
package zennonix.feedback;

import zennonix.device.DeviceOrientation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Device state captured for a feedback session.
 */
public final class DeviceMetaInfo {

    public final DeviceOrientation orientation;
    public final int networkStatus;
    public final int batteryLevel;
    public final String edgeStatus;
    public final String totalRam;
    public final long sessionStartTime;

    public DeviceMetaInfo(DeviceOrientation orientation, int networkStatus, int batteryLevel, String edgeStatus, String totalRam, long sessionStartTime) {
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        Intrinsics.checkNotNullParameter(totalRam, "totalRam");
        this.orientation = orientation;
        this.networkStatus = networkStatus;
        this.batteryLevel = batteryLevel;
        this.edgeStatus = edgeStatus;
        this.totalRam = totalRam;
        this.sessionStartTime = sessionStartTime;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DeviceMetaInfo)) return false;
        DeviceMetaInfo other = (DeviceMetaInfo) obj;
        // orientation is compared by reference identity, not through equals.
        if (this.orientation != other.orientation) return false;
        if (this.networkStatus != other.networkStatus) return false;
        if (this.batteryLevel != other.batteryLevel) return false;
        if (!Intrinsics.areEqual(this.edgeStatus, other.edgeStatus)) return false;
        if (!Intrinsics.areEqual(this.totalRam, other.totalRam)) return false;
        return this.sessionStartTime == other.sessionStartTime;
    }

    /**
     * Folds each field in declaration order with a multiply by 31, using 0 for a null edgeStatus,
     * so objects that are equal under equals get the same hash.
     */
    public final int hashCode() {
        int result = this.orientation.hashCode() * 31;
        result = (result + Integer.hashCode(this.networkStatus)) * 31;
        result = (result + Integer.hashCode(this.batteryLevel)) * 31;
        result = (result + (this.edgeStatus == null ? 0 : this.edgeStatus.hashCode())) * 31;
        result = (result + this.totalRam.hashCode()) * 31;
        // The session start time is hashed with Long.hashCode and added last, with no final
        // multiply.
        return Long.hashCode(this.sessionStartTime) + result;
    }

    public final String toString() {
        // The printed label is IZADeviceMetaInfo rather than the class name, so anyone searching
        // logs for these values must look for that label.
        return "IZADeviceMetaInfo(orientation=" + this.orientation + ", " + "networkStatus=" + this.networkStatus + ", " + "batteryLevel=" + this.batteryLevel + ", " + "edgeStatus=" + this.edgeStatus + ", " + "totalRam=" + this.totalRam + ", " + "sessionStartTime=" + this.sessionStartTime + ")";
    }
}
