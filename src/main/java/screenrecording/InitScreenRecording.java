/*
 * Wraps a single ZAQData and delegates equality, hashing and toString to it.
 */
package screenrecording;

import kotlin.jvm.internal.Intrinsics;

public final class InitScreenRecording {

    public final ZAQData zaqData;

    public InitScreenRecording(ZAQData zaqData) {
        this.zaqData = zaqData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitScreenRecording)) {
            return false;
        }
        InitScreenRecording other = (InitScreenRecording) obj;
        return Intrinsics.areEqual(this.zaqData, other.zaqData);
    }

    @Override
    public final int hashCode() {
        // zaqData must be non-null here, because hashCode is called on it directly.
        return this.zaqData.hashCode();
    }

    public final String toString() {
        return "InitScreenRecording(zaqData=" + this.zaqData + ")";
    }
}
